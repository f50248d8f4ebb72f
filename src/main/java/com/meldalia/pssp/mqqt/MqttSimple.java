/*
 * connect is meant to be called once per instance. It installs the callback before the
 * asynchronous connect, subscribes from the connect listener the first time, and subscribes from
 * connectComplete after each automatic reconnect. Connect and subscribe errors go only to the log,
 * so the caller hears of nothing but arriving messages.
 */
package com.meldalia.pssp.mqqt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;

/**
 * 连接 MQTT（用户名、密码、自动重连），连上后订阅一个主题，把每条消息的文本交给回调（主线程）。
 * 客户端的断开、退订由调用方负责。
 */
public class MqttSimple {
    private static final String TAG = "MqttSimple";
    private final MqttAndroidClient client;
    private final String username;
    private final String password;
    private final String topic;
    private final MqqtClientCallBack callBack;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread delivers
     * the message.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MqttSimple(MqttAndroidClient client, String username, String password, String topic, MqqtClientCallBack callBack) {
        this.client = client;
        this.username = username;
        this.password = password;
        this.topic = topic;
        this.callBack = callBack;
    }

    public void connect() {
        // Set before connect so that messages and reconnect events from the first connection
        // already reach it.
        client.setCallback(new MqttCallbackExtended() {
            // The first connect also arrives here, with reconnect false; it is subscribed from
            // onSuccess instead, so the topic is not subscribed twice.
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // clean session 重连后订阅已失效，需重新订阅
                if (reconnect) {
                    subscribe();
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.w(TAG, "connection lost", cause);
            }

            @Override
            public void messageArrived(String t, MqttMessage message) {
                // Payload bytes are decoded as UTF-8 whatever the sender used; invalid bytes
                // become replacement characters.
                final String data = new String(message.getPayload(), StandardCharsets.UTF_8);
                // Runs the callback inline when already on the main thread and posts it otherwise,
                // so callBack always runs there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callBack.messageArrived(data);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.messageArrived(data);
                        }
                    });
                }
            }

            // Empty, because this class publishes nothing.
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(username);
        // The password is optional; a null one leaves it unset, while the user name is still sent.
        if (password != null) {
            options.setPassword(password.toCharArray());
        }
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribe();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Only logged: no retry is made here, and the subscription does not happen.
                    Log.e(TAG, "connect failed", exception);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect failed", e);
        }
    }

    private void subscribe() {
        if (topic == null || topic.isEmpty()) {
            return;
        }
        try {
            // QoS 1 means at-least-once delivery, so one message may reach the callback twice.
            client.subscribe(topic, 1);
        } catch (MqttException | IllegalArgumentException e) {
            // IllegalArgumentException: the caller has already disconnected this client
            Log.e(TAG, "subscribe " + topic + " failed", e);
        }
    }

    /**
     * Receives each message's text on the main thread; the topic it came from is not passed on.
     */
    public interface MqqtClientCallBack {
        void messageArrived(String data);
    }
}
