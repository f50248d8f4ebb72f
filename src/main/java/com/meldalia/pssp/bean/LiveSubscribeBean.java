package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * Reply of livesubscribe; callers read only msg.
 */
public class LiveSubscribeBean extends BaseBean {
}
