/*
 * Parses a type-3 room message from JSON with Gson. Its data carries only the follower's
 * consumerName.
 */
package com.meldalia.pssp.bean;

import com.google.gson.Gson;
import com.meldalia.pssp.base.BaseMqqtBean;

/**
 * Room message type 3: someone followed the host.
 */
public class MessageArrivedLive3Bean extends BaseMqqtBean {

    private DataBean data;

    public static MessageArrivedLive3Bean objectFromData(String str) {
        // A new Gson is built on each call. Malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(str, MessageArrivedLive3Bean.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String consumerName;

        public String getConsumerName() {
            return consumerName;
        }
    }
}
