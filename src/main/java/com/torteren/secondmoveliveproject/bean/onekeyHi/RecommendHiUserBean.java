/*
 * An empty class: it declares no fields or methods and carries no data.
 */
package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class RecommendHiUserBean {
}
