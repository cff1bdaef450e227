/*
 * Holds the diamonds balance as a public String, so a caller must parse it before any arithmetic.
 */
package com.torteren.secondmoveliveproject.bean;

public class BalanceBean {
    public String diamonds;
}
