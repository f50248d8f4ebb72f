/*
 * Carries an integer message type with a list of Data entries, each pairing a liveId and monkId
 * with an avatar string; nothing here interprets mqttMsgType, so handlers decide from it how to
 * read data.
 */
package com.meldalia.pssp.bean;

import java.util.List;

public class MessageArrivedBean {

    private int mqttMsgType;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getMqttMsgType() {
        return mqttMsgType;
    }

    public void setMqttMsgType(int mqttMsgType) {
        this.mqttMsgType = mqttMsgType;
    }

    /**
     * Inner, not static: creating a Data with new needs an enclosing MessageArrivedBean instance.
     */
    public class Data {

        private int liveId;
        private String monkAvatar;
        private int monkId;

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public void setMonkAvatar(String monkAvatar) {
            this.monkAvatar = monkAvatar;
        }

        public int getMonkId() {
            return monkId;
        }

        public void setMonkId(int monkId) {
            this.monkId = monkId;
        }
    }
}
