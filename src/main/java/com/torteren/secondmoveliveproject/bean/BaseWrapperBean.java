package com.torteren.secondmoveliveproject.bean;

/**
 * The server's reply envelope {code, msg, data} as the gift and match calls read it.
 */
public class BaseWrapperBean<T> {
    public int code;
    public String msg;
    public T data;
}
