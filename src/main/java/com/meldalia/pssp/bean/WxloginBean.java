package com.meldalia.pssp.bean;

/**
 * WeChat sign-in answers like the account login: token and consumerId.
 */
public class WxloginBean extends LoginBean {
}
