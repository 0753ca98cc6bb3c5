package com.lorriria.sdk.bean;

/**
 * Every answer of the SDK's backend: code 0 is success.
 */
public class ModoBaseJson<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
