/*
 * Robolectric tests of the points-detail screen, driven by rows seeded into the server store and
 * read back through its RecyclerView. Rows arrive in pages through SmartRefreshLayout load-more,
 * and an empty store shows the no-result view. Clicking the second tab hides the details fragment
 * and shows a WebView rules page, whose progress bar follows the chrome client's progress
 * callbacks, which the test fires by hand.
 */
package com.meldalia.pssp.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.IntegralDetailActivity;
import com.meldalia.pssp.fragment.PointsDetailsFragment;
import com.meldalia.pssp.fragment.PointsRulesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class IntegralDetailActivityTest extends AppTestBase {

    /** Adds a points row to the server's store. */
    private static void addDetail(int integral, int status) {
        // The JSON is built by concatenation, so integral and status are bare numbers and
        // integralReason is "r" plus the integral; for example, addDetail(11, 2) stores a row with
        // reason "r11", which the title assertions match.
        server.store().getPointsDetails().add(new Gson().fromJson("{consumerId:1,integral:" + integral + ",integralStatus:" + status
                + ",integralReason:'r" + integral + "',createTime:'2024-01-01 10:00:00',taskType:0}", JsonObject.class));
    }

    @Test
    public void detailsArePagedWithPlusAndMinus() throws Exception {
        login();
        // Eleven rows: values 1 to 10 with status 1 and value 11 with status 2. With the ten rows
        // the first wait expects, this leaves exactly one row for a second page.
        for (int i = 1; i <= 11; i++) addDetail(i, i == 11 ? 2 : 1);
        IntegralDetailActivity a = launch(IntegralDetailActivity.class);
        RecyclerView rows = a.findViewById(R.id.rlv);
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 10);
        idle();
        // The last row added is listed first. Status 2 is shown with a minus sign and status 1
        // with a plus, so row 0 reads "-11" and row 1 reads "+10".
        assertEquals("r11", text(rows, 0, R.id.tv_title));
        assertEquals("-11", text(rows, 0, R.id.tv_num));
        assertEquals("+10", text(rows, 1, R.id.tv_num));

        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        srl.autoLoadMore();
        // The wait also requires state None, because a second autoLoadMore only starts from the
        // None state and would otherwise be ignored.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 11 && srl.getState() == RefreshState.None);
        srl.autoLoadMore();
        // The third page is empty, so the screen toasts that there is no more data and keeps all
        // eleven rows.
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyDetailsShowNoResultAndTheRulesTabShowsThePage() throws Exception {
        login();
        IntegralDetailActivity a = launch(IntegralDetailActivity.class);
        View empty = a.findViewById(R.id.ic_no_result);
        waitUntil("empty view", () -> empty.getVisibility() == View.VISIBLE);

        ((ViewGroup) a.findViewById(R.id.ll_video_status)).getChildAt(1).performClick();
        idle();
        // Each fragment is hidden exactly when it is the details fragment, so after the click only
        // the rules fragment shows.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            assertEquals(f instanceof PointsDetailsFragment, f.isHidden());
        WebView web = a.findViewById(R.id.wv_content);
        ProgressBar bar = a.findViewById(R.id.pb_progress);
        assertEquals(server.baseUrl() + "page/points_rules.html", shadowOf(web).getLastLoadedUrl());
        // Progress below 100 shows the bar with that value; 100 hides it again.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(a.getSupportFragmentManager().getFragments().get(1) instanceof PointsRulesFragment);
    }
}
