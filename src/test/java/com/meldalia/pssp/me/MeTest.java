/*
 * Tests the me tab of MainActivity and the screens reached from it against the fake server and the
 * app's stored settings. They cover the profile fields and when they reload, where each entry
 * leads, profile edits, logout, clearing the cache, feedback, messages and customer service. Edit
 * screens started for a result are launched from the started intent, and their result is fed back
 * to the caller by hand. Server records are read and changed through server.store(), always on its
 * first user. List rows here are not laid out by the test, so it waits until the needed view
 * holders exist.
 */
package com.meldalia.pssp.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.AboutActivity;
import com.meldalia.pssp.activity.ClearCacheActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.ModityNickNameActivity;
import com.meldalia.pssp.activity.NotificationActivity;
import com.meldalia.pssp.activity.NotificationDetailActivity;
import com.meldalia.pssp.activity.PersonInfoActivity;
import com.meldalia.pssp.activity.ServiceActivity;
import com.meldalia.pssp.activity.SettingActivity;
import com.meldalia.pssp.activity.SuggestionActivity;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.entity.F4RefreshEntity;
import com.meldalia.pssp.fragment.Fragment4;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.widget.YSDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The me tab and the screens it opens. */
public class MeTest extends AppTestBase {

    /**
     * Takes either an Activity, which is searched from its decor view, or a View searched
     * directly. Any other argument fails the cast.
     */
    private static String text(Object in, int id) {
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The seed user on the server. */
    private static String user(String key) {
        // Reads a field of the first stored user, the account the assertions treat as the
        // logged-in one.
        return server.store().getUsers().get(0).get(key).getAsString();
    }

    private void setUser(String key, String value) {
        // Changes the server copy only; the screen shows the new value after it loads the profile
        // again.
        server.store().getUsers().get(0).addProperty(key, value);
    }

    private View meTab(MainActivity main) throws InterruptedException {
        // Opens the fourth tab, finds the Fragment4 among the activity's fragments and waits for
        // its name to load. If none is found, it fails.
        main.findViewById(R.id.ll_4).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment4) {
                View v = f.getView();
                waitUntil("profile", () -> !text(v, R.id.tv_name).isEmpty());
                return v;
            }
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void meTabShowsTheProfileAndReloadsWhenShownAgainAndOnRefresh() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        View me = meTab(main);
        assertEquals("测试居士", text(me, R.id.tv_name));
        assertEquals("随喜赞叹", text(me, R.id.tv_sign));
        assertEquals("Lv2", text(me, R.id.tv_lv_small));
        assertEquals("Lv2", text(me, R.id.tv_my_lv));
        assertEquals("60", text(me, R.id.tv_my_integral));

        setUser("consumerName", "居士甲");
        // Switching to the first tab and back must load the profile again and show the name
        // changed on the server.
        main.findViewById(R.id.ll_1).performClick();
        idle();
        main.findViewById(R.id.ll_4).performClick();
        waitUntil("reload when shown", () -> "居士甲".equals(text(me, R.id.tv_name)));
        setUser("consumerName", "居士乙");
        // Posting F4RefreshEntity on the default EventBus must also reload the profile without
        // switching tabs.
        EventBus.getDefault().post(new F4RefreshEntity());
        waitUntil("reload on refresh", () -> "居士乙".equals(text(me, R.id.tv_name)));
    }

