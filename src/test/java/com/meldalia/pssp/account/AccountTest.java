/*
 * Drives the account screens against the test server. Registering hands its phone and password
 * back to the account-login screen, which logs in, stores the session in SpUtils and opens the
 * main screen. AccountLoginActivity and RegisterActivity share the phone, password and submit view
 * ids, so the type and submitAndWaitForToast helpers work on either screen. The error cases check
 * that the server's own message is toasted and that nothing is stored or finished. On
 * LoginActivity, the agreement checkbox gates the WeChat request, and the agreement links and the
 * account-login button each start a new screen.
 */
package com.meldalia.pssp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.AccountLoginActivity;
import com.meldalia.pssp.activity.LoginActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.activity.RegisterActivity;
import com.meldalia.pssp.activity.WebViewActivity;
import com.meldalia.pssp.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


public class AccountTest extends AppTestBase {

    /**
     * Both account screens use the same two field ids, so one helper fills either. An empty string
     * is typed in as it is rather than skipped, which the empty-field cases rely on.
     */
    private void type(Activity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
    }

    /**
     * The wait compares the whole toast text, so it passes only once that exact message is the
     * latest toast.
     */
    private void submitAndWaitForToast(Activity a, String expected) throws InterruptedException {
        a.findViewById(R.id.tv_account_login).performClick();
        waitUntil("toast " + expected, () -> expected.equals(toast()));
    }

    @Test
    public void registerReturnsPhoneAndPasswordThenAccountLoginStoresTheLoginAndOpensMain() throws Exception {
        AccountLoginActivity login = launch(AccountLoginActivity.class);
        // tv_regster starts RegisterActivity for a result. The test takes that intent from the
        // shadow and launches the register screen with it, so the result can later be handed back.
        login.findViewById(R.id.tv_regster).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        RegisterActivity register = launch(RegisterActivity.class, toRegister.intent);
        type(register, "13800000000", "abc123");
        register.findViewById(R.id.tv_account_login).performClick();
        // The register screen finishes only after the server accepts, so isFinishing marks that
        // the reply has come.
        waitUntil("registered", register::isFinishing);
        // The store's first user is the seeded one, so the new account sits at index 1, with the
        // phone number as its username.
        assertTrue(String.valueOf(server.store().getUsers().get(1)).contains("\"username\":\"13800000000\""));

        // Hands the register screen's result code and intent back to the login screen as the
        // platform would on return, and this fills both fields.
        shadowOf(login).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13800000000", text(login, R.id.et_phone));
        assertEquals("abc123", text(login, R.id.et_password));
        // Drops the intents started so far, so nextStarted below sees only the one that the login
        // starts.
        drainStarted();
        login.findViewById(R.id.tv_account_login).performClick();
        waitUntil("logged in", () -> (boolean) SpUtils.get(app, "is_login", false));
        // Id 2 is the new account, one after the seeded user, and the stored token maps to that
        // same id in the server's token table.
        assertEquals(2, (int) SpUtils.get(app, "consumerId", -1));
        assertEquals(Integer.valueOf(2), server.store().getTokens().get((String) SpUtils.get(app, "user_token", "")));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordTakenNameAndEmptyFieldsShowTheServersMessage() throws Exception {
        AccountLoginActivity login = launch(AccountLoginActivity.class);
        type(login, "test", "wrong");
        submitAndWaitForToast(login, "密码错误");
        // empty fields are sent as they are, and the server names the missing one
        type(login, "", "123456");
        submitAndWaitForToast(login, "缺少参数username");
        type(login, "test", "");
        submitAndWaitForToast(login, "缺少参数password");
        // None of the three failures finishes the screen or writes a token, so the empty default
        // still comes back.
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.get(app, "user_token", ""));

        RegisterActivity register = launch(RegisterActivity.class);
        type(register, "test", "abc");
        // The seeded username is already taken, so registering it again gets the server's refusal
        // as a toast.
        submitAndWaitForToast(register, "用户名已存在");
        type(register, "13900000000", "");
        submitAndWaitForToast(register, "缺少参数password");
        assertFalse(register.isFinishing());
        // Only the seeded user is left, so neither failed registration added a row.
        assertEquals(1, server.store().getUsers().size());
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndThenWaitsOnTheSdk() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.ll_wx_login).performClick();
        // With the box unchecked the click stops before any request, so only the toast appears and
        // no dialog exists.
        idle();
        assertEquals("请先同意协议", toast());
        assertNull(ShadowDialog.getLatestDialog());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.ll_wx_login).performClick();
        idle();
        // no WeChat app here: the SDK takes the request and nobody answers
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // The loading dialog stays up because no reply arrives, and no screen is started or
        // finished meanwhile.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("加载中...", ((TextView) wait.findViewById(R.id.tv_message)).getText().toString());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenWebViewAndAccountLoginOpensItsScreen() {
        LoginActivity login = launch(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.tv_agreemt);
        Spanned text = (Spanned) agreement.getText();
        // The agreement text carries two clickable spans, found in text order, one for each
        // document.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"《婆娑世界用户服务协议》", "服务协议", "https://app.example/mobile/xieyi/login_pro.html"},
                {"《隐私政策》", "隐私政策", "https://app.example/mobile/xieyi/yinsi.html"}};
        // For each span, the span must cover its bracketed title, and clicking it must start
        // WebViewActivity with the title and url extras from the same row of expected.
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(agreement);
            Intent web = nextStarted();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][1], web.getStringExtra("title"));
            assertEquals(expected[i][2], web.getStringExtra("url"));
        }
        // The account-login button opens AccountLoginActivity and finishes this chooser screen.
        login.findViewById(R.id.tv_account_login).performClick();
        assertEquals(AccountLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
