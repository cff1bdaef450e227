package com.torteren.secondmoveliveproject.bean;

/**
 * The server's reply envelope {code, msg, data}; code 0 is success.
 */
public class WrapperBean<T> {
    public int code;
    public String msg;
    public T data;

    public WrapperBean() {
    }
}
