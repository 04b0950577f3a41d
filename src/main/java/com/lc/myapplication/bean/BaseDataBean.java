package com.lc.myapplication.bean;

/**
 * Answer of the account server: code 0 is success, data is the payload.
 */
public class BaseDataBean<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
