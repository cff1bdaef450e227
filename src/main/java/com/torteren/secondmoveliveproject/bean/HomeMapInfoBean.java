/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.torteren.secondmoveliveproject.bean;

public class HomeMapInfoBean {
}