    @Test
    public void eachMeEntryOpensItsScreenWithItsExtras() throws Exception {
        login();
        View me = meTab(launch(MainActivity.class));
        drainStarted();
        // The two arrays are parallel, 16 entries each: the entry clicked and the short name of
        // the screen it must start.
        int[] ids = {R.id.tv_message, R.id.tv_set, R.id.rl_info, R.id.tv_modity, R.id.tv_gz, R.id.ll_sign_in, R.id.tv_my_integral_to,
                R.id.tv_order, R.id.tv_reserve, R.id.tv_active, R.id.tv_colloct, R.id.tv_my_lv_to, R.id.tv_suggestion, R.id.tv_cache,
                R.id.tv_invite, R.id.tv_service};
        String[] to = {"Notification", "Setting", "PersonInfo", "PersonInfo", "MyFocus", "MyIntegral", "MyIntegral", "MyOrder",
                "MyAppointment", "ParticipateActive", "MyCollectAcitity", "MyLv", "Suggestion", "ClearCache", "Invite", "Service"};
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            idle();
            Intent started = nextStarted();
            // Activity is appended unless the name ends in y. So MyCollectAcitity is expected as
            // it stands, and Notification becomes NotificationActivity.
            assertEquals(".activity." + to[i] + (to[i].endsWith("y") ? "" : "Activity"), started.getComponent().getShortClassName());
            // Both integral entries must pass sign status 0 and the loaded profile.
            if (to[i].equals("MyIntegral")) {
                assertEquals(0, started.getIntExtra("signStatus", -1));
                assertEquals("测试居士", ((ConsumerInfoBean.DataBean) started.getSerializableExtra("consumerInfo")).getConsumerName());
            }
            // The invite screen must receive a list of 2 pictures.
            if (to[i].equals("Invite")) assertEquals(2, started.getStringArrayListExtra("picList").size());
        }
    }

    @Test
    public void nicknameEditedInModityIsSavedAndShownOnProfileAndMeTab() throws Exception {
        login();
        View me = meTab(launch(MainActivity.class));
        drainStarted();
        me.findViewById(R.id.tv_modity).performClick();
        // The intent started by the entry is launched as a real screen to reach the edit flow.
        PersonInfoActivity info = launch(PersonInfoActivity.class, nextStarted());
        View v = info.getWindow().getDecorView();
        waitUntil("profile", () -> "测试居士".equals(text(v, R.id.tv_name)));
        assertEquals("随喜赞叹", text(v, R.id.tv_sign));
        assertEquals("男", text(v, R.id.tv_sex));
        assertEquals("1990-01-01", text(v, R.id.tv_birthday));

        v.findViewById(R.id.tv_name).performClick();
        // The name field is edited through a screen started for a result, and that result is
        // delivered below.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        ModityNickNameActivity modity = launch(ModityNickNameActivity.class, edit.intent);
        assertEquals("修改昵称", text(modity, R.id.tv_title));
        EditText field = modity.findViewById(R.id.et_nick_name);
        assertEquals("测试居士", field.getText().toString());
        field.setText("新昵称");
        modity.findViewById(R.id.tv_submit).performClick();
        waitUntil("saved", modity::isFinishing);
        assertEquals("新昵称", user("consumerName"));
        // The two screens were launched separately, so the edit screen's result code is passed
        // back to the profile by hand. The profile and the me tab must then both show the new
        // name.
        shadowOf(info).receiveResult(edit.intent, shadowOf(modity).getResultCode(), null);
        waitUntil("profile and me tab show it", () -> "新昵称".equals(text(v, R.id.tv_name)) && "新昵称".equals(text(me, R.id.tv_name)));
    }

    @Test
    public void signatureSexAndBirthdayAreSaved() throws Exception {
        login();
        PersonInfoActivity info = launch(PersonInfoActivity.class);
        View v = info.getWindow().getDecorView();
        waitUntil("profile", () -> "随喜赞叹".equals(text(v, R.id.tv_sign)));
        v.findViewById(R.id.tv_sign).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        ModityNickNameActivity modity = launch(ModityNickNameActivity.class, edit.intent);
        // The signature uses the same edit screen as the nickname, told apart by its title.
        assertEquals("个性签名", text(modity, R.id.tv_title));
        ((EditText) modity.findViewById(R.id.et_nick_name)).setText("心安即是归处");
        modity.findViewById(R.id.tv_submit).performClick();
        waitUntil("saved", modity::isFinishing);
        assertEquals("心安即是归处", user("consumeSignature"));

        v.findViewById(R.id.tv_sex).performClick();
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // The second item of the sex dialog is shown as 女 and stored on the server as "1".
        shadowOf(sex).clickOnItem(1);
        waitUntil("sex shown", () -> "女".equals(text(v, R.id.tv_sex)));
        assertEquals("1", user("consumerSex"));

        v.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the stored date is 2000-05-06.
        birthday.updateDate(2000, 4, 6);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("birthday shown", () -> "2000-05-06".equals(text(v, R.id.tv_birthday)));
        assertEquals("2000-05-06", user("consumerBirthday"));
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.tv_about).performClick();
        Activity about = launch(AboutActivity.class, nextStarted());
        assertEquals("婆娑世界", text(about, R.id.tv_app_name));
        assertEquals("版本 V1.0", text(about, R.id.tv_version));
    }

    @Test
    public void logoutClearsAllButYsClosesEveryScreenAndOpensMainLoggedOut() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        SettingActivity setting = launch(SettingActivity.class);
        drainStarted();
        setting.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Logout removes the token, login flag and consumer id, whose default of -1 shows it is
        // gone. The ys flag stays true.
        assertEquals("", SpUtils.get(app, "user_token", ""));
        assertEquals(-1, (int) SpUtils.get(app, "consumerId", -1));
        assertFalse((boolean) SpUtils.get(app, "is_login", false));
        assertTrue((boolean) SpUtils.get(app, "ys", false));
        assertTrue(main.isFinishing() && setting.isFinishing());

        // The main screen started by logout must not show the YSDialog again, since ys was kept.
        MainActivity again = launch(MainActivity.class, nextStarted());
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof YSDialog);
        drainStarted();
        again.findViewById(R.id.ll_4).performClick();
        // A one-slot array lets the lambda keep the intent it found, since lambdas cannot assign
        // to local variables.
        Intent[] next = new Intent[1];
        waitUntil("login asked for", () -> (next[0] = nextStarted()) != null);
        assertEquals(".activity.LoginActivity", next[0].getComponent().getShortClassName());
    }

    private View row(RecyclerView list, int position) {
        // Does not lay out the list, so callers wait until the holder exists; otherwise this
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean unread(RecyclerView list, int position) {
        // A visible tip dot marks an unread message.
        return row(list, position).findViewById(R.id.tv_notification_tip).getVisibility() == View.VISIBLE;
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesItOnConfirm() throws Exception {
        File cached = new File(app.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 3000 bytes to the cache directory so a known size is shown. The expected text
            // comes from Formatter, so it uses the same units and locale as the screen.
            out.write(new byte[3000]);
        }
        ClearCacheActivity cache = launch(ClearCacheActivity.class);
        assertEquals(Formatter.formatFileSize(app, 3000), text(cache, R.id.tv_cache_size));
        cache.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(app, 0), text(cache, R.id.tv_cache_size));
        assertEquals("清除成功", toast());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsTheText() throws Exception {
        login();
        SuggestionActivity suggestion = launch(SuggestionActivity.class);
        // An empty submit must only show a toast, with nothing sent.
        suggestion.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("请输入反馈内容", toast());
        ((EditText) suggestion.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        suggestion.findViewById(R.id.tv_submit).performClick();
        waitUntil("sent", suggestion::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals(1, server.store().getOpinions().size());
        String opinion = String.valueOf(server.store().getOpinions().get(0));
        // The stored opinion must carry both the text and the first user's consumerId of 1.
        assertTrue(opinion, opinion.contains("\"content\":\"希望增加夜间模式\"") && opinion.contains("\"consumerId\":1"));
    }

    @Test
    public void messagesListWithUnreadDotsAndATapMarksReadAndOpensTheDetail() throws Exception {
        login();
        NotificationActivity messages = launch(NotificationActivity.class);
        RecyclerView list = messages.findViewById(R.id.rlv);
        // Waits for all three rows to have holders, since the local row helper does not lay out
        // the list.
        waitUntil("messages", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("活动通知", text(row(list, 0), R.id.tv_name));
        assertEquals("浴佛节法会开放报名。", text(row(list, 0), R.id.tv_content));
        assertTrue(unread(list, 0) && unread(list, 1) && unread(list, 2));

        // Tapping row 0 hides its dot and opens the detail of message 3, the message shown first.
        row(list, 0).performClick();
        idle();
        assertFalse(unread(list, 0));
        Intent detail = nextStarted();
        assertEquals(".activity.NotificationDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(3, detail.getIntExtra("messageId", -1));
        NotificationDetailActivity shown = launch(NotificationDetailActivity.class, detail);
        waitUntil("detail", () -> "活动通知".equals(text(shown, R.id.tv_t)));
        assertEquals("浴佛节法会开放报名。", text(shown, R.id.tv_c));
        assertEquals(1, server.store().getReadMessages().size());
    }

    @Test
    public void refreshShowsWhatTheServerHasReadAndLoadMoreStopsAtTheEnd() throws Exception {
        login();
        NotificationActivity messages = launch(NotificationActivity.class);
        RecyclerView list = messages.findViewById(R.id.rlv);
        waitUntil("messages", () -> list.findViewHolderForAdapterPosition(2) != null);
        // Opening the detail of message 2 directly marks it read on the server while the list
        // still shows it as unread.
        launch(NotificationDetailActivity.class, new Intent(app, NotificationDetailActivity.class).putExtra("messageId", 2));
        waitUntil("read on the server", () -> server.store().getReadMessages().size() == 1);

        SmartRefreshLayout srl = messages.findViewById(R.id.srl);
        srl.autoRefresh();
        // After a refresh only row 1, message 2, loses its dot, so read state comes from the
        // server.
        waitUntil("refreshed", () -> !unread(list, 1));
        assertTrue(unread(list, 0) && unread(list, 2));
        // With all 3 messages loaded, a further load must show the no-more-data toast and add no
        // rows.
        pull(srl, true);
        waitUntil("no more", () -> messages.getString(R.string.tips_no_data).equals(toast()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void customerServiceShowsTheWeChatIdAndCopiesIt() throws Exception {
        ServiceActivity service = launch(ServiceActivity.class);
        // The customer service ID loads into the tv_phone view, and the copy button must put that
        // same ID on the clipboard.
        waitUntil("wechat id", () -> "pssp_kefu".equals(text(service, R.id.tv_phone)));
        service.findViewById(R.id.tv_copy).performClick();
        assertEquals("pssp_kefu", clip());
        assertEquals("复制成功", toast());
    }
}
