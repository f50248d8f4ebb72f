/*
 * Exercises the activities tab of the main screen against the test server: openTab3 launches
 * MainActivity, clicks the third bottom tab and polls until its fragment view exists. That call
 * stores the shared fields main and tab3, so every helper that reads tab3 needs it to have run
 * first. Status tabs are switched by clicking children of ll_active_status, and results are
 * checked by polling the comma-joined row titles. The tests cover tab switching and opening a row,
 * paging with a failed request, the empty view, and reaching the running tab from the home row and
 * the points task. shown is static and is also used by EnrolmentTest.
 */
package com.meldalia.pssp.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.ActiveDetailActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.MyIntegralActivity;
import com.meldalia.pssp.fragment.Fragment1;
import com.meldalia.pssp.fragment.Fragment3;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

public class ActivitiesTabTest extends AppTestBase {
    private MainActivity main;
    private View tab3;

    /** The texts at id of the rows laid out, "?" for a row not laid out. */
    static String shown(RecyclerView rv, int id) {
        // Loops over the adapter's full item count, not only the bound rows, so a row that is off
        // screen shows as "?" and fails an exact match: three items with the last unbound give
        // "a,b,?".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            s.append(i > 0 ? "," : "").append(h == null ? "?" : ((TextView) h.itemView.findViewById(id)).getText());
        }
        return s.toString();
    }

    private View fragment(Class<? extends Fragment> type) {
        // Returns null until a fragment of that type is attached, which lets callers use it as a
        // waitUntil condition.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private void openTab3() throws Exception {
        main = launch(MainActivity.class);
        main.findViewById(R.id.ll_3).performClick();
        // The assignment inside the condition stores tab3 as a side effect of the wait that
        // succeeds.
        waitUntil("activities tab", () -> (tab3 = fragment(Fragment3.class)) != null);
    }

    private RecyclerView rows() {
        return tab3.findViewById(R.id.rlv);
    }

    private void chooseAndWait(int tab, String titles) throws Exception {
        ((LinearLayout) tab3.findViewById(R.id.ll_active_status)).getChildAt(tab).performClick();
        // The expected titles string is also the wait's label, so a timeout names the list that
        // never appeared.
        waitUntil(titles, () -> titles.equals(shown(rows(), R.id.tv_titile)));
    }

    private boolean selected(int tab) {
        LinearLayout t = (LinearLayout) ((LinearLayout) tab3.findViewById(R.id.ll_active_status)).getChildAt(tab);
        // A status tab counts as selected when its second child is VISIBLE.
        return t.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsListRunningUpcomingAndPastAndARowOpensItsDetail() throws Exception {
        openTab3();
        waitUntil("running", () -> "禅修七日营".equals(shown(rows(), R.id.tv_titile)));
        // Tab 1 is expected to hold two activities and tab 2 one; each wait also proves the
        // previous tab's rows were replaced.
        chooseAndWait(1, "浴佛节法会,抄经班");
        chooseAndWait(2, "中秋供灯");
        assertTrue(selected(2) && !selected(0));

        rows().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(ActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The past tab's only row is expected to carry activityId 4 in the detail intent.
        assertEquals(4, detail.getIntExtra("activityId", 0));
    }

    @Test
    public void loadMoreAddsTheNextPageAgainAfterAFailureUntilNoMoreAndRefreshStartsOver() throws Exception {
        List<JsonObject> running = server.t("activities");
        // Eleven copies of the first running activity give 12 rows: a first page of 10 and a
        // second of 2.
        for (int i = 0; i < 11; i++) running.add(running.get(0));
        openTab3();
        SmartRefreshLayout srl = tab3.findViewById(R.id.srl);
        waitUntil("page 1", () -> rows().getAdapter().getItemCount() == 10);

        // The first load-more fails; the count reaches 12 only if the second pull asks for the
        // same page again instead of skipping past it.
        server.failNext("activity_list");
        pull(srl, true);
        pull(srl, true);
        waitUntil("page 2", () -> rows().getAdapter().getItemCount() == 12);
        pull(srl, true);
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        // The third pull finds no further page, so the count stays at 12.
        assertEquals(12, rows().getAdapter().getItemCount());

        pull(srl, false);
        // A refresh drops the loaded pages and starts again from a single page of 10.
        waitUntil("page 1 again", () -> rows().getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyTabShowsNoResultInsteadOfTheLastTabsRows() throws Exception {
        // Removing the only running activity leaves the first tab empty.
        server.t("activities").remove(0);
        openTab3();
        View none = tab3.findViewById(R.id.ic_no_result);
        waitUntil("empty running", () -> none.getVisibility() == View.VISIBLE);
        chooseAndWait(1, "浴佛节法会,抄经班");
        assertEquals(View.GONE, none.getVisibility());

        ((LinearLayout) tab3.findViewById(R.id.ll_active_status)).getChildAt(0).performClick();
        // Going back to the empty tab must show the no-result view and clear the rows of tab 1,
        // not keep them.
        waitUntil("empty running again", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    @Test
    public void homeRowMoreAndThePointsTaskOpenTheRunningTab() throws Exception {
        login();
        openTab3();
        // Tab 1 is chosen first so the later wait proves that the home row's "more" reset the
        // selection to tab 0.
        chooseAndWait(1, "浴佛节法会,抄经班");
        main.findViewById(R.id.ll_1).performClick();
        RecyclerView home = fragment(Fragment1.class).findViewById(R.id.rlv);
        int[] last = new int[1];
        // The last home row must be past the header and have view type 1; the one-element array
        // lets the lambda hand its index out.
        waitUntil("home activity row", () -> (last[0] = home.getAdapter().getItemCount() - 1) > 0
                && home.getAdapter().getItemViewType(last[0]) == 1);
        home.scrollToPosition(last[0]);
        waitUntil("row laid out", () -> home.findViewHolderForAdapterPosition(last[0]) != null);
        home.findViewHolderForAdapterPosition(last[0]).itemView.findViewById(R.id.tv_more).performClick();
        // isShown proves the main screen switched back to the activities tab, not only that its
        // rows loaded.
        waitUntil("running", () -> tab3.isShown() && "禅修七日营".equals(shown(rows(), R.id.tv_titile)));
        assertTrue(selected(0) && !selected(1));

        chooseAndWait(1, "浴佛节法会,抄经班");
        MyIntegralActivity points = launch(MyIntegralActivity.class);
        RecyclerView tasks = points.findViewById(R.id.rlv_task);
        waitUntil("tasks", () -> tasks.getAdapter().getItemCount() > 2);
        tasks.scrollToPosition(2);
        // The third task row is expected to be the 报名活动 task; scrolling first lets it be bound
        // before its text is read.
        waitUntil("task row", () -> shown(tasks, R.id.tv_title).contains("报名活动"));
        tasks.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil("running", () -> "禅修七日营".equals(shown(rows(), R.id.tv_titile)));
        // The task returns to the running tab and finishes the points screen.
        assertTrue(selected(0) && points.isFinishing());
    }
}
