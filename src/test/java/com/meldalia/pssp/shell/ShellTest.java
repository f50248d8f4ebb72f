/*
 * Tests for the app shell. They cover the splash with its quote, dates and five-second countdown
 * into main, and skip or back cancelling that countdown. They also cover tab switching, back going
 * home and then exiting on a double press, the server flag for the live entry, the privacy dialog
 * and push setup, and the version check. recordHandledReplies hooks RxJava so that every Flowable
 * subscriber that is a BaseObserver is wrapped and its replies are recorded in handled, letting a
 * test wait for a reply that changes nothing visible. stopRecording removes the hook and the timer
 * property.
 */
package com.meldalia.pssp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.AdvertisementActivity;
import com.meldalia.pssp.activity.LiveActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.AppVersionBean;
import com.meldalia.pssp.fragment.Fragment1;
import com.meldalia.pssp.fragment.Fragment2;
import com.meldalia.pssp.fragment.Fragment3;
import com.meldalia.pssp.fragment.Fragment4;
import com.meldalia.pssp.util.Lunar;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.widget.YSDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

public class ShellTest extends AppTestBase {
    /** Replies the screens' BaseObservers have handled. */
    private final List<Object> handled = new CopyOnWriteArrayList<>();

    @Before
    public void recordHandledReplies() {
        // Robolectric's cancel() leaves a real CountDownTimer running: the tests drive its shadow
        System.setProperty("robolectric.useRealCountDownTimer", "false");
        // Subscribers other than BaseObserver pass through unchanged. The wrapper forwards every
        // signal and records an item only after onNext has returned, so an entry in handled means
        // the screen has already processed it.
        RxJavaPlugins.setOnFlowableSubscribe((flowable, s) -> !(s instanceof BaseObserver) ? s : new FlowableSubscriber<Object>() {
            public void onSubscribe(Subscription x) { s.onSubscribe(x); }
            public void onNext(Object t) { ((Subscriber<Object>) s).onNext(t); handled.add(t); }
            public void onError(Throwable e) { s.onError(e); }
            public void onComplete() { s.onComplete(); }
        });
    }

    @After
    public void stopRecording() {
        System.clearProperty("robolectric.useRealCountDownTimer");
        // Passing null removes the hook so later tests see plain subscribers.
        RxJavaPlugins.setOnFlowableSubscribe(null);
    }

    private List<Fragment> tabs(MainActivity main) {
        List<Fragment> l = new ArrayList<>();
        // Keeps only fragments in the content_layout container, that is, the tab pages.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.content_layout) l.add(f);
        return l;
    }

    private List<YSDialog> ysDialogs() {
        List<YSDialog> l = new ArrayList<>();
        // Shown dialogs build up across launches within one test, so the size of this list counts
        // dialogs ever shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof YSDialog) l.add((YSDialog) d);
        return l;
    }

    private ShadowCountDownTimer timer(AdvertisementActivity splash) throws Exception {
        // The countdown is a private field, read by reflection so the test can drive its shadow.
        Field f = AdvertisementActivity.class.getDeclaredField("timer");
        f.setAccessible(true);
        return shadowOf((CountDownTimer) f.get(splash));
    }

