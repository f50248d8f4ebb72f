/*
 * Tests for the points screen and its links. They cover the daily sign-in reached from the Me tab,
 * with its dialog and weekday-based reward, and the balance, days and task lists, which reload on
 * resume. They also check task rows that open other screens or switch main tabs, and the refusal
 * of a second sign-in on the same day. main() builds a MainActivity that closeMain destroys after
 * each test, and points() reads the balance straight from the server store so assertions do not
 * depend on the UI.
 */
package com.meldalia.pssp.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.activity.IntegralDetailActivity;
import com.meldalia.pssp.activity.InviteActivity;
import com.meldalia.pssp.activity.LiveActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.MyIntegralActivity;
import com.meldalia.pssp.activity.SentimentListActivity;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.fragment.Fragment2;
import com.meldalia.pssp.fragment.Fragment3;
import com.meldalia.pssp.widget.SignDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;

@Config(qualifiers = "w480dp-h1000dp")
public class MyIntegralActivityTest extends AppTestBase {
    /**
     * Expected sign-in reward by weekday index, from Monday at 0 to Sunday at 6, matching day.
     */
    private static final int[] SIGN = {5, 5, 10, 10, 15, 15, 20};
    /**
     * getDayOfWeek gives Monday as 1 through Sunday as 7, so day runs 0 to 6; for example, a
     * Wednesday gives 2 and a reward of SIGN[2] = 10.
     */
    private final int day = LocalDate.now().getDayOfWeek().getValue() - 1;
    private ActivityController<MainActivity> mainScreen;

    /** The main screen, destroyed after the test so it leaves EventBus. */
    private MainActivity main() {
        // setup runs the activity through create, start and resume; the controller is kept so
        // closeMain can tear it down.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return mainScreen.get();
    }

    @After
    public void closeMain() {
        // mainScreen stays null in tests that never call main().
        if (mainScreen != null) mainScreen.pause().stop().destroy();
    }

    static int points() {
        // Takes the first stored user as the logged-in one.
        return server.store().getUsers().get(0).get("consumerIntegral").getAsInt();
    }

    private Intent integral(int signStatus) {
        // Only picList is filled in; the invite task row passes it on to InviteActivity as its
        // picList extra.
        ConsumerInfoBean.DataBean info = new Gson().fromJson("{picList:['" + server.baseUrl() + "img/invite1.png']}", ConsumerInfoBean.DataBean.class);
        // Tests pass signStatus 0 where opening the screen should sign in and 1 where it should
        // not, as the sign-in counts assert.
        return new Intent(app, MyIntegralActivity.class).putExtra("signStatus", signStatus).putExtra("consumerInfo", info);
    }

    private Intent tap(RecyclerView rv, int pos) {
        // Scrolling first makes sure a view holder exists; findViewHolderForAdapterPosition
        // returns null for rows not laid out. The result is null when the row starts nothing.
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
        return nextStarted();
    }

