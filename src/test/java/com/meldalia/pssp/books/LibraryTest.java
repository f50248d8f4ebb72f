/*
 * Exercises the library screens against the test server's books table, which starts with four
 * books. It covers the category strip, paging by pull-up in pages of ten, search by button or
 * keyboard, the no-result view, the reader, and the detail screen with collect, next book and
 * audio playback. Tests that need more books call addRows before launching, because each screen
 * loads on start. Rows are read through the shared row and text helpers. Started screens are
 * checked by the extras of their intents; a test runs such a screen only when it launches the
 * started intent itself.
 */
package com.meldalia.pssp.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LibraryDetailActivity;
import com.meldalia.pssp.activity.LibraryListActivity;
import com.meldalia.pssp.activity.LibraryListSearchActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.lib.view.activity.ReadActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LibraryTest extends BooksTestBase {

    /**
     * Returns a tab's label, plus a trailing underscore when the tab's second child is visible.
     * The selected tab therefore reads as its name followed by _, and the others as the bare name.
     */
    private String tab(ViewGroup tabs, int i) {
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText() + (((ViewGroup) tabs.getChildAt(i)).getChildAt(1).getVisibility() == View.VISIBLE ? "_" : "");
    }

    @Test
    public void categoryStripStartsWithRecommendedAndATabListsItsBooks() throws Exception {
        LibraryListActivity a = launch(LibraryListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        ViewGroup tabs = a.findViewById(R.id.ll_active_status);
        // All four seeded books list under the first tab, which is selected on launch.
        waitUntil("all books", () -> count(rv) == 4);
        assertEquals("推荐_ 经典 开示", tab(tabs, 0) + " " + tab(tabs, 1) + " " + tab(tabs, 2));

        // Choosing the third tab replaces the list with that category's two books, in table order,
        // and moves the marker off the first tab.
        tabs.getChildAt(2).performClick();
        waitUntil("books of 开示", () -> count(rv) == 2);
        assertEquals("推荐 开示_", tab(tabs, 0) + " " + tab(tabs, 2));
        assertEquals("禅修开示", text(rv, 0, R.id.tv_titile));
        assertEquals("惜福开示", text(rv, 1, R.id.tv_titile));

        a.findViewById(R.id.fl_search).performClick();
        started(LibraryListSearchActivity.class);
    }

    @Test
    public void libraryLoadsMorePageByPageRefreshesAndSaysWhenNoMore() throws Exception {
        // Eight added books make twelve in all: page one holds ten, and page two holds two, the
        // last being 新书7.
        addRows("books", "booksId", 10, "booksName", "新书", 8);
        LibraryListActivity a = launch(LibraryListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        waitUntil("page 1", () -> count(rv) == 10);

        // pull with true loads the next page; pull with false refreshes back to page one only.
        pull(srl, true);
        waitUntil("page 2", () -> count(rv) == 12);
        assertEquals("新书7", text(rv, 11, R.id.tv_titile));
        pull(srl, true);
        // A third load finds nothing, so it only toasts and the twelve rows stay.
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(12, count(rv));

        pull(srl, false);
        waitUntil("page 1 again", () -> count(rv) == 10);
    }

    @Test
    public void searchByButtonOrKeyboardAndClearingReloadsAll() throws Exception {
        LibraryListSearchActivity a = launch(LibraryListSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        EditText et = a.findViewById(R.id.et_search);
        waitUntil("all books", () -> count(rv) == 4);

        // Two seeded titles contain this character, and they come back in table order.
        et.setText("经");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil("hits for 经", () -> count(rv) == 2);
        assertEquals("心经", text(rv, 0, R.id.tv_titile));
        assertEquals("金刚经诵读", text(rv, 1, R.id.tv_titile));

        et.setText("禅");
        // The keyboard's search action runs the same query as the search button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("hits for 禅", () -> count(rv) == 1);
        assertEquals("禅修开示", text(rv, 0, R.id.tv_titile));

        // The clear icon shows while the field holds text. Pressing it empties the field, hides
        // the icon and reloads the full list.
        View clear = a.findViewById(R.id.iv_search_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        waitUntil("all books again", () -> count(rv) == 4);
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void searchPagesWithTheTextInTheFieldAndAFailedPageComesAgain() throws Exception {
        // The eleven added books plus the one seeded match make twelve hits for the query, and
        // fifteen books when unfiltered, so both lists start with a full page of ten.
        addRows("books", "booksId", 10, "booksName", "禅", 11);
        LibraryListSearchActivity a = launch(LibraryListSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitUntil("page 1 of all", () -> count(rv) == 10);
        ((EditText) a.findViewById(R.id.et_search)).setText("禅");
        a.findViewById(R.id.tv_search).performClick();
        // Waits on the first title rather than the count, because the search's first page also has
        // ten rows.
        waitUntil("page 1 of 禅", () -> text(rv, 0, R.id.tv_titile).equals("禅修开示"));
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        // The next books_list call fails. The load must end with the rows unchanged, and the
        // following pull must ask for page two again rather than skip it.
        server.failNext("books_list");
        pull(srl, true);
        waitUntil("failed load", () -> srl.getState() == RefreshState.None);
        assertEquals(10, count(rv));

        pull(srl, true);
        waitUntil("page 2 of 禅", () -> count(rv) == 12);
        assertEquals("禅10", text(rv, 11, R.id.tv_titile));
    }

    @Test
    public void searchWithNoHitsShowsTheNoResultViewAndNoRows() throws Exception {
        LibraryListSearchActivity a = launch(LibraryListSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        View noResult = a.findViewById(R.id.ic_no_result);
        waitUntil("all books", () -> count(rv) == 4);

        ((EditText) a.findViewById(R.id.et_search)).setText("没有这本书");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil("no-result view", () -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(0, count(rv));

        a.findViewById(R.id.iv_search_clear).performClick();
        waitUntil("all books again", () -> count(rv) == 4);
        assertEquals(View.GONE, noResult.getVisibility());
    }

    @Test
    public void aTappedBookOpensTheReaderForEBooksAndTheDetailOtherwiseFromHomeAndLibrary() throws Exception {
        LibraryListActivity a = launch(LibraryListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitUntil("all books", () -> count(rv) == 4);
        // Book 1 is an e-book, so it opens ReadActivity with its name and text url on the test
        // server. Position 2 is not, so it opens the detail screen with booksId 3.
        row(rv, 0).performClick();
        Intent read = started(ReadActivity.class);
        assertEquals("心经", read.getStringExtra("booksName"));
        assertEquals(server.baseUrl() + "book/1.txt", read.getStringExtra("booksUrl"));
        row(rv, 2).performClick();
        assertEquals(3, started(LibraryDetailActivity.class).getIntExtra("booksId", -1));

        MainActivity m = launch(MainActivity.class);
        RecyclerView home = m.findViewById(R.id.rlv);
        // The home list mixes row types. The loop walks the rows until one holds the nested
        // library list, whose books then follow the same reader-or-detail rule.
        waitUntil("home rows", () -> count(home) > 3);
        RecyclerView[] books = new RecyclerView[1];
        for (int i = 0; books[0] == null; i++) books[0] = row(home, i).findViewById(R.id.rlv_library);
        row(books[0], 1).performClick();
        read = started(ReadActivity.class);
        assertEquals("禅修开示", read.getStringExtra("booksName"));
        assertEquals(server.baseUrl() + "book/2.txt", read.getStringExtra("booksUrl"));
        row(books[0], 3).performClick();
        assertEquals(4, started(LibraryDetailActivity.class).getIntExtra("booksId", -1));
    }

    @Test
    public void readerShowsTheBooksTextUnderItsName() throws Exception {
        LibraryListSearchActivity a = launch(LibraryListSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rlv);
        waitUntil("all books", () -> count(rv) == 4);
        row(rv, 1).performClick();
        // Launches the reader with the intent the list started, so it gets the same name and url
        // extras.
        ReadActivity r = launch(ReadActivity.class, started(ReadActivity.class));
        TextView content = r.findViewById(R.id.tv_content);
        waitUntil("the text", () -> content.getText().length() > 0);
        // The whole text of book 2's file is shown, with its line breaks, under the book's name.
        assertEquals("第一讲 调身\n端身正坐，放松肩颈。\n第二讲 调息\n数息从一至十。", content.getText().toString());
        assertEquals("禅修开示", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void detailShowsTheBookAndCollectsAndUncollectsIt() throws Exception {
        // Collecting needs a logged-in user.
        login();
        LibraryDetailActivity a = launch(LibraryDetailActivity.class, new Intent(app, LibraryDetailActivity.class).putExtra("booksId", 3));
        TextView name = a.findViewById(R.id.tv_name), collect = a.findViewById(R.id.tv_collect), num = a.findViewById(R.id.tv_collect_num);
        waitUntil("book", () -> "金刚经诵读".equals(name.getText().toString()));
        assertEquals("全经诵读音频。", ((TextView) a.findViewById(R.id.tv_introduce)).getText().toString());
        assertEquals("10次浏览", ((TextView) a.findViewById(R.id.tv_play_times)).getText().toString());
        // Book 3 starts with no collects and shows the play label, which marks it as audio.
        assertEquals("收藏 0人收藏", collect.getText() + " " + num.getText());
        assertEquals("播放", text(a, R.id.tv_read));

        collect.performClick();
        // The selected state flips only after the server replies; then the label and count follow
        // it. The store then holds one collect whose collectType of 1 marks a book.
        waitUntil("collected", () -> collect.isSelected());
        assertEquals("已收藏 1人收藏", collect.getText() + " " + num.getText());
        assertEquals(1, server.store().getCollects().size());
        assertTrue(server.store().getCollects().toString().contains("\"fileId\":3,\"collectType\":1"));

        // A second click removes the collect, and both the label and the store go back to empty.
        collect.performClick();
        waitUntil("uncollected", () -> !collect.isSelected());
        assertEquals("收藏 0人收藏", collect.getText() + " " + num.getText());
        assertEquals(0, server.store().getCollects().size());
    }

    @Test
    public void detailStepsToTheNextBookAndReadsEBooks() throws Exception {
        // Book 1 is an e-book, so its button reads and starts the reader with the same extras the
        // list gives.
        LibraryDetailActivity a = launch(LibraryDetailActivity.class, new Intent(app, LibraryDetailActivity.class).putExtra("booksId", 1));
        TextView name = a.findViewById(R.id.tv_name);
        TextView read = a.findViewById(R.id.tv_read);
        waitUntil("book", () -> "心经".equals(name.getText().toString()));
        assertEquals("阅读", read.getText().toString());
        read.performClick();
        Intent i = started(ReadActivity.class);
        assertEquals("心经", i.getStringExtra("booksName"));
        assertEquals(server.baseUrl() + "book/1.txt", i.getStringExtra("booksUrl"));

        // Next loads book 3, whose button switches to the play label. Pressing next again gets the
        // toast for the last book.
        a.findViewById(R.id.tv_next).performClick();
        waitUntil("next book", () -> "金刚经诵读".equals(name.getText().toString()));
        assertEquals("播放", read.getText().toString());
        a.findViewById(R.id.tv_next).performClick();
        waitUntil("last book", () -> "已是最后一本".equals(toast()));
    }

    @Test
    public void anAudioBookFromTheListPlaysOnItsDetailUntilTheNextBookOrClosing() throws Exception {
        // The added book gives the audio book at position 3 a following book to step to.
        addRows("books", "booksId", 5, "booksName", "新书", 1);
        LibraryListActivity list = launch(LibraryListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rlv);
        waitUntil("all books", () -> count(rv) == 5);
        assertEquals("播放", text(rv, 3, R.id.tv_play));
        row(rv, 3).performClick();
        // Built through a controller rather than launch, so the test can later pause, stop and
        // destroy the screen.
        ActivityController<LibraryDetailActivity> screen = Robolectric.buildActivity(LibraryDetailActivity.class, started(LibraryDetailActivity.class)).setup();
        LibraryDetailActivity a = screen.get();
        TextView name = a.findViewById(R.id.tv_name), play = a.findViewById(R.id.tv_read);
        IjkVideoView player = a.findViewById(R.id.video_view);
        waitUntil("book", () -> "惜福开示".equals(name.getText().toString()));
        assertEquals("播放", play.getText().toString());
        // Play loads the book's media url on the test server into the video view and starts it.
        play.performClick();
        idle();
        assertEquals(server.baseUrl() + "media/b4.mp3", player.getUrl());
        assertTrue(player.isPlaying());

        // Stepping to the next book stops playback. Playing again and then tearing the screen down
        // stops it as well.
        a.findViewById(R.id.tv_next).performClick();
        waitUntil("next book", () -> "新书0".equals(name.getText().toString()));
        assertFalse(player.isPlaying());
        play.performClick();
        assertTrue(player.isPlaying());
        screen.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
