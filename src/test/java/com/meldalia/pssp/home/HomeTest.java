/*
 * Tests the home fragment of MainActivity on a live-capable test server. The h3000dp qualifier
 * keeps every home row bound, so homeRow can read each row directly. open launches the screen,
 * waits until row 4 is laid out, then drains already started intents, so each later started call
 * sees only the launch caused by the test's own tap. Rows are indexed as banner header 0, live 1,
 * video 2, library 3 and activity 4, and nested and ids read the inner list of rows 1 to 3. The
 * tests cover banner turning and refresh, shortcuts, the video change button, row taps, the live
 * avatar and cleanup when the screen is destroyed.
 */
package com.meldalia.pssp.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.bean.PagePageHomeBean;
import com.meldalia.pssp.fragment.Fragment1;
import com.meldalia.pssp.fragment.Fragment2;
import com.meldalia.pssp.fragment.Fragment3;
import com.meldalia.pssp.live.LiveTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tall screen lays out every home row. */
@Config(qualifiers = "h3000dp")
public class HomeTest extends LiveTestBase {

    /**
     * Set by open; every helper below reads the home view from it.
     */
    private View home;

    private void open() throws Exception {
        launch(MainActivity.class);
        home = fragment(Fragment1.class).getView();
        waitUntil("home rows", () -> homeRow(4) != null);
        drainStarted();
    }

    private Fragment fragment(Class<?> type) {
        for (Fragment f : ((MainActivity) screen).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /** Home row i; 0 is the banner header. */
    private View homeRow(int i) {
        RecyclerView.ViewHolder h = ((RecyclerView) home.findViewById(R.id.rlv)).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    private RecyclerView nested(int i) {
        // Index 1 picks the live list, 2 the video list, and any other index the library list.
        return homeRow(i).findViewById(i == 1 ? R.id.rlv_live : i == 2 ? R.id.rlv_video : R.id.rlv_library);
    }

    private String ids(int i) {
        List<Integer> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) nested(i).getAdapter()).getData()) {
            // Each entry is read by its bean class; anything that is not a live or video bean is
            // cast as a book.
            l.add(o instanceof PagePageHomeBean.LiveBean ? ((PagePageHomeBean.LiveBean) o).getLiveId()
                    : o instanceof PagePageHomeBean.VideoBean ? ((PagePageHomeBean.VideoBean) o).getVideoId() : ((PagePageHomeBean.BooksBean) o).getBooksId());
        }
        return l.toString();
    }

    private String tapRow(int i, int item, String key) {
        row(nested(i), item).performClick();
        // started(key) gives the started screen's simple name, followed by key=value when key is
        // non-null, as in "LiveActivity liveId=1".
        return started(key);
    }

    private String tap(View v, int id, String key) {
        v.findViewById(id).performClick();
        // idle runs the main looper so work posted by the click has happened before the started
        // screen is read.
        idle();
        return started(key);
    }

