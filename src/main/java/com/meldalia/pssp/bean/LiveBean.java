/*
 * Reply describing one live room under data: id, name, cover picture, livePullUrl, liveStatus,
 * screenSize and pplNum; monkId, monkName and monkAvatar; followStatus; and the MQTT connection
 * settings with their topics list. Every field has a getter only.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

/**
 * One room; DataBean is also the row type of LiveListBean and LiveListMyBean. host, clientId,
 * username, password and topics are the MQTT settings of the room.
 */
public class LiveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int liveId;
        private String liveName;
        private String livePicUrl;
        private String livePullUrl;
        /**
         * liveStatus is a bare int code. A reply without it leaves it at 0.
         */
        private int liveStatus;
        private int screenSize;
        private int pplNum;
        private int monkId;
        private String monkName;
        private String monkAvatar;
        /**
         * followStatus is a primitive int, so an absent value reads as 0.
         */
        private int followStatus;
        /**
         * These four strings and the topics list together make up one connection setup. Each is
         * null if the reply omits it.
         */
        private String host;
        private String clientId;
        private String username;
        private String password;
        /**
         * topics may hold several entries and is null unless the reply sends it. Check it before
         * filtering for the entry to subscribe to.
         */
        private List<TopicsBean> topics;

        public int getLiveId() {
            return liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public String getLivePicUrl() {
            return livePicUrl;
        }

        public String getLivePullUrl() {
            return livePullUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getScreenSize() {
            return screenSize;
        }

        public int getPplNum() {
            return pplNum;
        }

        public int getMonkId() {
            return monkId;
        }

        public String getMonkName() {
            return monkName;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public String getHost() {
            return host;
        }

        public String getClientId() {
            return clientId;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        /**
         * actions "R" marks the topic to subscribe to.
         */
        public static class TopicsBean {

            private String topic;
            private String actions;

            public String getTopic() {
                return topic;
            }

            public String getActions() {
                return actions;
            }
        }
    }
}
