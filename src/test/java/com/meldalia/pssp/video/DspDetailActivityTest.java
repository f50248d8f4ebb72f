/*
 * Checks the short-video feed screen: the order of its rows, which row plays, the follow, star and
 * share actions, and how it pages. open() launches DspDetailActivity and waits until the adapter
 * holds the expected number of rows and row 0 is bound; it then stores the activity and its
 * RecyclerView in fields. The row helpers ids, in, text and starPressed all read through those
 * fields, so they work only after open() has run. Follows and stars made through call() change
 * server state directly, so tests can tell UI-driven changes apart from refreshed ones.
 */
package com.meldalia.pssp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.activity.LoginActivity;
import com.meldalia.pssp.activity.MyIntegralActivity;
import com.meldalia.pssp.bean.ConsumerSignListBean;
import com.meldalia.pssp.bean.VideoInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DspDetailActivityTest extends VideoTestBase {
    /**
     * Both fields are set by open() and replaced on each call, so the helpers always read the
     * screen opened last.
     */
    private DspDetailActivity activity;
    private RecyclerView rv;

    /** Opens the feed as FragmentDSP does (videoId put as Serializable) and waits for its first rows. */
    private void open(Intent intent, int rows) throws InterruptedException {
        activity = launch(DspDetailActivity.class, intent);
        rv = activity.findViewById(R.id.rlv);
        // Both conditions are needed: the data can arrive before the first row view is bound, and
        // the row helpers dereference the row view.
        waitUntil("feed", () -> ids().size() == rows && row(rv, 0) != null);
    }

    private void open(int videoId, int rows) throws InterruptedException {
        Intent intent = new Intent(app, DspDetailActivity.class);
        // The cast selects putExtra(String, Serializable), so the id travels as a boxed Integer
        // rather than as an int extra.
        intent.putExtra("videoId", (Serializable) videoId);
        open(intent, rows);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        // Maps the adapter's rows to their video ids in display order, so whole feeds can be
        // compared as strings such as "[3, 4, 5]".
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) ids.add(((VideoInfoBean.DataBean) o).getVideoId());
        return ids;
    }

    private <T extends View> T in(int position, int id) {
        return row(rv, position).findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) in(position, id)).getText().toString();
    }

    private boolean starPressed(int position) {
        // Index 1 of getCompoundDrawables is the top drawable; the star counts as pressed only
        // when that drawable was created from ic_dsp_star_pressed.
        return shadowOf(((TextView) in(position, R.id.tv_add_star)).getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_dsp_star_pressed;
    }

    @Test
    public void theOpenedVideoComesFirstThenTheRecommendedPageOnceAndFollowedTabShowsFollowedMonks() throws Exception {
        login();
        call("follow?monkId=1");
        open(4, 4);
        // The opened video 4 comes first, followed by the recommended page 3, 4, 5 as it stands,
        // so 4 appears twice; the page is appended only once.
        assertEquals("[4, 3, 4, 5]", ids().toString());
        IjkVideoView player = in(0, R.id.video_view);
        assertTrue(player.isPlaying());
        assertTrue(player.getUrl().endsWith("media/v4.mp4"));
        assertEquals("放下", text(0, R.id.tv_content));

        ViewGroup tabs = activity.findViewById(R.id.ll_video_status);
        assertEquals("关注", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        // After following monk 1, the first tab's feed is expected to hold videos 2 and 4.
        waitUntil("followed videos", () -> ids().toString().equals("[2, 4]"));
    }

    @Test
    public void swipingPlaysTheNextVideoAndRefreshesItsRowFromTheServer() throws Exception {
        login();
        open(3, 4);
        // Follow status 1 is read before the server follow below, so the later change of this row
        // can only come from the refresh.
        VideoInfoBean.DataBean second = (VideoInfoBean.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(1);
        assertEquals(1, second.getFollowStatus());
        IjkVideoView first = in(0, R.id.video_view);
        // These server changes come after the rows were loaded, so the old data on row 1 can
        // change only when the swipe refreshes it.
        call("follow?monkId=3");
        call("star?fileId=3&starStatus=2");

        rv.smoothScrollToPosition(1);
        waitUntil("next page playing", () -> row(rv, 1) != null && ((IjkVideoView) in(1, R.id.video_view)).isPlaying());
        waitUntil("row refreshed", () -> in(1, R.id.iv_add_focus).getVisibility() == View.GONE);
        assertTrue(starPressed(1));
        assertEquals("静坐一分钟。", text(1, R.id.tv_content));
        // Only one video plays at a time: moving to row 1 stops the player of row 0.
        assertFalse(first.isPlaying());
    }

    @Test
    public void followStarUnstarShareAndCopyLink() throws Exception {
        login();
        open(3, 4);
        in(0, R.id.iv_add_focus).performClick();
        waitUntil("followed", () -> in(0, R.id.iv_add_focus).getVisibility() == View.GONE);
        // The follow tap must reach the server store, not just hide the icon.
        assertTrue(server.store().getFollows().toString().contains("\"monkId\":3"));

        assertEquals("3", text(0, R.id.tv_add_star));
        in(0, R.id.tv_add_star).performClick();
        // The star count goes from 3 to 4 and back to 3, and the store is empty after the second
        // tap, so unstarring undoes the star.
        waitUntil("starred", () -> text(0, R.id.tv_add_star).equals("4"));
        assertTrue(starPressed(0));
        assertTrue(server.store().getStars().toString().contains("\"fileId\":3"));
        in(0, R.id.tv_add_star).performClick();
        waitUntil("unstarred", () -> text(0, R.id.tv_add_star).equals("3"));
        assertFalse(starPressed(0));
        assertTrue(server.store().getStars().isEmpty());

        String link = "https://share.example/mobile/video?videoId=3";
        in(0, R.id.tv_share).performClick();
        // The share tap opens a dialog; copying puts the video's link on the clipboard and shows a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        assertEquals(link, clip());
        assertEquals("复制成功", toast());
        // Runs the remaining share paths through the same share tap, with the expected link and
        // the title 一分钟禅.
        shareBoth(() -> in(0, R.id.tv_share).performClick(), link, "一分钟禅");
    }

    @Test
    public void aTapPausesOrResumesAndRefreshAndLoadMoreReloadTheFeed() throws Exception {
        open(3, 4);
        IjkVideoView player = in(0, R.id.video_view);
        // A tap on the player toggles it: paused shows the play icon, and playing again hides it.
        player.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, in(0, R.id.iv_dsp_play).getVisibility());
        player.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, in(0, R.id.iv_dsp_play).getVisibility());

        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        pull(srl, false);
        // Refreshing drops the opened-first row and shows only page 1, so the feed becomes [3, 4,
        // 5].
        waitUntil("page 1 again", () -> ids().toString().equals("[3, 4, 5]"));
        pull(srl, true);
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        // Loading past the last page leaves the feed unchanged and shows the no-more toast.
        assertEquals("[3, 4, 5]", ids().toString());
    }

    @Test
    public void taskSixOpensTheFeedWithNoVideoIdAndItStartsAtTheFirstRecommended() throws Exception {
        login();
        MyIntegralActivity integral = launch(MyIntegralActivity.class);
        RecyclerView tasks = integral.findViewById(R.id.rlv_task);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tasks.getAdapter();
        waitUntil("tasks", () -> adapter.getData().size() > 0);
        // Scans the task list for the first task whose jump type is 6; with no such task the loop
        // would run past the end of the data.
        int six = 0;
        while (((ConsumerSignListBean.DataBean.TaskListBean) adapter.getData().get(six)).getJumpType() != 6) six++;
        tasks.scrollToPosition(six);
        int task = six;
        // Scrolling is asynchronous, so the test waits until the task row is bound before it taps
        // it.
        waitUntil("task 6 row", () -> row(tasks, task) != null);
        // Clears earlier starts, so the nextStarted() call below returns the intent started by
        // this tap.
        drainStarted();
        row(tasks, six).performClick();
        Intent started = nextStarted();
        assertEquals(DspDetailActivity.class.getName(), started.getComponent().getClassName());
        // The task starts the feed with no extras at all, so the screen must cope without a
        // videoId.
        assertNull(started.getExtras());

        open(started, 3);
        // With no opened video, the feed is just the recommended page and plays its first entry.
        assertEquals("[3, 4, 5]", ids().toString());
        assertTrue(((IjkVideoView) in(0, R.id.video_view)).isPlaying());
        assertEquals("一分钟禅", text(0, R.id.tv_content));
    }

    @Test
    public void starTappedWhileLoggedOutOpensLoginAndChangesNothing() throws Exception {
        open(3, 4);
        drainStarted();
        in(0, R.id.tv_add_star).performClick();
        Intent[] started = new Intent[1];
        waitUntil("login screen", () -> (started[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // A logged-out star tap must open login only, leaving the count, the icon and the server's
        // stars as they were.
        assertEquals("3", text(0, R.id.tv_add_star));
        assertFalse(starPressed(0));
        assertTrue(server.store().getStars().isEmpty());
    }
}
