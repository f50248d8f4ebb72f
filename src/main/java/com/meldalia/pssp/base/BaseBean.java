package com.meldalia.pssp.base;

/**
 * The reply envelope: code 200 is success, 401 asks for login, any other code carries msg.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