    @Test
    public void splashShowsQuoteAndTodayThenCountsDownIntoMain() throws Exception {
        AdvertisementActivity splash = launch(AdvertisementActivity.class);
        Calendar c = Calendar.getInstance();
        assertFalse(text(splash, R.id.tv_content).isEmpty());
        assertTrue(text(splash, R.id.tv_person_name).matches("——(婆娑世界|净空法师)"));
        assertEquals(String.format("%02d", c.get(Calendar.DAY_OF_MONTH)), text(splash, R.id.tv_day));
        assertEquals(String.format("%d.%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), text(splash, R.id.tv_year_month));
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 indexes a string that starts with
        // Sunday's character.
        assertEquals("星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1), text(splash, R.id.tv_xq));
        // The Buddhist-calendar year is the Gregorian year plus 544.
        assertEquals("佛历" + (c.get(Calendar.YEAR) + 544) + "年", text(splash, R.id.tv_fl));
        assertEquals("农历" + new Lunar(c), text(splash, R.id.tv_nl));
        ShadowCountDownTimer timer = timer(splash);
        assertTrue(timer.hasStarted());
        assertEquals(5000, timer.getMillisInFuture());
        assertEquals(1000, timer.getCountDownInterval());
        // 3999 ms left shows as 3 s, since 3999 / 1000 = 3 in whole seconds; nothing is started
        // before the finish.
        timer.invokeTick(3999);
        assertEquals("跳过 3s", text(splash, R.id.tv_time));
        assertNull(nextStarted());
        timer.invokeFinish();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOrBackStopTheSplashCountdown() throws Exception {
        AdvertisementActivity splash = launch(AdvertisementActivity.class);
        ShadowCountDownTimer skipped = timer(splash);
        splash.findViewById(R.id.tv_time).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Skipping opens main and cancels the countdown, which the shadow reports as not started.
        assertTrue(splash.isFinishing() && !skipped.hasStarted());

        ActivityController<AdvertisementActivity> back = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        ShadowCountDownTimer left = timer(back.get());
        // Back followed by destroy cancels the countdown without starting main.
        back.get().onBackPressed();
        back.pause().stop().destroy();
        assertFalse(left.hasStarted());
        assertNull(nextStarted());
    }

    @Test
    public void tabsSwitchWithEachFragmentMadeOnceAndCentreOpensLive() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        // Tab 4 is visited twice; exactly four tab fragments afterwards shows that revisiting
        // reuses the existing fragment.
        int[] tabs = {R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_1, R.id.ll_4};
        Class<?>[] shown = {Fragment2.class, Fragment3.class, Fragment4.class, Fragment1.class, Fragment4.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            List<Fragment> visible = tabs(main);
            // Only one tab page may be visible after each click.
            visible.removeIf(f -> !f.isVisible());
            assertEquals(1, visible.size());
            assertEquals(shown[i], visible.get(0).getClass());
        }
        assertEquals(4, tabs(main).size());
        drainStarted();
        main.findViewById(R.id.iv_live).performClick();
        assertEquals(LiveActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTab0ThenExitsOnTwoPressesWithin2s() throws Exception {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_3).performClick();
        idle();
        // A first back press on another tab returns to tab 0 instead of counting towards exit.
        main.onBackPressed();
        idle();
        Fragment home = tabs(main).get(0);
        assertTrue(home instanceof Fragment1 && home.isVisible());
        int toasts = ShadowToast.shownToastCount();
        boolean[] exit = new boolean[1];
        // Turns System.exit into a SecurityException by refusing only exitVM permissions, so the
        // JVM keeps running and the flag records the call; every other permission passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
                if (p.getName().startsWith("exitVM")) {
                    exit[0] = true;
                    throw new SecurityException("exit");
                }
            }
        });
        try {
            main.onBackPressed();
            assertEquals("再按一次退出程序", toast());
            // Two presses more than 2 s apart each show the toast again, so the shown-toast count
            // rises by two.
            Thread.sleep(2100); // the window is measured on the wall clock
            main.onBackPressed();
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            drainStarted();
            try {
                // The third press comes within 2 s of the second, so the screen starts the home
                // screen and then calls System.exit.
                main.onBackPressed();
            } catch (SecurityException e) {
                // System.exit was asked for
            }
        } finally {
            // Removed in finally so a failed assertion cannot leave exit blocked for later tests.
            System.setSecurityManager(null);
        }
        assertTrue(exit[0]);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void centreLiveEntryFollowsTheServersAndroidOpenFlag() throws Exception {
        // With androidOpenFlag 0 in the seeded customerService data, both the live entry and ll
        // are hidden.
        server.seed().getAsJsonObject("customerService").addProperty("androidOpenFlag", 0);
        MainActivity main = launch(MainActivity.class);
        waitUntil("live entry hidden", () -> main.findViewById(R.id.rl_live).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void privacyDialogRefusedClosesTheAppAndAcceptedStartsPushOnce() {
        // ys false means the privacy dialog has not been accepted, so it is shown on launch.
        SpUtils.put(app, "ys", false);
        JPushInterface.setDebugMode(true);
        MainActivity refused = launch(MainActivity.class);
        ysDialogs().get(0).findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertFalse((boolean) SpUtils.get(app, "ys", false));
        // Refusing leaves push untouched, so the debug mode set above stays on; agreeing
        // initialises push, after which it is off.
        assertTrue(JPushInterface.isDebugMode());

        MainActivity main = launch(MainActivity.class);
        assertEquals(2, ysDialogs().size());
        ysDialogs().get(1).findViewById(R.id.tv_agree).performClick();
        assertTrue((boolean) SpUtils.get(app, "ys", false));
        assertTrue(JPushInterface.isInited() && !JPushInterface.isDebugMode());
        assertFalse(main.isFinishing());
        launch(MainActivity.class);
        // With ys now true, a third launch adds no privacy dialog.
        assertEquals(2, ysDialogs().size());
    }

    @Test
    public void newerVersionDownloadsFromTheServerAndAForeignFileIsDeleted() throws Exception {
        // Granting storage permission lets the download start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        waitUntil("update dialog", () -> main.updateDialog != null && main.updateDialog.isShowing());
        main.updateDialog.findViewById(R.id.tv_update).performClick();
        assertTrue(main.progressDialog.isShowing() && !main.updateDialog.isShowing());
        drainStarted();
        waitUntil("update failed", () -> "更新失败".equals(toast()));
        // The progress maximum equals the length of the served body, which is plain ASCII, so
        // characters equal bytes.
        assertEquals("stand-in update: not an APK".length(), ((ProgressBar) main.progressDialog.findViewById(R.id.pb_progress)).getMax());
        assertFalse(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "婆娑世界.apk").exists());
        // A failed update deletes the file, closes the progress dialog and shows the update dialog
        // again.
        assertTrue(!main.progressDialog.isShowing() && main.updateDialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void anEqualVersionShowsNoUpdateDialog() throws Exception {
        server.t("appVersion").get(0).addProperty("versionNumber", 1);
        MainActivity main = launch(MainActivity.class);
        // Nothing visible changes when no update is offered, so the test waits for the version
        // reply to be handled before checking that no dialog was made.
        waitUntil("version reply", () -> handled.stream().anyMatch(r -> r instanceof AppVersionBean));
        assertNull(main.updateDialog);
    }
}
