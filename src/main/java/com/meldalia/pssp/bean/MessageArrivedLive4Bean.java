/*
 * Parses a type-4 room message from JSON with Gson. Its data names the sender by consumerId, name
 * and avatar, and adds the giftName and the gitAnimationUrl string. LivegiftSendBean uses the same
 * type as its data, so the send reply and the room message are read the same way.
 */
package com.meldalia.pssp.bean;

import com.google.gson.Gson;
import com.meldalia.pssp.base.BaseMqqtBean;

/**
 * Room message type 4: a gift was sent.
 */
public class MessageArrivedLive4Bean extends BaseMqqtBean {

    private DataDTO data;

    public static MessageArrivedLive4Bean objectFromData(String str) {
        // A new Gson is built on each call. Malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(str, MessageArrivedLive4Bean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int consumerId;
        private String consumerName;
        private String consumerAvatar;
        private String giftName;
        private String gitAnimationUrl;

        public int getConsumerId() {
            return consumerId;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public String getConsumerAvatar() {
            return consumerAvatar;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGitAnimationUrl() {
            return gitAnimationUrl;
        }
    }
}
