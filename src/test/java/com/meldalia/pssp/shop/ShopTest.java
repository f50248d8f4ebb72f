/*
 * Walks the shop flow from the goods list through goods detail and order submission to the payment
 * screens, running each screen against the test server. Screens are launched one at a time: each
 * test captures the intent a tap started, checks its extras, and launches the next screen from
 * that intent. Orders and addresses are then checked through server.store() as well as on screen.
 * PayTypeActivity is built through pay() so that closePay can destroy it after the test, and the
 * pay-success test relies on that screen still being live when the event is posted.
 */
package com.meldalia.pssp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.AddressActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.MyOrderActivity;
import com.meldalia.pssp.activity.OrderSubmitActivity;
import com.meldalia.pssp.activity.PaySuccessActivity;
import com.meldalia.pssp.activity.PayTypeActivity;
import com.meldalia.pssp.activity.PsspActivity;
import com.meldalia.pssp.activity.PsspProductDetailActivity;
import com.meldalia.pssp.adapter.ImageAdpter;
import com.meldalia.pssp.bean.GoodsInfoBean;
import com.meldalia.pssp.bean.PayBean;
import com.meldalia.pssp.entity.PaySuccessEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class ShopTest extends ShopTestBase {
    /**
     * Set only by pay(); stays null in tests that never open the payment screen, which is why
     * closePay checks for null.
     */
    private ActivityController<PayTypeActivity> payScreen;

    /** Destroyed after the test: a live PayTypeActivity would stay subscribed to EventBus in later tests. */
    private PayTypeActivity pay(Intent intent) {
        // setup() takes the activity through create, start and resume, so by the time pay()
        // returns it is on screen and subscribed.
        payScreen = Robolectric.buildActivity(PayTypeActivity.class, intent).setup();
        idle();
        return payScreen.get();
    }

    @After
    public void closePay() {
        if (payScreen != null) payScreen.destroy();
    }

    /** Opens goods 2 (¥19.99) and taps Buy; returns the intent for OrderSubmitActivity. */
    private Intent buy() throws InterruptedException {
        PsspProductDetailActivity detail = launch(PsspProductDetailActivity.class,
                new Intent(app, PsspProductDetailActivity.class).putExtra("goodsId", 2));
        // The goods name is filled in by the goods_info response, so its text is the sign that
        // loading has finished before Buy is tapped.
        waitUntil("goods_info", () -> text(detail, R.id.tv_name).equals("心经抄经本"));
        click(detail, R.id.tv_buy);
        return started(OrderSubmitActivity.class);
    }

    /** The order screen; with a default address, once address_default has filled it in. */
    private OrderSubmitActivity submitScreen(boolean withDefault) throws InterruptedException {
        // buy() supplies the intent, so the order screen receives the goods that the detail screen
        // put into it.
        OrderSubmitActivity submit = launch(OrderSubmitActivity.class, buy());
        if (withDefault) {
            // The default address arrives in its own request after launch, so a non-empty name
            // means the address has been filled in.
            waitUntil("address_default", () -> text(submit, R.id.tv_name).length() > 0);
        }
        return submit;
    }

    @Test
    public void goodsListOpensDetailWhoseBuyOpensTheOrder() throws Exception {
        PsspActivity list = launch(PsspActivity.class);
        RecyclerView rlv = list.findViewById(R.id.rlv);
        waitUntil("goods_list", () -> rlv.getAdapter().getItemCount() == 4);
        idle();
        // Position 2 is the goods with id 2, priced at ¥19.99, as the intent check below confirms.
        assertEquals("¥19.99", text(rlv, 2, R.id.tv_product_price));
        tapRow(rlv, 2);
        Intent toDetail = started(PsspProductDetailActivity.class);
        assertEquals(2, toDetail.getIntExtra("goodsId", 0));

        PsspProductDetailActivity detail = launch(PsspProductDetailActivity.class, toDetail);
        waitUntil("goods_info", () -> text(detail, R.id.tv_name).equals("心经抄经本"));
        assertEquals("¥19.99", text(detail, R.id.tv_price));
        TextView original = detail.findViewById(R.id.tv_price_1_1_1);
        assertEquals("¥29.99", original.getText().toString());
        // The original price must be drawn with a line through it; checking the paint flag proves
        // this where the text alone could not.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        RecyclerView banner = detail.findViewById(R.id.rlv_product_detail);
        // The banner adapter must hold exactly the one image URL of goods 2, built from the
        // server's base URL.
        assertEquals(Collections.singletonList(server.baseUrl() + "img/goods2.png"), ((ImageAdpter) banner.getAdapter()).getData());

        click(detail, R.id.tv_buy);
        Intent toOrder = started(OrderSubmitActivity.class);
        // The whole goods bean travels as a Serializable extra, so the order screen needs no
        // second request.
        assertEquals(2, ((GoodsInfoBean.DataDTO) toOrder.getSerializableExtra("goodsInfo")).getGoodsId());
        // The detail screen closes itself once the order screen is started.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void goodsLoadMorePastTheEndKeepsTheRowsAndSaysSo() throws Exception {
        PsspActivity list = launch(PsspActivity.class);
        RecyclerView rlv = list.findViewById(R.id.rlv);
        waitUntil("goods_list", () -> rlv.getAdapter().getItemCount() == 4);
        ((SmartRefreshLayout) list.findViewById(R.id.srl)).autoLoadMore();
        // Four goods fill only one page, so asking for more must yield the no-more toast and leave
        // the four rows alone.
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(4, rlv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedGoodsLoadMoreIsAskedForAgain() throws Exception {
        // Ten copies of the first goods bring the catalogue to 14 rows; deepCopy keeps the copies
        // from sharing one JSON object.
        for (int i = 0; i < 10; i++) server.t("goods").add(server.t("goods").get(0).deepCopy());
        PsspActivity list = launch(PsspActivity.class);
        RecyclerView rlv = list.findViewById(R.id.rlv);
        SmartRefreshLayout srl = list.findViewById(R.id.srl);
        // The test expects 11 of the 14 rows on page 1 and the other 3 on page 2.
        waitUntil("page 1", () -> rlv.getAdapter().getItemCount() == 11);
        server.failNext("goods_list");
        // The first pull fails because of failNext and the second one retries. The count can reach
        // 14 only if the failed page is asked for again rather than skipped.
        pull(srl, true);
        pull(srl, true);
        waitUntil("page 2", () -> rlv.getAdapter().getItemCount() == 14);
    }

    @Test
    public void submitWithTheDefaultAddressCreatesTheOrderAndOpensPay() throws Exception {
        login();
        // The last argument marks the default: 1 saves the address as non-default and 0 as the
        // default, so 张三 at street number 2 is the address expected below.
        address("李四", 1, 1);
        address("张三", 2, 0);
        OrderSubmitActivity submit = submitScreen(true);
        assertEquals("张三", text(submit, R.id.tv_name));
        assertEquals("黑龙江省哈尔滨市南岗区学府路2号", text(submit, R.id.tv_address));
        assertEquals(View.GONE, submit.findViewById(R.id.tv_add_address).getVisibility());
        assertEquals("19.99", text(submit, R.id.tv_money));

        // One tap on plus raises the count from 1 to 2, and the total follows as 2 × 19.99 =
        // 39.98.
        click(submit, R.id.tv_add);
        assertEquals("2", text(submit, R.id.tv_product_num));
        assertEquals("39.98", text(submit, R.id.tv_money));
        click(submit, R.id.tv_pay);
        Intent toPay = started(PayTypeActivity.class);
        assertEquals("39.98", toPay.getStringExtra("money"));
        // The server's pay answer is passed on as a Serializable PayBean.Data, so the payment
        // screen can read the prepay id without a request of its own.
        assertEquals("stub_prepay_1", ((PayBean.Data) toPay.getSerializableExtra("payBean")).getPrepayid());
        JsonObject order = server.store().getOrders().get(0);
        // The stored price is in cents: 39.98 is kept as 3998.
        assertEquals(3998, order.get("orderPrice").getAsInt());
        assertEquals(2, order.get("goodsNum").getAsInt());
        assertEquals("张三", order.get("consignee").getAsString());
        assertEquals("黑龙江省哈尔滨市南岗区学府路2号", order.get("consigneeAddress").getAsString());
        // Status 1 is the value the order list shows as 待支付, as the WeChat test checks.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertTrue(submit.isFinishing());
    }

    @Test
    public void countFollowsMinusPlusAndTypingAndNeverDropsBelowOne() throws Exception {
        login();
        OrderSubmitActivity submit = submitScreen(false);
        TextView num = submit.findViewById(R.id.et_num);
        // Typing goes through the text watcher: 5 × 19.99 = 99.95, and after one minus 4 × 19.99 =
        // 79.96.
        num.setText("5");
        assertEquals("5", text(submit, R.id.tv_product_num));
        assertEquals("99.95", text(submit, R.id.tv_money));
        click(submit, R.id.tv_minus);
        assertEquals("4", text(submit, R.id.tv_product_num));
        assertEquals("79.96", text(submit, R.id.tv_money));
        // A typed 0 is replaced by 1 at once, and minus at 1 stays at 1, so the count never drops
        // below one.
        num.setText("0");
        assertEquals("1", num.getText().toString());
        click(submit, R.id.tv_minus);
        assertEquals("1", num.getText().toString());
        // Clearing the field also falls back to 1, and the total returns to the single price of
        // 19.99.
        num.setText("");
        assertEquals("1", num.getText().toString());
        assertEquals("19.99", text(submit, R.id.tv_money));
    }

    @Test
    public void withoutADefaultTheAddressIsPickedFromTheListBeforePaying() throws Exception {
        login();
        address("李四", 1, 1);
        OrderSubmitActivity submit = submitScreen(false);
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_add_address).getVisibility());
        // Paying with no address chosen must stop at a toast and start no screen.
        click(submit, R.id.tv_pay);
        assertEquals("请选择收货地址", toast());

        click(submit, R.id.tv_add_address);
        Intent pick = started(AddressActivity.class);
        AddressActivity addresses = launch(AddressActivity.class, pick);
        RecyclerView rlv = addresses.findViewById(R.id.rlv);
        waitUntil("address_list", () -> rlv.getAdapter().getItemCount() == 1);
        tapRow(rlv, 0);
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // The two screens are launched separately here, so the picker's result intent is handed to
        // the order screen by hand, as the system would deliver it.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(submit, R.id.tv_name));
        assertEquals(View.GONE, submit.findViewById(R.id.tv_add_address).getVisibility());

        click(submit, R.id.tv_pay);
        started(PayTypeActivity.class);
        // The chosen address, not some earlier state, must be the one written into the new order.
        assertEquals("李四", server.store().getOrders().get(0).get("consignee").getAsString());
    }

    @Test
    public void wechatPayIsSentButNothingAnswersSoTheOrderStaysUnpaid() throws Exception {
        login();
        address("张三", 1, 0);
        click(submitScreen(true), R.id.tv_pay);
        PayTypeActivity pay = pay(started(PayTypeActivity.class));
        assertEquals("¥19.99", text(pay, R.id.tv_money));
        // Clears the log so that only entries written by the pay tap below are searched.
        ShadowLog.clear();
        click(pay, R.id.tv_pay);
        boolean sent = false;
        // The WeChat SDK logs under tags starting with MicroMsg.SDK; a sendReq entry shows the
        // payment request reached it.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) sent |= l.tag.startsWith("MicroMsg.SDK") && l.msg.startsWith("sendReq");
        assertTrue("PayReq reached the WeChat SDK", sent);
        // No payment answer comes back, so no success screen may open.
        assertNull(nextStarted());
        // The order stays at status 1, and the list screen still shows it as unpaid.
        assertEquals(1, server.store().getOrders().get(0).get("orderStatus").getAsInt());
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView rlv = orders.findViewById(R.id.rlv);
        waitUntil("order_list", () -> rlv.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("待支付", text(rlv, 0, R.id.tv_order_status));
    }

    @Test
    public void paySuccessEventOpensTheSuccessScreenWhoseButtonsLeadOn() throws Exception {
        login();
        address("张三", 1, 0);
        click(submitScreen(true), R.id.tv_pay);
        // The payment screen is kept open but unused: it has to be alive and subscribed to receive
        // the event posted next.
        pay(started(PayTypeActivity.class));
        // Posting the success event directly stands in for the payment answer, which is what moves
        // the payment screen on to the success screen.
        EventBus.getDefault().post(new PaySuccessEntity());
        Intent toSuccess = started(PaySuccessActivity.class);
        PaySuccessActivity success = launch(PaySuccessActivity.class, toSuccess);
        assertEquals("¥19.99", text(success, R.id.tv_money));
        click(success, R.id.tv_back_home);
        started(MainActivity.class);
        click(success, R.id.tv_to_order);
        started(MyOrderActivity.class);
        // Each button starts its own screen, and going to the orders also closes the success
        // screen.
        assertTrue(success.isFinishing());
    }
}
