/*
 * Exercises the upcoming-live screens against the fake server: the reservation detail with its
 * countdown, reserve toggle, follow button and links, plus the start dialog shown when the
 * countdown ends. It also covers the recent-lives list and the list of the user's own
 * reservations. Tests change the seeded lives with copyLive and setLive before a screen loads,
 * then drive it with taps, pulls and virtual looper time. They check what is shown, which screens
 * are started, and the follow and subscription records in server.store().
 */
package com.meldalia.pssp.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LiveReservationActivity;
import com.meldalia.pssp.activity.MyAppointmentActivity;
import com.meldalia.pssp.activity.RecentLiveActivity;
import com.meldalia.pssp.bean.LiveSubscribeListBean;
import com.meldalia.pssp.widget.LiveStartDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class ReservationTest extends LiveTestBase {

    /**
     * Opens the detail through launch, so it is tracked and becomes screen. It returns once the
     * title is filled in, which means the details reply has arrived.
     */
    private void reservation(int liveId) throws Exception {
        launch(LiveReservationActivity.class, new Intent(app, LiveReservationActivity.class).putExtra("liveId", liveId));
        waitUntil("details", () -> text(R.id.tv_title).length() > 0);
    }

    private String inAMinute() {
        // Formats the current time plus 60 000 ms, one minute, as yyyy-MM-dd HH:mm:ss, the form
        // setLive writes into liveStartTime.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(new Date().getTime() + 60000));
    }

    @Test
    public void reservationShowsCountdownReservesAndCancels() throws Exception {
        login();
        reservation(3);
        assertEquals("晚课共修 明觉法师 0人已预约 预约", text(R.id.tv_title) + " " + text(R.id.tv_name) + " " + text(R.id.tv_reserved) + " " + text(R.id.tv_reserve));
        // The countdown fills in after the details load, so the day field is read only once the
        // minus field is non-empty.
        waitUntil("countdown", () -> !text(R.id.tv_minus).isEmpty());
        // The day field must be two digits, either 01 or 02.
        assertTrue(text(R.id.tv_day).matches("0[12]"));
        // The reserve button toggles: the first tap subscribes and raises the count to 1, the
        // second cancels and brings it back to 0.
        tap(R.id.tv_reserve);
        waitUntil("reserved", () -> text(R.id.tv_reserve).equals("已预约"));
        assertEquals("1人已预约", text(R.id.tv_reserved));
        assertTrue(String.valueOf(server.store().getSubscriptions()).contains("\"liveId\":3"));
        tap(R.id.tv_reserve);
        waitUntil("cancelled", () -> text(R.id.tv_reserve).equals("预约"));
        assertEquals("0人已预约", text(R.id.tv_reserved));
        assertEquals(0, server.store().getSubscriptions().size());
    }

    @Test
    public void reservationFollowsAndLinks() throws Exception {
        login();
        reservation(3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add_focus).getVisibility());
        tap(R.id.tv_add_focus);
        waitUntil("followed", () -> screen.findViewById(R.id.tv_add_focus).getVisibility() == View.GONE);
        assertTrue(String.valueOf(server.store().getFollows()).contains("\"monkId\":1"));
        drainStarted();
        tap(R.id.riv_head);
        assertEquals("LivePersonDetailActivity monkId=1", started("monkId"));
        // The header and the lives link open the monk page and that monk's past lives, both for
        // monk 1.
        tap(R.id.ll_live_reservation_live);
        assertEquals("PreviousPeriodLiveActivity monkId=1", started("monkId"));
        // Live 4's monk is not followed, so its button stays visible. Reopening live 3 shows the
        // earlier follow was stored, since the button starts hidden.
        reservation(4);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add_focus).getVisibility());
        reservation(3);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_add_focus).getVisibility());
    }

    @Test
    public void tapsBeforeTheDetailsArriveDoNothing() throws Exception {
        login();
        // Only the details request fails. The taps after the toast check that each handler does
        // nothing while there are no details.
        server.failNext("recent");
        launch(LiveReservationActivity.class, new Intent(app, LiveReservationActivity.class).putExtra("liveId", 3));
        waitUntil("failed details", () -> toast() != null);
        drainStarted();
        tap(R.id.riv_head);
        tap(R.id.ll_live_reservation_live);
        tap(R.id.tv_add_focus);
        tap(R.id.tv_reserve);
        // started(null) is null only when no screen at all was started.
        assertEquals(null, started(null));
        assertEquals(0, server.store().getFollows().size() + server.store().getSubscriptions().size());
    }

    @Test
    public void startDialogOpensTheLiveButNotAfterTheScreenIsGone() throws Exception {
        // Live 3 now starts one minute from now; the 61 seconds of looper time below move past
        // that moment.
        setLive(3, "liveStartTime", inAMinute());
        reservation(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveStartDialog);
        drainStarted();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("LiveActivity liveId=3", started("liveId"));

        // Clears the dialog kept from the first part, so the null check below can only see a
        // dialog from the second screen.
        ShadowDialog.reset();
        setLive(4, "liveStartTime", inAMinute());
        // Built directly instead of through launch, so closeScreens does not track it and the test
        // destroys it itself. No start dialog after destroy shows the countdown stops with the
        // screen.
        ActivityController<LiveReservationActivity> c = Robolectric.buildActivity(LiveReservationActivity.class,
                new Intent(app, LiveReservationActivity.class).putExtra("liveId", 4)).setup();
        screen = c.get();
        waitUntil("details", () -> text(R.id.tv_title).length() > 0);
        c.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recentLivesPageAndReserve() throws Exception {
        login();
        // Eleven copies of live 3 make the recent list longer than one 10-row page.
        copyLive(3, 11);
        launch(RecentLiveActivity.class);
        waitUntil("page 1", () -> list().getData().size() == 10);
        server.failNext("recent_list");
        // This pull fails, so loadMore(15) has to pull again until all 15 rows are shown.
        pull(screen.findViewById(R.id.srl), true);
        loadMore(15);
        RecyclerView rlv = rlv();
        drainStarted();
        // Rows open different screens: row 0, live 1, opens the live itself, while row 2, live 3,
        // opens its reservation page.
        row(rlv, 0).performClick();
        assertEquals("LiveActivity liveId=1", started("liveId"));
        row(rlv, 2).performClick();
        assertEquals("LiveReservationActivity liveId=3", started("liveId"));
        // The reserve button in a row subscribes from the list, changes that row's label to the
        // reserved text and shows a toast.
        row(rlv, 2).findViewById(R.id.tv_yy).performClick();
        waitUntil("reserved", () -> ((TextView) row(rlv, 2).findViewById(R.id.tv_yy)).getText().toString().equals("已预约"));
        assertEquals("预约成功", toast());
        assertTrue(String.valueOf(server.store().getSubscriptions()).contains("\"liveId\":3"));
    }

    @Test
    public void myAppointmentsRefreshAndPage() throws Exception {
        String token = token();
        copyLive(3, 11);
        // Subscribes to the 11 copies and then to live 3, making 12 subscriptions. Live 3 is
        // newest, so it must be row 0.
        for (int id = 101; id <= 111; id++) call(token, "livesubscribe?liveId=" + id);
        call(token, "livesubscribe?liveId=3");
        launch(MyAppointmentActivity.class);
        waitUntil("page 1", () -> list().getData().size() == 10);
        drainStarted();
        row(rlv(), 0).performClick();
        assertEquals("LiveReservationActivity liveId=3", started("liveId"));
        loadMore(12);
        // After this second call for live 3, the refresh must show live 111 at the top of a full
        // 10-row first page.
        call(token, "livesubscribe?liveId=3");
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        waitUntil("refreshed", () -> {
            // autoRefresh runs on each poll until the reloaded first page matches.
            srl.autoRefresh();
            return list().getData().size() == 10 && ((LiveSubscribeListBean.RowsBean) list().getData().get(0)).getLiveId() == 111;
        });
    }
}
