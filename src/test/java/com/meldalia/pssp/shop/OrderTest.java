/*
 * Checks the order list and order detail screens against the test server. Each test logs in and
 * creates orders directly on the server, then opens MyOrderActivity and waits for its RecyclerView
 * to fill before reading row text. The first test follows one order from its list row to the
 * detail screen, launching the detail with the very intent the row tap started. The second covers
 * the empty view, pages of ten rows, the retry of a failed page and the end-of-list toast.
 */
package com.meldalia.pssp.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.MyOrderActivity;
import com.meldalia.pssp.activity.OrderDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.net.URLEncoder;

public class OrderTest extends ShopTestBase {

    /** Orders goods 2 (¥19.99) as the order screen does. */
    private void order(int num) throws Exception {
        // The price is sent in cents, so the unit price times the count: order(2) sends
        // orderPrice=3998, which the screens later show as 39.98.
        call("pay?goodsId=2&goodsNum=" + num + "&orderPrice=" + 1999 * num + "&consignee=" + URLEncoder.encode("张三", "UTF-8")
                + "&consigneePhone=13800000000&consigneeAddress=" + URLEncoder.encode("南岗区学府路1号", "UTF-8"));
    }

    @Test
    public void myOrdersListsTheOrderAndATapShowsItsDetailWithThePicture() throws Exception {
        login();
        order(2);
        MyOrderActivity list = launch(MyOrderActivity.class);
        RecyclerView rlv = list.findViewById(R.id.rlv);
        // The list loads asynchronously, so the test polls until the adapter holds the one order
        // before it touches any row.
        waitUntil("order_list", () -> rlv.getAdapter().getItemCount() == 1);
        // Lets the rows be bound after the count changes, so the text reads below find a row view
        // at position 0.
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.ic_no_result).getVisibility());
        assertEquals("待支付", text(rlv, 0, R.id.tv_order_status));
        assertEquals("心经抄经本", text(rlv, 0, R.id.tv_title));
        assertEquals("共2件商品", text(rlv, 0, R.id.tv_product_num));
        assertEquals("39.98", text(rlv, 0, R.id.tv_price));
        tapRow(rlv, 0);
        Intent toDetail = started(OrderDetailActivity.class);
        // The first order stored on a fresh server is expected to get id 1, and the row tap must
        // pass it on as an int extra.
        assertEquals(1, toDetail.getIntExtra("orderId", 0));

        // Launching with the captured intent rather than a new one proves the row tap alone
        // carries what the detail needs.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, toDetail);
        waitUntil("order_info", () -> text(detail, R.id.tv_name).equals("张三"));
        assertEquals("预计2天内发货", text(detail, R.id.tv_title));
        assertEquals("13800000000", text(detail, R.id.tv_phone));
        assertEquals("南岗区学府路1号", text(detail, R.id.tv_address));
        assertEquals("心经抄经本", text(detail, R.id.tv_title_));
        assertEquals("x2", text(detail, R.id.tv_num));
        assertEquals("39.98", text(detail, R.id.tv_price));
        ImageView pic = detail.findViewById(R.id.riv_pic);
        // The picture loads after the text, so waiting for a BitmapDrawable proves the goods image
        // was actually fetched and decoded.
        waitUntil("goods picture", () -> pic.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void ordersComeTenAPageNewestFirstAFailedPageComesAgainAndNoneShowsTheEmptyView() throws Exception {
        login();
        MyOrderActivity empty = launch(MyOrderActivity.class);
        // With no orders yet, the list must switch to the empty view instead of showing an empty
        // RecyclerView.
        waitUntil("empty view", () -> empty.findViewById(R.id.ic_no_result).getVisibility() == View.VISIBLE);

        // Order i holds i items, so the newest order has 12 and the oldest has 1.
        for (int i = 1; i <= 12; i++) order(i);
        MyOrderActivity list = launch(MyOrderActivity.class);
        RecyclerView rlv = list.findViewById(R.id.rlv);
        SmartRefreshLayout srl = list.findViewById(R.id.srl);
        waitUntil("page 1", () -> rlv.getAdapter().getItemCount() == 10);
        idle();
        // Row 0 showing 12 items proves the list is newest first; oldest first would show 1 here.
        assertEquals("共12件商品", text(rlv, 0, R.id.tv_product_num));
        // Makes only the next order_list request fail, so the load-more below fails once and the
        // retry after it succeeds.
        server.failNext("order_list");
        pull(srl, true);
        waitUntil("failed load", () -> srl.getState() == RefreshState.None);
        // A failed page must leave the first ten rows in place rather than clearing them or adding
        // partial rows.
        assertEquals(10, rlv.getAdapter().getItemCount());
        srl.autoLoadMore();
        // The retry asks for page 2 again instead of skipping it, so the last two orders arrive
        // and the count reaches 12.
        waitUntil("page 2", () -> rlv.getAdapter().getItemCount() == 12);
        waitUntil("load more done", () -> srl.getState() == RefreshState.None);
        srl.autoLoadMore();
        // A third page is empty, so the list reports the end with a toast and keeps its 12 rows.
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(12, rlv.getAdapter().getItemCount());
    }
}
