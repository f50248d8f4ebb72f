/*
 * Holds the integer message type carried by an MQTT payload.
 */
package com.meldalia.pssp.base;

public class BaseMqqtBean {
    private int mqttMsgType;

    public int getMqttMsgType() {
        return mqttMsgType;
    }

    public void setMqttMsgType(int mqttMsgType) {
        this.mqttMsgType = mqttMsgType;
    }
}