    private static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && !f.isHidden()) return true;
        return false;
    }

    @Test
    public void signsInFromTheMeTabAndTheSignInIsListedInTheDetails() throws Exception {
        login();
        MainActivity main = main();
        main.findViewById(R.id.ll_4).performClick();
        idle();
        TextView mePoints = main.findViewById(R.id.tv_my_integral);
        waitUntil("me tab", () -> "60".equals(mePoints.getText().toString()));
        // Clears intents started so far so that nextStarted returns the one from the sign-in
        // click.
        drainStarted();
        main.findViewById(R.id.ll_sign_in).performClick();
        MyIntegralActivity a = launch(MyIntegralActivity.class, nextStarted());
        waitUntil("sign dialog", () -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("今日签到获得" + SIGN[day] + "积分", ((TextView) d.findViewById(R.id.tv_get_integral)).getText().toString());
        // Tomorrow wraps around the week: on a Sunday, day 6 gives (6 + 1) % 7 = 0 and SIGN[0] =
        // 5.
        assertEquals("明日签到可得" + SIGN[(day + 1) % 7] + "积分", ((TextView) d.findViewById(R.id.tv_tomorrow_get_integral)).getText().toString());
        String p = "" + (60 + SIGN[day]);
        TextView balance = a.findViewById(R.id.tv_my_integral_num);
        // Both the points screen and the Me tab of the separate main activity must show the new
        // balance.
        waitUntil("new balance here and on the me tab", () -> p.equals(balance.getText().toString()) && p.equals(mePoints.getText().toString()));
        assertEquals(60 + SIGN[day], points());
        assertEquals(1, server.store().getSignIns().size());
        RecyclerView days = a.findViewById(R.id.rlv_sign_day);
        idle();
        assertEquals("今日", text(days, day, R.id.tv_date));
        ImageView bg = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.iv_sign_bg);
        // Today's cell is labelled 今日 and shows the signed drawable.
        assertEquals(R.drawable.ic_signed, shadowOf(bg.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.tv_integral_detail).performClick();
        IntegralDetailActivity detail = launch(IntegralDetailActivity.class, nextStarted());
        RecyclerView rows = detail.findViewById(R.id.rlv);
        waitUntil("details", () -> rows.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("每日签到", text(rows, 0, R.id.tv_title));
        // The sign-in shows up as one detail row titled 每日签到 with a plus and the day's reward.
        assertEquals("+" + SIGN[day], text(rows, 0, R.id.tv_num));
    }

    @Test
    public void showsBalanceDaysAndTasksAndReloadsThemOnResume() throws Exception {
        login();
        ActivityController<MyIntegralActivity> c = openLoadedTwice(MyIntegralActivity.class, integral(1), R.id.rlv_task);
        TextView balance = c.get().findViewById(R.id.tv_my_integral_num);
        RecyclerView tasks = c.get().findViewById(R.id.rlv_task);
        // There are eight tasks; index 4 is the video-collect task worth 5 points once a day.
        waitUntil("list", () -> "60".equals(balance.getText().toString()) && tasks.getAdapter().getItemCount() == 8);
        idle();
        assertEquals(7, ((RecyclerView) c.get().findViewById(R.id.rlv_sign_day)).getAdapter().getItemCount());
        assertEquals("收藏视频", text(tasks, 4, R.id.tv_title));
        assertEquals("今日获得0/1", text(tasks, 4, R.id.tv_get));
        assertEquals("+5积分", text(tasks, 4, R.id.tv_add));
        assertEquals("去完成", text(tasks, 4, R.id.tv_go));

        // Collecting a video through the server completes task 4 without the screen. pause and
        // resume must then reload, moving the balance from 60 to 65.
        call("collect?collectType=2&fileId=1");
        c.pause().resume();
        waitUntil("reload", () -> "65".equals(balance.getText().toString()));
        idle();
        assertEquals("今日获得1/1", text(tasks, 4, R.id.tv_get));
        assertEquals("已完成", text(tasks, 4, R.id.tv_go));
        // With signStatus 1, opening the screen records no sign-in.
        assertEquals(0, server.store().getSignIns().size());
    }

    @Test
    public void unfinishedTasksJumpToTheirPlaces() throws Exception {
        login();
        // Collecting before the screen opens makes task 4 already finished when it is tapped.
        call("collect?collectType=2&fileId=1");
        MainActivity main = main();
        // Created after main(), so that tasks switching main tabs have a main screen to act on.
        MyIntegralActivity a = launch(MyIntegralActivity.class, integral(1));
        RecyclerView tasks = a.findViewById(R.id.rlv_task);
        waitUntil("tasks", () -> tasks.getAdapter().getItemCount() == 8);
        idle();
        drainStarted();
        assertEquals(LiveActivity.class.getName(), tap(tasks, 0).getComponent().getClassName());
        Intent invite = tap(tasks, 1);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(Collections.singletonList(server.baseUrl() + "img/invite1.png"), invite.getStringArrayListExtra("picList"));
        assertEquals(DspDetailActivity.class.getName(), tap(tasks, 5).getComponent().getClassName());
        assertEquals(SentimentListActivity.class.getName(), tap(tasks, 7).getComponent().getClassName());
        // A finished task and the sign-in task start nothing and leave the screen open.
        assertNull("finished task 5", tap(tasks, 4));
        assertNull("sign-in task 7 has no place", tap(tasks, 6));
        assertFalse(a.isFinishing());

        // Task 3 switches the main screen to Fragment2 and finishes the points screen; task 2
        // still reacts afterwards and shows Fragment3.
        tap(tasks, 3);
        assertTrue(shown(main, Fragment2.class));
        assertTrue(a.isFinishing());
        tap(tasks, 2);
        assertTrue(shown(main, Fragment3.class));
    }

    @Test
    public void aSecondSignInOnTheSameDayAddsNoPoints() throws Exception {
        login();
        // The first launch, with signStatus 0, signs in; the second launch gets the 今日已签到 refusal
        // toast.
        launch(MyIntegralActivity.class, integral(0));
        waitUntil("first sign-in", () -> server.store().getSignIns().size() == 1);
        int p = points();
        MyIntegralActivity a = launch(MyIntegralActivity.class, integral(0));
        waitUntil("refusal", () -> "今日已签到".equals(toast()));
        TextView balance = a.findViewById(R.id.tv_my_integral_num);
        waitUntil("list", () -> ("" + p).equals(balance.getText().toString()));
        assertEquals(p, points());
        // The balance grew by exactly one reward, with one sign-in and one detail row stored.
        assertEquals(60 + SIGN[day], p);
        assertEquals(1, server.store().getSignIns().size());
        assertEquals(1, server.store().getPointsDetails().size());
        int signDialogs = 0;
        // Counts sign dialogs across both launches; only the first sign-in shows one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SignDialog) signDialogs++;
        assertEquals(1, signDialogs);
    }
}