    @Test
    public void bannerTurnsRowsShowAndRefresh() throws Exception {
        open();
        ViewGroup banner = homeRow(0).findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        // After five seconds of looper time the banner is expected to have turned to its second
        // page.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        assertEquals("[1, 2, 3, 4] [1, 2, 3, 4] [1, 2, 3, 4]", ids(1) + " " + ids(2) + " " + ids(3));
        assertEquals("禅修七日营", ((TextView) homeRow(4).findViewById(R.id.tv_titile)).getText().toString());
        // Ending live 1 and refreshing must drop it from the live row, leaving [2, 3, 4].
        server.endLive(1);
        ((SmartRefreshLayout) home.findViewById(R.id.srl)).autoRefresh();
        waitUntil("refreshed", () -> ids(1).equals("[2, 3, 4]"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndTabs() throws Exception {
        open();
        View header = homeRow(0);
        assertEquals("LiveActivity", tap(header, R.id.tv_live, null));
        assertEquals("LibraryListActivity", tap(header, R.id.tv_js, null));
        assertEquals("SentimentListActivity", tap(header, R.id.tv_zs, null));
        assertEquals("PsspActivity", tap(header, R.id.tv_pssp, null));
        // The activity and video shortcuts switch bottom tabs instead of starting screens; showing
        // Fragment2 hides Fragment3.
        tap(header, R.id.tv_active, null);
        assertFalse(fragment(Fragment3.class).isHidden());
        tap(header, R.id.tv_video, null);
        assertFalse(fragment(Fragment2.class).isHidden());
        assertEquals(true, fragment(Fragment3.class).isHidden());
    }

    @Test
    public void changeShowsTheNextVideos() throws Exception {
        open();
        // The first change shows the remaining video, [5]; the second wraps back to the first
        // four.
        tap(homeRow(2), R.id.tv_change, null);
        assertEquals("[5]", ids(2));
        tap(homeRow(2), R.id.tv_change, null);
        assertEquals("[1, 2, 3, 4]", ids(2));
    }

    @Test
    public void rowsOpenTheScreenOfTheirTypeWithTheirId() throws Exception {
        open();
        // Within each list, item 0 and item 2 open different screens; library item 0 opens
        // ReadActivity without an id.
        assertEquals("LiveActivity liveId=1", tapRow(1, 0, "liveId"));
        assertEquals("LiveReservationActivity liveId=3", tapRow(1, 2, "liveId"));
        assertEquals("VideoDetailActivity videoId=1", tapRow(2, 0, "videoId"));
        assertEquals("DspDetailActivity videoId=3", tapRow(2, 2, "videoId"));
        assertEquals("ReadActivity", tapRow(3, 0, null));
        assertEquals("LibraryDetailActivity booksId=3", tapRow(3, 2, "booksId"));
        homeRow(4).performClick();
        assertEquals("ActiveDetailActivity activityId=1", started("activityId"));
        assertEquals("RecentLiveActivity", tap(homeRow(1), R.id.tv_more, null));
        assertEquals("LibraryListActivity", tap(homeRow(3), R.id.tv_more, null));
    }

    @Test
    public void liveNowAvatarCyclesOpensAndHides() throws Exception {
        open();
        View head = home.findViewById(R.id.fl_head);
        View avatar = head.findViewById(R.id.riv_head);
        waitUntil("avatar shown", () -> head.getVisibility() == View.VISIBLE);
        Set<String> opened = new HashSet<>();
        // Each poll clicks the avatar and records the launch; the wait succeeds only once both
        // live rooms have been opened, so the avatar must cycle between them.
        waitUntil("both live rooms", () -> {
            avatar.performClick();
            opened.add(started("liveId"));
            return opened.contains("LiveActivity liveId=1") && opened.contains("LiveActivity liveId=2");
        });
        server.endLive(1);
        server.endLive(2);
        // With no room live the avatar hides, and starting room 3 shows it again pointing at that
        // room.
        waitUntil("avatar hidden", () -> head.getVisibility() == View.GONE);
        server.startLive(3);
        waitUntil("avatar shown again", () -> head.getVisibility() == View.VISIBLE);
        drainStarted();
        waitUntil("room 3", () -> {
            avatar.performClick();
            return "LiveActivity liveId=3".equals(started("liveId"));
        });
    }

    private static long timers() {
        // Counts threads named "Timer-…", the default name given to java.util.Timer threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void aClosedHomeStopsItsAvatarTimerAndLiveFeed() throws Exception {
        // Built with ActivityController rather than launch so the test can drive the lifecycle on
        // to destroy.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        screen = closed.get();
        View head = fragment(Fragment1.class).getView().findViewById(R.id.fl_head);
        waitUntil("avatar shown", () -> head.getVisibility() == View.VISIBLE);
        long running = timers();
        int clients = server.mqttClients();
        closed.pause().stop().destroy();
        // Destroying the screen must end exactly one Timer thread and one MQTT client.
        waitUntil("timer and feed ended", () -> timers() == running - 1 && server.mqttClients() == clients - 1);
    }
}
