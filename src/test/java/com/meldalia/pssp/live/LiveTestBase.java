/*
 * Helpers shared by the home and live screen tests, built on AppTestBase. Each screen opened
 * through launch is recorded, and the newest one becomes screen, which every view helper here
 * reads from. The helpers read text, tap views, lay out list rows, page a SmartRefreshLayout list
 * and name the next started screen. Other helpers edit the fake server's live table in place, so a
 * test must call them before opening the screen that loads that data. After each test,
 * closeScreens runs the looper for a while and then tears down every recorded screen.
 */
package com.meldalia.pssp.live;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the home and live tests. */
public abstract class LiveTestBase extends AppTestBase {
    /**
     * The newest screen opened through launch; text, tap, rlv and loadMore all look up views in
     * it.
     */
    protected Activity screen;
    /**
     * Holds every controller that launch builds, so closeScreens can pause, stop and destroy each
     * one after the test.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Override
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when idle() runs.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        idle();
        screen = c.get();
        return c.get();
    }

    /** Lets replies in flight land, then destroys the screens, so no MQTT client outlives its test. */
    @After
    public void closeScreens() throws Exception {
        // Runs 25 rounds of 10 ms of looper time plus 20 ms of real sleep: 250 ms of posted work
        // and about 500 ms of wall time. This gives replies from other threads time to reach the
        // main looper before the screens are torn down.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        for (ActivityController<?> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a client not bound yet cannot disconnect
            }
        }
    }

    /**
     * Logs in, then reads the token that login saved under user_token, or "" if none was saved.
     */
    protected String token() throws Exception {
        login();
        return (String) SpUtils.get(app, "user_token", "");
    }

    /**
     * The register reply is not checked; the token comes from the "token" field of the login
     * reply.
     */
    protected String otherUser(String name) {
        call(null, "register?username=" + name + "&password=1");
        return call(null, "login?username=" + name + "&password=1").get("token").getAsString();
    }

    /** Adds n copies of seed live 'from' as lives 101... */
    protected void copyLive(int from, int n) {
        // Live ids start at 1 and list indexes start at 0, hence from - 1. For example,
        // copyLive(5, 11) appends 11 copies of the fifth entry, with ids 101 to 111.
        List<JsonObject> lives = server.t("lives");
        for (int i = 1; i <= n; i++) {
            JsonObject copy = lives.get(from - 1).deepCopy();
            copy.addProperty("liveId", 100 + i);
            lives.add(copy);
        }
    }

    protected void setLive(int id, String key, String value) {
        // Like copyLive, this relies on the seed lives being stored in id order at index id - 1.
        server.t("lives").get(id - 1).addProperty(key, value);
    }

    /** Row i of a list, laid out. */
    protected View row(RecyclerView rv, int i) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1080x1920 size first. A position that does not fit in that area has no
        // holder, and the itemView access then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected RecyclerView rlv() {
        return screen.findViewById(R.id.rlv);
    }

    protected BaseQuickAdapter<?, ?> list() {
        return (BaseQuickAdapter<?, ?>) rlv().getAdapter();
    }

    /** Pulls up (again while a pull is still closing) until the list holds rows. */
    protected void loadMore(int rows) throws Exception {
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        // autoLoadMore is called on every poll, and the check needs an exact count, so
        // overshooting the target never passes.
        waitUntil(rows + " rows", () -> {
            srl.autoLoadMore();
            return list().getData().size() == rows;
        });
    }

    protected String text(int id) {
        // The view must be a TextView; any other view type fails the cast.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The next started screen as "Name key=value". */
    protected String started(String key) {
        Intent i = nextStarted();
        // The greedy regex drops everything up to the last dot of the class name, so
        // com.meldalia.pssp.activity.LiveActivity becomes LiveActivity. A missing int extra shows
        // as -9, a null key leaves the extra out, and no started screen gives null.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "") + (key == null ? "" : " " + key + "=" + i.getIntExtra(key, -9));
    }
}
