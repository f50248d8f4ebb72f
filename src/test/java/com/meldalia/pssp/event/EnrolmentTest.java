/*
 * Tests the activity detail, enrolment form, ticket and my-events screens against the test
 * server's activity data. open launches a screen with an activityId extra. enrol posts an
 * enrolment directly through call, so a test can start from an enrolled state without using the
 * form. fill types the three form fields and submits them. Assertions read screen texts, started
 * intents, toasts and the server store's enrolment list. Several tests also edit that list in
 * place to set statuses, activity ids or page sizes before a screen loads. showsImage identifies a
 * loaded image by its top-left pixel, which the served test images must match.
 */
package com.meldalia.pssp.event;

import static com.meldalia.pssp.event.ActivitiesTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.ActiveDetailActivity;
import com.meldalia.pssp.activity.EnterActiveActivity;
import com.meldalia.pssp.activity.EnterSucceedActivity;
import com.meldalia.pssp.activity.ParticipateActiveActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

public class EnrolmentTest extends AppTestBase {
    private static final String ID_CARD = "11010519900307451X";

    private static boolean showsImage(ImageView iv, String name) {
        // A drawable that is not a bitmap, such as a placeholder, never matches; the 0xFFFFFF mask
        // drops alpha on both sides, so an opaque pixel can equal the low 24 bits of the name's
        // hashCode.
        return iv.getDrawable() instanceof BitmapDrawable
                && (((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF) == (name.hashCode() & 0xFFFFFF);
    }

    private static View tab(Activity detail, int i) {
        // Child 0 of ll_status shows the content image and child 1 the precautions image.
        return ((LinearLayout) detail.findViewById(R.id.ll_status)).getChildAt(i);
    }

    private <T extends Activity> T open(Class<T> type, int activityId) {
        return launch(type, new Intent(app, type).putExtra("activityId", activityId));
    }

    private void enrol(int activityId) {
        // Enrols the logged-in user with the fixed ID card and phone; tests reuse it to set up a
        // state the form would refuse.
        call("activity_enroll?activityId=" + activityId + "&consumerName=a&identityCard=" + ID_CARD + "&consumerIphone=13800138000");
    }

    private static void fill(EnterActiveActivity form, String name, String id, String phone) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_identification_number)).setText(id);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
        // The click comes after all three texts are set, so validation sees the new values; a
        // reused form just has its fields overwritten.
        form.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void detailShowsTheActivityTabsSwapTheImageAndSignUpOpensTheForm() throws Exception {
        ActiveDetailActivity detail = open(ActiveDetailActivity.class, 1);
        ImageView iv = detail.findViewById(R.id.iv);
        // Waiting for the button label and the content image together means later checks run on a
        // fully loaded detail.
        waitUntil("detail", () -> "立即报名".equals(text(detail, R.id.tv_stop_active)) && showsImage(iv, "act1_content"));
        assertEquals("禅修七日营", text(detail, R.id.tv_name));
        assertEquals("0人已报名", text(detail, R.id.tv_sign_up_num));
        // Both dates are relative to today: sign-up ends three days ahead at 18:00:00 and opened
        // ten days back at 09:00:00.
        assertEquals("截止时间：" + LocalDate.now().plusDays(3) + " 18:00:00", text(detail, R.id.tv_end_date));
        assertEquals("开始报名时间：" + LocalDate.now().minusDays(10) + " 09:00:00", text(detail, R.id.tv_active_start_date));
        assertEquals("活动地点：本寺禅堂", text(detail, R.id.tv_active_location));
        waitUntil("header", () -> ((ImageView) detail.findViewById(R.id.iv_head)).getDrawable() != null);

        tab(detail, 1).performClick();
        waitUntil("precautions", () -> showsImage(iv, "act1_note"));
        tab(detail, 0).performClick();
        waitUntil("content", () -> showsImage(iv, "act1_content"));

        // With no login, an open activity still starts the form with its own id.
        detail.findViewById(R.id.tv_stop_active).performClick();
        Intent form = nextStarted();
        assertEquals(EnterActiveActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("activityId", 0));
    }

