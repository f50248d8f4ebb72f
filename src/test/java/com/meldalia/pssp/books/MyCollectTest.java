/*
 * Checks the my-collections screen, whose three tabs list collected books, videos and insights.
 * The collects come from server calls made before launch or from the book detail screen.
 * collectType 1, 2 and 3 select book, video and insight, and row view types 1 and 2 mark video and
 * insight rows. Each row opens its detail screen with its id. Collects made elsewhere show up in
 * the list only after a pull-to-refresh.
 */
package com.meldalia.pssp.books;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LibraryDetailActivity;
import com.meldalia.pssp.activity.MyCollectAcitity;
import com.meldalia.pssp.activity.SentimentWebViewActivity;
import com.meldalia.pssp.activity.VideoDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MyCollectTest extends BooksTestBase {

    @Test
    public void threeTabsListBooksVideosAndInsightsAndRowsOpenThem() throws Exception {
        login();
        // Collects book 1, video 3 and insight 2 for the logged-in user before the screen loads,
        // one item for each tab.
        call("collect?fileId=1&collectType=1");
        call("collect?fileId=3&collectType=2");
        call("collect?fileId=2&collectType=3");
        MyCollectAcitity a = launch(MyCollectAcitity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        ViewGroup tabs = a.findViewById(R.id.ll_collect_status);
        waitUntil("books", () -> count(rv) == 1);
        assertEquals("心经 1人收藏", text(rv, 0, R.id.tv_titile) + " " + text(rv, 0, R.id.tv_pre));
        row(rv, 0).performClick();
        assertEquals(1, started(LibraryDetailActivity.class).getIntExtra("booksId", -1));

        tabs.getChildAt(1).performClick();
        // Waits on the first row's view type, not the count, because every tab here has exactly
        // one row.
        waitUntil("videos", () -> rv.getAdapter().getItemViewType(0) == 1);
        assertEquals("一分钟禅", text(rv, 0, R.id.tv_title));
        row(rv, 0).performClick();
        assertEquals(3, started(VideoDetailActivity.class).getIntExtra("videoId", -1));

        tabs.getChildAt(2).performClick();
        waitUntil("insights", () -> rv.getAdapter().getItemViewType(0) == 2);
        assertEquals("放生的意义", text(rv, 0, R.id.tv_title));
        row(rv, 0).performClick();
        assertEquals(2, started(SentimentWebViewActivity.class).getIntExtra("perceptionId", -1));

        // The insights tab has no further page, so a load-more only toasts and the single row
        // stays.
        pull(a.findViewById(R.id.srl), true);
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(1, count(rv));
    }

    @Test
    public void collectedElsewhereAppearsAndUncollectedIsGone() throws Exception {
        login();
        MyCollectAcitity a = launch(MyCollectAcitity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        View noResult = a.findViewById(R.id.ic_no_result);
        // With nothing collected yet, the screen shows its no-result view.
        waitUntil("nothing collected", () -> noResult.getVisibility() == View.VISIBLE);

        LibraryDetailActivity d = launch(LibraryDetailActivity.class, new Intent(app, LibraryDetailActivity.class).putExtra("booksId", 3));
        TextView collect = d.findViewById(R.id.tv_collect);
        TextView collectNum = d.findViewById(R.id.tv_collect_num);
        // Waits for the count text to appear, which shows the book has loaded, before collecting
        // it.
        waitUntil("book", () -> collectNum.length() > 0);
        collect.performClick();
        waitUntil("collected", collect::isSelected);
        // The open list does not change on its own. A refresh brings in the new collect here, and
        // the removal further down.
        pull(srl, false);
        waitUntil("row", () -> count(rv) == 1);
        assertEquals("金刚经诵读", text(rv, 0, R.id.tv_titile));
        assertEquals(View.GONE, noResult.getVisibility());

        collect.performClick();
        waitUntil("uncollected", () -> !collect.isSelected());
        pull(srl, false);
        waitUntil("no-result view", () -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(0, count(rv));
    }
}
