/*
 * Tests the main screen's video tab, reached by tapping ll_2. Its strip ll_video_status switches
 * between a series list (FragmentLz) and a short-video list (FragmentDSP). Fragments are found
 * through the main fragment manager and one level of child managers. Rows are read through the
 * adapter's data and row(), and paging is driven with pull on each list's SmartRefreshLayout. main
 * must be set, by videoTab or directly, before added is used.
 */
package com.meldalia.pssp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.VideoDetailActivity;
import com.meldalia.pssp.bean.VideoListBean;
import com.meldalia.pssp.fragment.Fragment2;
import com.meldalia.pssp.fragment.FragmentDSP;
import com.meldalia.pssp.fragment.FragmentLz;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class VideoTabTest extends VideoTestBase {
    private MainActivity main;

    /** Opens the video tab of the main screen and returns its series/short-video tab strip. */
    private ViewGroup videoTab() {
        main = launch(MainActivity.class);
        // idle() lets the fragment transaction started by the click run before the strip is read.
        main.findViewById(R.id.ll_2).performClick();
        idle();
        return main.findViewById(R.id.ll_video_status);
    }

    /** The fragments of the type that the main screen holds, or a fragment of it holds as children. */
    private <T extends Fragment> List<T> added(Class<T> type) {
        // The list is copied so children can be appended. Only the top level and one level below
        // are searched, with top-level fragments first.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) all.addAll(f.getChildFragmentManager().getFragments());
        List<T> found = new ArrayList<>();
        for (Fragment f : all) if (type.isInstance(f)) found.add(type.cast(f));
        return found;
    }

    private RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rlv);
    }

    private List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Every item is taken as a RowsBean, and names come from the adapter's data, not from
        // laid-out rows.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) names.add(((VideoListBean.RowsBean) o).getVideoName());
        return names;
    }

    @Test
    public void videoTabSwitchesSeriesAndShortVideosMakingEachOnce() {
        ViewGroup tabs = videoTab();
        assertEquals("连载系列", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        FragmentLz lz = added(FragmentLz.class).get(0);
        assertFalse(lz.isHidden());
        // The short-video list is not made until its tab is first tapped.
        assertTrue(added(FragmentDSP.class).isEmpty());

        // Switching hides the series fragment rather than removing it.
        tabs.getChildAt(1).performClick();
        idle();
        FragmentDSP dsp = added(FragmentDSP.class).get(0);
        assertTrue(lz.isHidden());
        assertFalse(dsp.isHidden());

        tabs.getChildAt(0).performClick();
        idle();
        tabs.getChildAt(1).performClick();
        idle();
        // Switching back and forth reuses both instances: there is still one of each, and the same
        // FragmentDSP object.
        assertEquals(1, added(FragmentLz.class).size());
        assertEquals(1, added(FragmentDSP.class).size());
        assertSame(dsp, added(FragmentDSP.class).get(0));
        assertTrue(lz.isHidden());
        assertFalse(dsp.isHidden());
    }

    @Test
    public void afterTheMainScreenIsRecreatedEachVideoTabShowsItsSeriesInItsOwnContentArea() {
        // Built with a controller so that the screen can be recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.ll_2).performClick();
        idle();
        // recreate destroys this MainActivity and builds a new one from its saved state. main is
        // then pointed at the new one so that added reads live fragments.
        screen.recreate();
        idle();
        main = screen.get();
        main.findViewById(R.id.ll_2).performClick();
        idle();
        // Every Fragment2 found, whether restored or newly made, must have filled its own
        // content_layout_.
        for (Fragment2 tab : added(Fragment2.class)) {
            assertTrue(((ViewGroup) tab.getView().findViewById(R.id.content_layout_)).getChildCount() > 0);
        }
    }

    @Test
    public void seriesShowBannerAndGridAndATapOpensTheSeries() throws Exception {
        videoTab();
        RecyclerView rv = list(added(FragmentLz.class).get(0));
        waitUntil("series", () -> names(rv).size() == 2);
        assertEquals("[金刚经讲解, 早课仪轨]", names(rv).toString());
        ViewGroup banner = main.findViewById(R.id.rib_simple_usage);
        waitUntil("banner", () -> banner.getChildCount() == 1);
        // The adapter's one extra row is its header at position 0, so the two series sit at
        // positions 1 and 2. Position 2 is data item 1, the second series, with videoId 2.
        assertNotNull(row(rv, 0));
        assertEquals("连载中", ((TextView) row(rv, 1).findViewById(R.id.tv_status)).getText().toString());

        drainStarted();
        row(rv, 2).performClick();
        Intent started = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("videoId", -1));
    }

    @Test
    public void seriesRefreshReloadsLoadMorePagesAndTheEndSaysNoMore() throws Exception {
        // Seed row 0 copied nine times (ids 100 to 108) gives 2 + 9 = 11 series. Page 1 holds 10,
        // one load more adds 1, and a third load finds nothing.
        addVideos(0, 9);
        videoTab();
        Fragment lz = added(FragmentLz.class).get(0);
        RecyclerView rv = list(lz);
        SmartRefreshLayout srl = lz.getView().findViewById(R.id.srl);
        waitUntil("page 1", () -> names(rv).size() == 10);
        // true loads the next page; false, at the end, refreshes back to page 1.
        pull(srl, true);
        waitUntil("page 2", () -> names(rv).size() == 11);
        pull(srl, true);
        // The end shows a toast and leaves the 11 rows as they were.
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(11, names(rv).size());
        pull(srl, false);
        waitUntil("page 1 again", () -> names(rv).size() == 10);
    }

    @Test
    public void shortVideosShowCountsAndATapOpensTheFeedAtThatVideo() throws Exception {
        ViewGroup tabs = videoTab();
        tabs.getChildAt(1).performClick();
        idle();
        RecyclerView rv = list(added(FragmentDSP.class).get(0));
        // This list has no header, so position 1 is the second video, videoId 4, the same id that
        // the detail screen's grid opens.
        waitUntil("short videos", () -> names(rv).size() == 3);
        assertEquals("[一分钟禅, 放下, 惜福]", names(rv).toString());
        View first = row(rv, 0);
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_star)).getText().toString());
        assertEquals("30", ((TextView) first.findViewById(R.id.tv_palys)).getText().toString());

        drainStarted();
        row(rv, 1).performClick();
        Intent started = nextStarted();
        assertEquals(DspDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("videoId", -1));
    }

    @Test
    public void shortVideosLoadMoreAndAFailedPageComesAgain() throws Exception {
        // Seed row 2 copied eight times gives 3 + 8 = 11 short videos, one more than the 10 of
        // page 1.
        addVideos(2, 8);
        videoTab().getChildAt(1).performClick();
        idle();
        Fragment dsp = added(FragmentDSP.class).get(0);
        RecyclerView rv = list(dsp);
        SmartRefreshLayout srl = dsp.getView().findViewById(R.id.srl);
        waitUntil("page 1", () -> names(rv).size() == 10);
        // failNext makes the next video_list request fail. Waiting for RefreshState.None shows
        // that the load ended without adding rows.
        server.failNext("video_list");
        pull(srl, true);
        waitUntil("failed load", () -> srl.getState() == RefreshState.None);
        assertEquals(10, names(rv).size());
        // The retry loads page 2, so the failed page was not counted as loaded.
        pull(srl, true);
        waitUntil("page 2", () -> names(rv).size() == 11);
    }
}