    @Test
    public void theButtonFollowsEnrollStatusAndOnlyAnOpenEnrolmentLeadsOn() throws Exception {
        login();
        enrol(1);
        // Each case pairs an activityId with its expected label: activity 1 because enrol(1) ran,
        // 3 and 4 from the server's data.
        String[][] cases = {{"1", "已报名"}, {"3", "停止报名"}, {"4", "活动结束"}};
        for (String[] c : cases) {
            ActiveDetailActivity detail = open(ActiveDetailActivity.class, Integer.parseInt(c[0]));
            waitUntil(c[1], () -> c[1].equals(text(detail, R.id.tv_stop_active)));
            detail.findViewById(R.id.tv_stop_active).performClick();
            // No button state other than an open enrolment starts any screen.
            assertNull(nextStarted());
        }
    }

    @Test
    public void enrolmentIsSentOpensTheTicketAndRefreshesTheDetail() throws Exception {
        login();
        ActiveDetailActivity detail = open(ActiveDetailActivity.class, 1);
        ImageView iv = detail.findViewById(R.id.iv);
        waitUntil("detail", () -> "立即报名".equals(text(detail, R.id.tv_stop_active)));
        // The detail is moved to the precautions tab so that the refresh after enrolling can be
        // seen to return it to the content tab.
        tab(detail, 1).performClick();
        waitUntil("precautions", () -> showsImage(iv, "act1_note"));

        // The form is opened as a separate screen while the detail stays alive, so the detail has
        // to refresh itself after the enrolment.
        EnterActiveActivity form = open(EnterActiveActivity.class, 1);
        fill(form, "张三", ID_CARD, "13800138000");
        Intent[] ticket = new Intent[1];
        waitUntil("ticket", () -> (ticket[0] = nextStarted()) != null);
        assertEquals(EnterSucceedActivity.class.getName(), ticket[0].getComponent().getClassName());
        assertEquals(1, ticket[0].getIntExtra("activityId", 0));
        assertTrue(form.isFinishing());
        List<?> enrolments = server.store().getEnrolments();
        assertEquals(1, enrolments.size());
        Object row = enrolments.get(0);
        // The match is on the serialized JSON, so it depends on field order as well as values;
        // consumerId 1 is the logged-in user.
        assertTrue(row.toString().contains("\"consumerId\":1,\"activityId\":1,\"consumerName\":\"张三\",\"identityCard\":\"" + ID_CARD
                + "\",\"consumerIphone\":\"13800138000\""));

        waitUntil("detail refreshed", () -> "已报名".equals(text(detail, R.id.tv_stop_active)));
        assertEquals("1人已报名", text(detail, R.id.tv_sign_up_num));
        waitUntil("content image", () -> showsImage(iv, "act1_content"));
        // The content tab's second child being VISIBLE marks it as selected again after the
        // refresh.
        assertEquals(View.VISIBLE, ((LinearLayout) tab(detail, 0)).getChildAt(1).getVisibility());
    }

