package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * token and consumerId sit on the reply itself, not under data.
 */
public class LoginBean extends BaseBean {

    private String token;
    private int consumerId;

    public String getToken() {
        return token;
    }

    public int getConsumerId() {
        return consumerId;
    }
}
