package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * data is the same type-4 gift message that the room topic carries.
 */
public class LivegiftSendBean extends BaseBean {

    private MessageArrivedLive4Bean data;

    public MessageArrivedLive4Bean getData() {
        return data;
    }
}