    @Test
    public void eachWrongFieldHasItsOwnToastAndNothingIsSent() throws Exception {
        login();
        EnterActiveActivity form = open(EnterActiveActivity.class, 1);
        // Each case breaks one field: an empty name, an ID card differing only in its last
        // character, and a phone starting 12; each needs its own toast text.
        String[][] cases = {{"", ID_CARD, "13800138000", "请输入姓名"},
                {"张三", "110105199003074511", "13800138000", "请输入正确的身份证号"},
                {"张三", ID_CARD, "12800138000", "请输入正确的手机号"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            waitUntil(c[3], () -> c[3].equals(toast()));
        }
        // After all three refusals the form stays open, no screen was started and the server
        // stored nothing.
        assertFalse(form.isFinishing());
        assertNull(nextStarted());
        assertEquals(0, server.store().getEnrolments().size());
    }

    @Test
    public void aSecondEnrolmentIsRefusedWithTheServersMessage() throws Exception {
        login();
        enrol(1);
        EnterActiveActivity form = open(EnterActiveActivity.class, 1);
        fill(form, "张三", ID_CARD, "13800138000");
        // The refusal toast carries the server's message, and the store still holds only the first
        // enrolment.
        waitUntil("refusal", () -> "您已报名该活动".equals(toast()));
        assertFalse(form.isFinishing());
        assertNull(nextStarted());
        assertEquals(1, server.store().getEnrolments().size());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void ticketShowsTheEnrolmentWithItsQrCodeAndCompleteCloses() throws Exception {
        login();
        enrol(1);
        EnterSucceedActivity ticket = open(EnterSucceedActivity.class, 1);
        waitUntil("ticket", () -> "禅修七日营".equals(text(ticket, R.id.tv_name)));
        assertEquals("PSSP-1-1-1", text(ticket, R.id.tv_no));
        assertEquals("时间：" + LocalDate.now().minusDays(1) + " 09:00:00", text(ticket, R.id.tv_active_date));
        assertEquals("地址：本寺禅堂", text(ticket, R.id.tv_address));
        assertEquals("待参与", text(ticket, R.id.tv_active_status));
        Bitmap qr = ((BitmapDrawable) ((ImageView) ticket.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // Under the xxhdpi qualifier the QR bitmap is expected to be 522 pixels square.
        assertEquals(522, qr.getWidth());
        // The ARGB pixels are copied out so zxing can decode the bitmap; the test passes only if
        // the code encodes the ticket number shown in tv_no.
        int[] px = new int[522 * 522];
        qr.getPixels(px, 0, 522, 0, 0, 522, 522);
        assertEquals("PSSP-1-1-1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(522, 522, px)))).getText());

        ticket.findViewById(R.id.tv_complete).performClick();
        // Complete finishes the ticket screen.
        assertTrue(ticket.isFinishing());
    }

    @Test
    public void ticketStatusFollowsTheEnrolmentAndAMissingOneIsToasted() throws Exception {
        login();
        // Activity 2 has no enrolment, so the ticket toasts and leaves the name empty.
        EnterSucceedActivity none = open(EnterSucceedActivity.class, 2);
        waitUntil("missing", () -> "未报名该活动".equals(toast()));
        assertEquals("", text(none, R.id.tv_name));

        enrol(1);
        // activityStatus 0, 1 and 2 map to these labels in order; the stored row is changed before
        // each launch, so each new ticket reads the new value.
        String[] status = {"审核中", "待参与", "报名失败"};
        for (int s = 0; s < 3; s++) {
            server.store().getEnrolments().get(0).addProperty("activityStatus", s);
            EnterSucceedActivity ticket = open(EnterSucceedActivity.class, 1);
            String expected = status[s];
            waitUntil(expected, () -> expected.equals(text(ticket, R.id.tv_active_status)));
        }
    }

    @Test
    public void myEventsListTheEnrolmentsAndDetailOpensTheTicket() throws Exception {
        login();
        enrol(1);
        enrol(2);
        // Moving the first enrolment to activity 4 makes the list hold activities 2 and 4.
        server.store().getEnrolments().get(0).addProperty("activityId", 4);
        ParticipateActiveActivity mine = launch(ParticipateActiveActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rlv);
        waitUntil("rows", () -> "浴佛节法会,中秋供灯".equals(shown(rv, R.id.tv_name)));
        assertEquals("待参与,已结束", shown(rv, R.id.tv_active_status));

        // Row 1 is activity 4, so its detail link starts the ticket with that id.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_detail).performClick();
        Intent ticket = nextStarted();
        assertEquals(EnterSucceedActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(4, ticket.getIntExtra("activityId", 0));
    }

    @Test
    public void myEventsPageTenAtATimeAndNoneShowsNoResult() throws Exception {
        login();
        ParticipateActiveActivity empty = launch(ParticipateActiveActivity.class);
        // With no enrolments, the no-result view is shown.
        waitUntil("no result", () -> empty.findViewById(R.id.ic_no_result).getVisibility() == View.VISIBLE);

        enrol(1);
        List<JsonObject> enrolments = server.store().getEnrolments();
        // Twelve copies of one enrolment give a page of 10 and a second page of 2; a third
        // load-more finds nothing and toasts.
        for (int i = 0; i < 11; i++) enrolments.add(enrolments.get(0));
        ParticipateActiveActivity mine = launch(ParticipateActiveActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rlv);
        SmartRefreshLayout srl = mine.findViewById(R.id.srl);
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 10);
        pull(srl, true);
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 12);
        pull(srl, true);
        waitUntil("no more", () -> "没有更多数据了".equals(toast()));
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
