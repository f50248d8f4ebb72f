package com.meldalia.pssp;

import com.meldalia.pssp.server.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start the app" without a phone: starts the stand-in server (HTTP and MQTT broker) on 127.0.0.1,
 * points the app's base URL at it, and hosts the app in Robolectric through JUnitCore (AppHost).
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        System.out.println("[app] stand-in server at " + server.baseUrl());
        Result result;
        try {
            result = new JUnitCore().run(Request.method(AppHost.class, "run"));
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("[app] " + (result.wasSuccessful() ? "ran OK" : "FAILED") + " in " + result.getRunTime() + " ms");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
