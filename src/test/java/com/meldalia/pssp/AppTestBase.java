package com.meldalia.pssp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.meldalia.pssp.server.StubServer;
import com.meldalia.pssp.util.AppManager;
import com.meldalia.pssp.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one stand-in server for the JVM (loaded outside Robolectric's sandbox, and
 * sharing Gson with the tests), reset before each test, the app pointed at it, and MqttService bound as AppHost does.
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
                    .doNotAcquirePackage("com.google.gson")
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
        // Animators end at once, as with the device's animation scale off; the host would otherwise
        // move the clock through a whole animation in one step, turning timers such as the banner's.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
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
        JsonObject reply = call(null, "login?username=test&password=123456");
        int consumerId = reply.get("consumerId").getAsInt();
        SpUtils.put(app, "user_token", reply.get("token").getAsString());
        SpUtils.put(app, "consumerId", consumerId);
        SpUtils.put(app, "is_login", true);
        return consumerId;
    }

    /** Calls the server with the stored login, as the app does (or with the token given; none if null); returns its reply. */
    protected JsonObject call(String path) {
        return call((String) SpUtils.get(app, "user_token", ""), path);
    }

    protected JsonObject call(String token, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (token != null) c.setRequestProperty("Authorization", token);
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** WeChat's answer, which the recording API hands to WXEntryActivity's handleIntent; none if null. */
    protected BaseResp weChatAnswer;

    /** Swaps App's WeChat API for one that records the requests sent. */
    protected List<BaseReq> recordWeChat() throws Exception {
        List<BaseReq> sent = Collections.synchronizedList(new ArrayList<>());
        Field f = App.class.getDeclaredField("iwxapi");
        f.setAccessible(true);
        f.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) return sent.add((BaseReq) args[0]);
            if (m.getName().equals("handleIntent") && weChatAnswer != null) {
                ((IWXAPIEventHandler) args[1]).onResp(weChatAnswer);
                return true;
            }
            return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? 0 : null;
        }));
        return sent;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts a screen that loads its list in initData and again in onResume, and waits until both replies
     * have landed, so that a later reload can't be overtaken by one of them.
     */
    protected <T extends Activity> ActivityController<T> openLoadedTwice(Class<T> type, Intent intent, int listId)
            throws InterruptedException {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).create();
        int[] loads = {0};
        ((RecyclerView) screen.get().findViewById(listId)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        loads[0]++;
                    }
                });
        screen.start().postCreate(null).resume().visible();
        waitUntil("both opening loads", () -> loads[0] >= 2);
        return screen;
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

    protected void drainStarted() {
        while (nextStarted() != null) ;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Pulls the list down (refresh) or up (load more) once it is at rest, as a finger does. */
    protected void pull(SmartRefreshLayout srl, boolean more) throws InterruptedException {
        waitUntil("list at rest", () -> srl.getState() == RefreshState.None);
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
    }
}
