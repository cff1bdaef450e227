package com.torteren.secondmoveliveproject.bean;

/**
 * A result handed to the screens: status (the reply code, -1 on failure), msg and data.
 */
public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
