/*
 * Stand-in for com.mfccgroup.android.httpclient.adapter.API, the result wrapper of a private HTTP
 * client library that no registry serves. It holds what the app's callers read: the server's code,
 * data and msg, and the throwable of a call that got no answer. Success is code 200, the code the
 * app's servers and its own interceptors use for a good answer.
 */
package com.mfccgroup.android.httpclient.adapter;

public class API<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private T data;
    private String msg;
    private transient Throwable originThrowable;

    public API() {
    }

    public API(int code, String msg, T data, Throwable originThrowable) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.originThrowable = originThrowable;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** The cause when the call failed before the server answered, else null. */
    public Throwable getOriginThrowable() {
        return originThrowable;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    /** The data of a successful answer; null for a failed one. */
    public T getDataOrNull() {
        return isSuccess() ? data : null;
    }
}
