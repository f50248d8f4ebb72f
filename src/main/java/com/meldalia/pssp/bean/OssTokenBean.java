package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * Reply of oss_getToken; no caller reads more than code and msg.
 */
public class OssTokenBean extends BaseBean {
}
