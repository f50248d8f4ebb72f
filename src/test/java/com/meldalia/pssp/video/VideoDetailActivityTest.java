/*
 * Drives VideoDetailActivity under Robolectric against the test server. Most tests call open,
 * which builds the activity for a videoId and waits until the title and the first episode row are
 * bound. The helpers then read from whichever activity open built last. The tests cover episode
 * playback and its play.svga marker, where recommended items lead, collect, star and follow as
 * kept by server.store(), sharing, and the watch record sent on leaving. login() runs before open
 * wherever a user is needed.
 */
package com.meldalia.pssp.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.activity.VideoDetailActivity;
import com.meldalia.pssp.widget.VideoDetailShareDialog;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class VideoDetailActivityTest extends VideoTestBase {
    /**
     * Both fields are replaced on every open, so after a second open the helpers read the new
     * activity.
     */
    private ActivityController<VideoDetailActivity> controller;
    private VideoDetailActivity activity;

    /** Opens the series as FragmentLz does and waits for video_info. */
    private void open(int videoId) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the wait below.
        controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(app, VideoDetailActivity.class).putExtra("videoId", videoId)).setup();
        activity = controller.get();
        // row() gives null until position 0 is laid out, so this waits for the episode list as
        // well as the title.
        waitUntil("video_info", () -> text(R.id.tv_video_title).length() > 0 && episode(0) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View episode(int position) {
        return row(activity.findViewById(R.id.rlv_j), position);
    }

    private SVGAImageView mark(int position) {
        return episode(position).findViewById(R.id.mSVGAKninghtood);
    }

    private IjkVideoView player() {
        return activity.findViewById(R.id.video_view);
    }

    /** Taps a view bound by ButterKnife, whose click listener takes one click per frame. */
    private void tap(int id) {
        // idle() lets ButterKnife's posted re-enable run, so a later tap in the same test is not
        // dropped.
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsTheSeriesAndPlaysTheChosenEpisodeMarkedWithPlaySvga() throws Exception {
        open(1);
        assertEquals("金刚经讲解", text(R.id.tv_video_title));
        assertEquals("慧净法师", text(R.id.tv_name));
        assertEquals("更新至3集 共5集", text(R.id.tv_all_j));
        assertEquals("共五集，每集约三十分钟。", text(R.id.tv_detail).trim());
        // Three rows: only the episodes released so far, not all five.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rlv_j)).getAdapter().getItemCount());
        assertTrue(player().getUrl().endsWith("media/v1_1.mp4"));
        assertTrue(player().isPlaying());
        // Episode 1 is position 0; the marker is an animation, so the test waits for it rather
        // than asserting at once.
        waitUntil("play.svga on episode 1", () -> mark(0).isAnimating());

        episode(2).performClick();
        waitUntil("play.svga on episode 3", () -> mark(2).isAnimating());
        assertTrue(player().getUrl().endsWith("media/v1_3.mp4"));
        assertTrue(player().isPlaying());
        // The old marker is hidden, and row 0 falls back to its 1-based number.
        assertEquals(View.GONE, mark(0).getVisibility());
        assertEquals("1", ((TextView) episode(0).findViewById(R.id.tv_j)).getText().toString());
    }

    @Test
    public void recommendedGridOpensSeriesHereAndShortVideosInTheFeed() throws Exception {
        open(1);
        RecyclerView grid = activity.findViewById(R.id.rlv_recommend);
        // Also waits for row 4, because row() is null until that position has a holder.
        waitUntil("recommended", () -> grid.getAdapter().getItemCount() == 5 && row(grid, 4) != null);
        assertEquals("放下", ((TextView) row(grid, 3).findViewById(R.id.tv_title)).getText().toString());
        drainStarted();
        // Position 3 is a short video: DspDetailActivity opens on videoId 4 and this screen stays.
        row(grid, 3).performClick();
        Intent started = nextStarted();
        assertEquals(DspDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("videoId", -1));
        assertFalse(activity.isFinishing());

        // Position 1 is a series: a new VideoDetailActivity opens on videoId 2 and this one
        // finishes instead of stacking.
        row(grid, 1).performClick();
        started = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("videoId", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectStarAndFollowChangeWhatTheServerHolds() throws Exception {
        login();
        open(1);
        tap(R.id.cb_collect);
        waitUntil("collected", () -> activity.findViewById(R.id.cb_collect).isSelected());
        assertTrue(server.store().getCollects().toString().contains("\"fileId\":1,\"collectType\":2"));
        tap(R.id.cb_star);
        waitUntil("starred", () -> activity.findViewById(R.id.cb_star).isSelected());
        assertTrue(server.store().getStars().toString().contains("\"fileId\":1,\"starType\":2"));
        assertEquals("+关注", text(R.id.tv_add_focus));
        tap(R.id.tv_add_focus);
        waitUntil("followed", () -> text(R.id.tv_add_focus).equals("已关注"));
        assertEquals("1人已关注", text(R.id.tv_gz));
        assertTrue(server.store().getFollows().toString().contains("\"monkId\":2"));

        // A fresh open reads all three states back from the server.
        open(1);
        assertTrue(activity.findViewById(R.id.cb_collect).isSelected());
        assertTrue(activity.findViewById(R.id.cb_star).isSelected());
        assertEquals("已关注", text(R.id.tv_add_focus));
        tap(R.id.cb_collect);
        tap(R.id.cb_star);
        tap(R.id.tv_add_focus);
        // Each tap sends its own request, so the wait covers all three before the store is
        // checked.
        waitUntil("all undone", () -> text(R.id.tv_add_focus).equals("+关注") && !activity.findViewById(R.id.cb_star).isSelected()
                && !activity.findViewById(R.id.cb_collect).isSelected());
        assertEquals("0人已关注", text(R.id.tv_gz));
        assertTrue(server.store().getCollects().isEmpty());
        assertTrue(server.store().getStars().isEmpty());
        assertTrue(server.store().getFollows().isEmpty());
    }

    @Test
    public void shareSendsTheVideoLinkToAFriendOrMoments() throws Exception {
        open(1);
        // The share dialog opens once per target; the link carries videoId 1, and the title is the
        // series name.
        shareBoth(() -> tap(R.id.tv_share), "https://app.video-share.example/sp_mobile/video?videoId=1", "金刚经讲解");
    }

    @Test
    public void leavingSendsTheWatchRecordWithThePositionReachedOnlyWhenLoggedInAndTheNextVisitResumesThere() throws Exception {
        open(1);
        controller.pause().stop().destroy();
        idle();
        // While logged out, leaving starts no screen and records nothing.
        assertNull(nextStarted());
        assertTrue(server.store().getWatchRecords().isEmpty());

        login();
        open(1);
        episode(2).performClick();
        // After 30 s on the main looper, the record expects timeVaule 30000, so the value is in
        // milliseconds. It also expects videoNum 2, the tapped position, which is episode 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().stop().destroy();
        waitUntil("watch record", () -> server.store().getWatchRecords().toString().contains("\"videoId\":1,\"videoNum\":2,\"timeVaule\":30000"));

        // The next visit resumes the recorded episode: v1_3 plays and the marker is on position 2.
        open(1);
        assertTrue(player().getUrl().endsWith("media/v1_3.mp4"));
        waitUntil("play.svga on episode 3", () -> mark(2).isAnimating());
    }

    @Test
    public void anUnknownVideoShowsTheServersMessageAndOffersNoShare() throws Exception {
        // The intent has no videoId extra, so the server answers with its error message, which
        // shows as a toast.
        controller = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(app, VideoDetailActivity.class)).setup();
        waitUntil("error toast", () -> "数据不存在".equals(toast()));
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_video_title)).getText().toString());
        controller.get().findViewById(R.id.tv_share).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof VideoDetailShareDialog);
    }
}
