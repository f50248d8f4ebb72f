/*
 * Exercises the monk screens against the fake server: the monk page with its follow toggle and
 * works list, the paged list of past lives, the past-live player with follow and share, and the
 * followed-monks list. Each test sets up data first, either by seeding the server or by calling it
 * with a token, then opens a screen and waits for it to load. It then checks both what is shown
 * and the follow records held by server.store().
 */
package com.meldalia.pssp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonObject;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LivePersonDetailActivity;
import com.meldalia.pssp.activity.MyFocusActivity;
import com.meldalia.pssp.activity.PreviousPeriodLiveActivity;
import com.meldalia.pssp.activity.PreviousPeriodLiveDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MonkTest extends LiveTestBase {

    @Test
    public void monkPageFollowsUnfollowsAndOpensWorks() throws Exception {
        login();
        launch(LivePersonDetailActivity.class, new Intent(app, LivePersonDetailActivity.class).putExtra("monkId", 1));
        // Waiting for the monk name means the profile reply has arrived before the other fields
        // are read.
        waitUntil("monk", () -> text(R.id.tv_name).equals("明觉法师"));
        assertEquals("简介：常住本寺，主持早晚课共修。 +关注", text(R.id.tv_content) + " " + text(R.id.tv_add_focus));
        // The same view toggles the follow state: the first tap adds a follow record and the
        // second tap removes it, as the follow counts of 1 and then 0 show.
        tap(R.id.tv_add_focus);
        waitUntil("followed", () -> text(R.id.tv_add_focus).equals("已关注"));
        assertEquals(1, server.store().getFollows().size());
        tap(R.id.tv_add_focus);
        waitUntil("unfollowed", () -> text(R.id.tv_add_focus).equals("+关注"));
        assertEquals(0, server.store().getFollows().size());
        waitUntil("works", () -> list().getData().size() == 2);
        // Clears earlier started intents, so started() reports only what the row click opens.
        drainStarted();
        // The second work row, at index 1, must open the video with id 4.
        row(rlv(), 1).performClick();
        assertEquals("VideoDetailActivity videoId=4", started("videoId"));
    }

    @Test
    public void pastLivesPageAndOpen() throws Exception {
        // Eleven copies of live 5 give the list more than one page. The first page shows 10 rows
        // and one load more brings it to 12.
        copyLive(5, 11);
        launch(PreviousPeriodLiveActivity.class, new Intent(app, PreviousPeriodLiveActivity.class).putExtra("monkId", 1));
        waitUntil("page 1", () -> list().getData().size() == 10);
        loadMore(12);
        drainStarted();
        // Index 11 is the last row, and it only exists after the second page has loaded.
        row(rlv(), 11).performClick();
        assertEquals("PreviousPeriodLiveDetailActivity liveId=5", started("liveId"));
    }

    @Test
    public void pastLivePlaysFollowsAndShares() throws Exception {
        login();
        List<BaseReq> sent = recordWeChat();
        launch(PreviousPeriodLiveDetailActivity.class, new Intent(app, PreviousPeriodLiveDetailActivity.class).putExtra("liveId", 5));
        waitUntil("record", () -> text(R.id.tv_name).equals("明觉法师"));
        assertEquals("140人观看", text(R.id.tv_audience));
        IjkVideoView video = screen.findViewById(R.id.video_view);
        // The player must be playing on its own, from the URL of live 5's record.
        assertTrue(video.isPlaying() && video.getUrl().endsWith("media/live5.mp4"));
        tap(R.id.tv_add_focus);
        // Here a follow hides the button rather than changing its text as on the monk page.
        waitUntil("followed", () -> screen.findViewById(R.id.tv_add_focus).getVisibility() == View.GONE);
        assertTrue(String.valueOf(server.store().getFollows()).contains("\"monkId\":1"));
        tap(R.id.iv_share);
        // The moments entry of the share dialog must send one request with the timeline scene.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxment).performClick();
        waitUntil("shared", () -> sent.size() == 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(0)).scene);
        tap(R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        // The copy entry puts the share link for video 5 on the clipboard.
        assertEquals("https://share.example/mobile/video?videoId=5", clip());
    }

    @Test
    public void pastLiveFollowAndShareWaitForTheRecord() throws Exception {
        login();
        // Only the record request fails; waiting for its toast makes sure the failure has landed
        // before the taps.
        server.failNext("live_record");
        launch(PreviousPeriodLiveDetailActivity.class, new Intent(app, PreviousPeriodLiveDetailActivity.class).putExtra("liveId", 5));
        waitUntil("failed record", () -> toast() != null);
        tap(R.id.tv_add_focus);
        tap(R.id.iv_share);
        // With no record loaded, neither tap may do anything: no share dialog opens and no follow
        // is sent.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, server.store().getFollows().size());
    }

    @Test
    public void myFocusUnfollowsReloadsAndOpens() throws Exception {
        String token = token();
        // Monk 2 is followed last, and the assertions below expect it in row 0, so the newest
        // follow is listed first.
        call(token, "follow?monkId=1");
        call(token, "follow?monkId=2");
        launch(MyFocusActivity.class);
        waitUntil("followed monks", () -> list().getData().size() == 2);
        assertEquals("慧净法师", ((TextView) row(rlv(), 0).findViewById(R.id.tv_name)).getText().toString());
        drainStarted();
        row(rlv(), 0).performClick();
        assertEquals("LivePersonDetailActivity monkId=2", started("monkId"));
        // The follow button in a row unfollows that monk and removes its row. When the list is
        // empty, the no-result view shows.
        row(rlv(), 0).findViewById(R.id.tv_focus).performClick();
        waitUntil("one left", () -> list().getData().size() == 1);
        assertEquals(1, server.store().getFollows().size());
        row(rlv(), 0).findViewById(R.id.tv_focus).performClick();
        waitUntil("none left", () -> list().getData().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_no_result).getVisibility());
        assertEquals(0, server.store().getFollows().size());
    }

    @Test
    public void myFocusLoadsTheFailedPageAndUnfollowsFromPageTwo() throws Exception {
        String token = token();
        List<JsonObject> monks = server.t("monks");
        // Eleven copies of the first monk, with ids 101 to 111, are added and each is followed.
        // That gives 11 follows, one more than a 10-row page.
        for (int id = 101; id <= 111; id++) {
            JsonObject m = monks.get(0).deepCopy();
            m.addProperty("monkId", id);
            monks.add(m);
            call(token, "follow?monkId=" + id);
        }
        launch(MyFocusActivity.class);
        waitUntil("page 1", () -> list().getData().size() == 10);
        // The pull after this fails, so loadMore(11) has to pull again to fetch the second page.
        server.failNext("follow_list");
        pull(screen.findViewById(R.id.srl), true);
        loadMore(11);
        // Unfollowing from a two-page list reloads from page 1. The 11 - 1 = 10 remaining follows
        // fit on one page, so the list drops to exactly 10 rows.
        row(rlv(), 0).findViewById(R.id.tv_focus).performClick();
        waitUntil("reloaded from page 1", () -> list().getData().size() == 10);
    }
}
