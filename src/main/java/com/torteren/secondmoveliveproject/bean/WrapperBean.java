package com.torteren.secondmoveliveproject.bean;

/**
 * The server's reply envelope {code, msg, data}; code 0 is success.
 */
public class WrapperBean<T> {
    public int code;
    public String msg;
    public T data;
    /** Set locally by a view model to pass a detail (e.g. a count) to its observers. */
    public String desc;

    public WrapperBean() {
    }
}
