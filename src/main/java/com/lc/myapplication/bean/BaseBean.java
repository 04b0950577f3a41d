package com.lc.myapplication.bean;

/**
 * Answer of the juhe services: result is null when the service reports an error in reason.
 */
public class BaseBean<T> {
    public String reason;
    public T result;

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
