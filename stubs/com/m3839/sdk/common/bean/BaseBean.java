// Stand-in for the 4399 (HYKB) login SDK's BaseBean (com.m3839.sdk, not served here): a response code, its
// message and its data.
package com.m3839.sdk.common.bean;

public class BaseBean<T> {
    protected int code;
    protected String msg;
    protected T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
