/*
 * Tests the insight list and article screen: paging with a failed page, the article's fields and
 * cleaned body, the collect and star toggles, and sharing through the WeChat SDK. open launches an
 * article by perceptionId and waits until its title shows, which marks it as loaded. recordWeChat
 * captures every request sent to the SDK, so each share can be checked for scene, title and link.
 * The server's share count is then read back from its perceptions table.
 */
package com.meldalia.pssp.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.SentimentListActivity;
import com.meldalia.pssp.activity.SentimentWebViewActivity;
import com.meldalia.pssp.widget.SentimentShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

public class SentimentTest extends BooksTestBase {

    private SentimentWebViewActivity open(int perceptionId, String title) throws InterruptedException {
        SentimentWebViewActivity a = launch(SentimentWebViewActivity.class, new Intent(app, SentimentWebViewActivity.class).putExtra("perceptionId", perceptionId));
        waitUntil("article", () -> title.equals(text(a, R.id.tv_sentment_title)));
        return a;
    }

    @Test
    public void listPagesAFailedPageComesAgainAndATapOpensTheArticle() throws Exception {
        // The three seeded articles plus nine added ones make twelve: ten on page one, and two on
        // page two ending with 感悟8.
        addRows("perceptions", "perceptionId", 10, "title", "感悟", 9);
        SentimentListActivity a = launch(SentimentListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        waitUntil("page 1", () -> count(rv) == 10);
        assertEquals("一杯茶的功夫", text(rv, 0, R.id.tv_titile));
        // The next perception_list call fails. The rows must stay at ten, and the next pull must
        // fetch page two.
        server.failNext("perception_list");
        pull(srl, true);
        waitUntil("failed load", () -> srl.getState() == RefreshState.None);
        assertEquals(10, count(rv));
        pull(srl, true);
        waitUntil("page 2", () -> count(rv) == 12);
        assertEquals("感悟8", text(rv, 11, R.id.tv_titile));
        pull(srl, true);
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));

        row(rv, 1).performClick();
        assertEquals(2, started(SentimentWebViewActivity.class).getIntExtra("perceptionId", -1));
    }

    @Test
    public void articleShowsItsInfoAndItsBodyCleaned() throws Exception {
        // Gives the first article a body holding an event handler, a script and a fixed-size
        // image, to see what the screen strips and rewrites.
        server.t("perceptions").get(0).addProperty("perceptionDetails",
                "<p onclick=\"steal()\">泡茶</p><script>steal()</script><img src=\"" + server.baseUrl() + "img/t.png\" width=\"800\" height=\"600\">");
        SentimentWebViewActivity a = open(1, "一杯茶的功夫");
        assertEquals("明觉法师", text(a, R.id.tv_name));
        // The seeded article is dated two days back at ten o'clock, so the expected text is built
        // from today's date.
        assertEquals(LocalDate.now().minusDays(2) + " 10:00:00", text(a, R.id.tv_date));
        // Share, collect and star counts, in that order. The article starts with two stars.
        assertEquals("0 0 2", text(a, R.id.tv_sentiment_share_num) + " " + text(a, R.id.tv_sentiment_collect_num) + " " + text(a, R.id.tv_sentiment_star_num));

        // The body reaches the WebView through loadDataWithBaseURL. The handler and the script are
        // gone, and the image size becomes full width with automatic height.
        String html = shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>泡茶</p>"));
        assertTrue(html, html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html, html.contains("steal"));
    }

    @Test
    public void collectAndStarGoOnAndOffWithTheirCounts() throws Exception {
        login();
        SentimentWebViewActivity a = open(3, "雨中禅");
        CheckBox collect = a.findViewById(R.id.iv_sentiment_collect), star = a.findViewById(R.id.iv_sentiment_star);

        // collectType 3 marks an insight. The count goes from 0 to 1 and back, and the store
        // empties again.
        collect.performClick();
        waitUntil("collected", collect::isSelected);
        assertEquals("1", text(a, R.id.tv_sentiment_collect_num));
        assertTrue(server.store().getCollects().toString().contains("\"fileId\":3,\"collectType\":3"));
        collect.performClick();
        waitUntil("uncollected", () -> !collect.isSelected());
        assertEquals("0", text(a, R.id.tv_sentiment_collect_num));
        assertEquals(0, server.store().getCollects().size());

        // Starring raises the count from 2 to 2 only after the reply, then shows 2; the store
        // holds this star with starType 3, and unstarring drops the count to 1 and empties the
        // store.
        star.performClick();
        waitUntil("starred", star::isSelected);
        assertEquals("2", text(a, R.id.tv_sentiment_star_num));
        assertTrue(server.store().getStars().toString().contains("\"fileId\":3,\"starType\":3"));
        star.performClick();
        waitUntil("unstarred", () -> !star.isSelected());
        assertEquals("1", text(a, R.id.tv_sentiment_star_num));
        assertEquals(0, server.store().getStars().size());
    }

    @Test
    public void shareGoesToAFriendOrMomentsThroughTheSdkAndCopiesTheLink() throws Exception {
        List<BaseReq> sent = recordWeChat();
        SentimentWebViewActivity a = open(2, "放生的意义");
        String link = "https://share.example/sp_mobile/perception?perceptionId=2";

        // Pairs of share button id and the scene expected for it: a friend chat, then moments.
        int[] buttonsAndScenes = {R.id.tv_wx, SendMessageToWX.Req.WXSceneSession, R.id.tv_wxment, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < buttonsAndScenes.length; i += 2) {
            a.findViewById(R.id.iv_sentiment_share).performClick();
            ShadowDialog.getLatestDialog().findViewById(buttonsAndScenes[i]).performClick();
            // n is how many requests should have been sent after this share, 1 and then 2.
            int n = i / 2 + 1;
            waitUntil("sent", () -> sent.size() == n);
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(n - 1);
            assertEquals(buttonsAndScenes[i + 1], req.scene);
            assertEquals("放生的意义", req.message.title);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        // Each share raises the count, so after both the screen and the server row for article 2
        // show 2.
        waitUntil("both shares counted", () -> "2".equals(text(a, R.id.tv_sentiment_share_num)));
        assertEquals(2, server.t("perceptions").get(1).get("shareNum").getAsInt());

        a.findViewById(R.id.iv_sentiment_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Copy closes the dialog, puts the share link on the clipboard and toasts a confirmation.
        d.findViewById(R.id.tv_copy).performClick();
        assertFalse(d.isShowing());
        assertEquals(link, clip());
        assertEquals("复制成功", toast());
    }

    @Test
    public void shareOffersNothingWhenTheArticleFailedToLoad() throws Exception {
        // When the article's info call fails, pressing share opens no share dialog.
        server.failNext("perception_info");
        SentimentWebViewActivity a = launch(SentimentWebViewActivity.class, new Intent(app, SentimentWebViewActivity.class).putExtra("perceptionId", 2));
        waitUntil("error toast", () -> toast() != null);
        a.findViewById(R.id.iv_sentiment_share).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof SentimentShareDialog);
    }
}
