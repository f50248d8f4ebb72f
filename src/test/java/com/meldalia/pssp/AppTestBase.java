package com.meldalia.pssp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.meldalia.pssp.server.StubServer;
import com.meldalia.pssp.util.AppManager;
import com.meldalia.pssp.util.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one stand-in server for the JVM (loaded outside Robolectric's sandbox),
 * reset before each test, the app pointed at it, and MqttService bound as AppHost does.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected Application app;

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.meldalia.pssp.server")
                    .doNotAcquirePackage("io.moquette")
                    .doNotAcquirePackage("io.netty")
                    .build();
        }
    }

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("app.baseUrl", server.baseUrl());
        } else {
            server.reset();
        }
        app = RuntimeEnvironment.getApplication();
        AppManager.mActivityList.clear();
        AppHost.bindMqttService(app);
        SpUtils.put(app, "ys", true);
        // ButterKnife ignores clicks until a message it posts has run; a test may end before it does.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the seed user in on the server and stores the login as AccountLoginActivity does. */
    protected int login() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "login?username=test&password=123456").openConnection();
        JsonObject reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        int consumerId = reply.get("consumerId").getAsInt();
        SpUtils.put(app, "user_token", reply.get("token").getAsString());
        SpUtils.put(app, "consumerId", consumerId);
        SpUtils.put(app, "is_login", true);
        return consumerId;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, and the clock, until the condition holds; fails after 10 s. */
    protected void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
