/*
 * Tests the swipeable live room pager in LiveActivity against a test server that can copy, end and
 * start rooms and send requests as other users. open launches with a liveId extra, -1 in most
 * tests, and waits until the list holds the expected number of rooms and page 0's video is
 * playing. Pages are reached through the list's layout manager, so only laid-out pages can be
 * read. ticker turns a page's notice list into a string, which is how MQTT events are observed.
 * Tests call subscribed before making server-side events, so a notice is looked for only once the
 * room is known to be receiving them.
 */
package com.meldalia.pssp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LiveActivity;
import com.meldalia.pssp.bean.LiveBean;
import com.meldalia.pssp.widget.LiveCloseDialog;
import com.meldalia.pssp.widget.LiveGiftDialog;
import com.meldalia.pssp.widget.media.IjkVideoView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LiveActivityTest extends LiveTestBase {

    private void open(int liveId, int rooms) throws Exception {
        launch(LiveActivity.class, new Intent(app, LiveActivity.class).putExtra("liveId", liveId));
        waitUntil(rooms + " rooms", () -> list().getData().size() == rooms);
        waitUntil("page 0 playing", () -> playing(0));
    }

    private String ids() {
        List<Integer> l = new ArrayList<>();
        for (Object d : list().getData()) l.add(((LiveBean.DataBean) d).getLiveId());
        return l.toString();
    }

    private View page(int i, int id) {
        // findViewByPosition returns null for a page that is not laid out, so page gives null and
        // playing gives false.
        View v = rlv().getLayoutManager().findViewByPosition(i);
        return v == null ? null : v.findViewById(id);
    }

    private boolean playing(int i) {
        IjkVideoView v = (IjkVideoView) page(i, R.id.video_view);
        return v != null && v.isPlaying();
    }

    private String ticker(int i) {
        View tip = page(i, R.id.rlv_live_tip);
        // A page without the tip view yields an empty string, so a contains check fails and the
        // wait keeps polling.
        return tip == null ? "" : String.valueOf(((BaseQuickAdapter<?, ?>) ((RecyclerView) tip).getAdapter()).getData());
    }

    /** Waits until page i's room delivers MQTT: a visitor of its own, sent again each half second until seen. */
    private void subscribed(int i) throws Exception {
        int id = ((LiveBean.DataBean) list().getData().get(i)).getLiveId();
        // The counter sits in an array so the lambda can change it; the visit without a token is
        // sent on the first poll and on every 25th poll after.
        int[] n = {0};
        waitUntil("room " + id + " subscribed", () -> {
            if (n[0]++ % 25 == 0) call(null, "live?liveId=" + id);
            return ticker(i).contains("游客");
        });
    }

    /** The room's gift animation (each page has a like animation with the same id). */
    private SVGAImageView giftAnimation() {
        // The gift animation is looked for among the direct children of the content root, which
        // keeps it apart from the per-page like animations that share its id.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; ; i++) if (root.getChildAt(i).getId() == R.id.mSVGAKninghtood) return (SVGAImageView) root.getChildAt(i);
    }

    private int queued() {
        try {
            // Reads the private list live4Beans by reflection; the tests treat its size as the
            // number of gifts waiting behind the one that is playing.
            Field f = LiveActivity.class.getDeclaredField("live4Beans");
            f.setAccessible(true);
            return ((List<?>) f.get(screen)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String banner() {
        // Gives "sender gift" from page 0's visitor banner.
        return ((TextView) page(0, R.id.tv_visitor_name)).getText() + " " + ((TextView) page(0, R.id.tv_visitor_gift)).getText();
    }

    private void tap(int i, int id) {
        page(i, id).performClick();
        idle();
    }

    private void confirmClosed() throws Exception {
        // Waits until the latest dialog is a showing LiveCloseDialog, then confirms it.
        waitUntil("close dialog", () -> ShadowDialog.getLatestDialog() instanceof LiveCloseDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    @Test
    public void swipePlaysTheNextRoomReleasesTheLastAndTheShownPageGetsItsEvents() throws Exception {
        // One copy of room 1 makes three rooms; the ids show the copy as 101, listed last.
        copyLive(1, 1);
        open(-1, 3);
        assertEquals("[1, 2, 101]", ids());
        assertTrue(((TextView) page(0, R.id.tv_audience)).getText().toString().matches("\\d+人观看"));
        IjkVideoView first = (IjkVideoView) page(0, R.id.video_view);
        rlv().smoothScrollToPosition(1);
        waitUntil("page 1 playing", () -> playing(1));
        // Swiping to page 1 stops the first page's player.
        assertFalse(first.isPlaying());
        // Room 2's record must count one viewer once its page is shown.
        waitUntil("room 2 counts a viewer", () -> call(null, "live_record?liveId=2").toString().contains("\"pplNum\":1,"));
        subscribed(1);
        // A follow by another user of room 2's monk must reach the page that is shown, page 1.
        call(otherUser("li"), "follow?monkId=2");
        waitUntil("follow notice", () -> ticker(1).contains("li关注了主播"));
    }

    @Test
    public void roomOpenedByIdComesFirstOnce() throws Exception {
        open(2, 2);
        // Opening by id 2 puts room 2 first and does not list it a second time.
        assertEquals("[2, 1]", ids());
    }

    @Test
    public void followLikeShareAndLinks() throws Exception {
        login();
        open(-1, 2);
        subscribed(0);
        tap(0, R.id.tv_add_focus);
        waitUntil("follow notice", () -> ticker(0).contains("测试居士关注了主播"));
        assertEquals(View.GONE, page(0, R.id.tv_add_focus).getVisibility());
        // The follow is stored for monk 1, the monk of the first room.
        assertTrue(String.valueOf(server.store().getFollows()).contains("\"monkId\":1"));

        tap(0, R.id.rl_star);
        waitUntil("like animation", () -> ((SVGAImageView) page(0, R.id.mSVGAKninghtood)).isAnimating());
        // A like adds one to starNum.
        assertTrue(call(null, "live_record?liveId=1").toString().contains("\"starNum\":1"));

        tap(0, R.id.rl_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        // The copy button puts the room's share link on the clipboard.
        assertEquals("https://live.example/mobile/live?liveId=1", clip());

        // Earlier launches are drained so the next two started calls read only the head and
        // history taps.
        drainStarted();
        tap(0, R.id.riv_head);
        assertEquals("LivePersonDetailActivity monkId=1", started("monkId"));
        tap(0, R.id.iv_live_history);
        assertEquals("PreviousPeriodLiveActivity monkId=1", started("monkId"));
    }

    @Test
    public void followWhileLoggedOutOpensLogin() throws Exception {
        open(-1, 2);
        drainStarted();
        tap(0, R.id.tv_add_focus);
        // A logged-out follow starts LoginActivity, keeps the button and stores nothing.
        waitUntil("login", () -> "LoginActivity".equals(started(null)));
        assertEquals(View.VISIBLE, page(0, R.id.tv_add_focus).getVisibility());
        assertEquals(0, server.store().getFollows().size());
    }

    @Test
    public void giftsAboveTheLevelAreLockedAndASentOnePlays() throws Exception {
        login();
        open(-1, 2);
        // Taps again on each poll until the latest dialog is the gift dialog.
        waitUntil("gift dialog", () -> {
            tap(0, R.id.rl_gift);
            return ShadowDialog.getLatestDialog() instanceof LiveGiftDialog;
        });
        RecyclerView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_gift);
        // Gift row 2 needs level 4 and is refused with a toast; gift row 1 is sent and played.
        row(gifts, 2).findViewById(R.id.ll).performClick();
        assertEquals("等级达到lv4才能赠送该礼物", toast());
        row(gifts, 1).findViewById(R.id.ll).performClick();
        waitUntil("gift animation", giftAnimation()::isAnimating);
        assertEquals(View.VISIBLE, page(0, R.id.rl_vistor_gift).getVisibility());
        assertEquals("测试居士 香", banner());
        assertTrue(call(null, "live_record?liveId=1").toString().contains("\"giftNum\":1"));
        // The visitor banner hides again after the gift is shown.
        waitUntil("banner hidden", () -> page(0, R.id.rl_vistor_gift).getVisibility() == View.GONE);
    }

    @Test
    public void roomEventsVisitorsFollowsAndQueuedGifts() throws Exception {
        login();
        open(-1, 2);
        subscribed(0);
        String other = otherUser("li");
        call(other, "follow?monkId=1");
        waitUntil("follow notice", () -> ticker(0).contains("li关注了主播"));
        call(other, "livegift_send?liveId=1&liveGiftId=1");
        waitUntil("first gift", giftAnimation()::isAnimating);
        assertEquals("li 莲花", banner());
        call(otherUser("wang"), "livegift_send?liveId=1&liveGiftId=1");
        // A second gift arriving while the first plays goes to the queue, and the banner still
        // shows the first sender.
        waitUntil("second gift queued", () -> queued() == 1);
        assertEquals("li 莲花", banner());
        waitUntil("second gift after the first", () -> banner().equals("wang 莲花") && giftAnimation().isAnimating());
    }

    @Test
    public void giftsThatCannotLoadLetTheQueueGoOn() throws Exception {
        List<JsonObject> gifts = server.t("gifts");
        // Two gifts whose animations cannot load are appended, one a missing file on the server
        // and one a bare name; their ids are size + 1, which the test then sends as 4 and 5.
        for (String url : new String[]{server.baseUrl() + "media/none.svga", "none.svga"}) {
            JsonObject g = gifts.get(0).deepCopy();
            g.addProperty("liveGiftId", gifts.size() + 1);
            g.addProperty("gitAnimationUrl", url);
            gifts.add(g);
        }
        open(-1, 2);
        subscribed(0);
        String li = otherUser("li");
        call(li, "livegift_send?liveId=1&liveGiftId=1");
        waitUntil("first gift", giftAnimation()::isAnimating);
        call(li, "livegift_send?liveId=1&liveGiftId=4");
        call(li, "livegift_send?liveId=1&liveGiftId=5");
        call(otherUser("wang"), "livegift_send?liveId=1&liveGiftId=1");
        // Three gifts wait behind the first; wang's gift can play only if both failing ones are
        // passed over.
        waitUntil("three queued", () -> queued() == 3);
        waitUntil("the last gift plays", () -> banner().equals("wang 莲花") && giftAnimation().isAnimating());
    }

    @Test
    public void closedRoomIsRemovedTheNextPlaysThenEmptyView() throws Exception {
        open(-1, 2);
        subscribed(0);
        // Ending the shown room raises the close dialog; confirming removes it, and the next room
        // moves to page 0 and plays.
        server.endLive(1);
        confirmClosed();
        assertEquals("[2]", ids());
        waitUntil("room 2 playing", () -> playing(0));
        subscribed(0);
        server.endLive(2);
        confirmClosed();
        assertEquals("[]", ids());
        // With no rooms left the list is empty and the not-live view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_not_live).getVisibility());
    }

    @Test
    public void closingTheLastPagePlaysTheOneBefore() throws Exception {
        copyLive(1, 1);
        open(-1, 3);
        // The last page is shown so that closing it has to fall back to the page before.
        rlv().smoothScrollToPosition(2);
        waitUntil("page 2 playing", () -> playing(2));
        subscribed(2);
        server.endLive(101);
        confirmClosed();
        waitUntil("room 2 playing", () -> playing(1));
        assertEquals("[1, 2]", ids());
        subscribed(1);
    }

    @Test
    public void tabsRefreshAndLoadMoreLoadTheirOwnPages() throws Exception {
        // This user follows monk 2; eleven copies of room 1 make 13 rooms, of which the first page
        // holds 10.
        String token = token();
        call(token, "follow?monkId=2");
        copyLive(1, 11);
        open(-1, 10);
        loadMore(13);
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        // Load-more is asked again on each poll until the no-data toast appears.
        waitUntil("no more", () -> {
            srl.autoLoadMore();
            return screen.getString(R.string.tips_no_data).equals(toast());
        });
        ((LinearLayout) screen.findViewById(R.id.ll_live_status)).getChildAt(0).performClick();
        // Tab 0 of ll_live_status lists only rooms of followed monks, here room 2.
        waitUntil("followed rooms", () -> ids().equals("[2]"));
        call(token, "follow?monkId=1");
        // After following monk 1, a refresh under that tab must load a full page of 10.
        waitUntil("refreshed", () -> {
            srl.autoRefresh();
            return list().getData().size() == 10;
        });
    }
}
