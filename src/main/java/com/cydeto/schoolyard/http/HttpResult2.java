package com.cydeto.schoolyard.http;

/** The webcast service's reply envelope: code 200 is success, msg says why not. */
public class HttpResult2<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        return code == 200;
    }
}
