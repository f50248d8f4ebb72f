/*
 * Parses a type-2 room message from JSON with Gson. Its data carries only the arriving visitor's
 * consumerName.
 */
package com.meldalia.pssp.bean;

import com.google.gson.Gson;
import com.meldalia.pssp.base.BaseMqqtBean;

/**
 * Room message type 2: a visitor arrived.
 */
public class MessageArrivedLive2Bean extends BaseMqqtBean {

    private DataBean data;

    public static MessageArrivedLive2Bean objectFromData(String str) {
        // A new Gson is built on each call. Malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(str, MessageArrivedLive2Bean.class);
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
