/*
 * Checks how BaseObserver routes server replies. Code 200 reaches onSuccess, other codes reach
 * onError with the server's message, and 401 starts LoginActivity without calling either callback.
 * The record helper builds an observer that writes one line into the single-slot result, which
 * starts null in each test and is reset between calls so the wait can tell when a reply arrived.
 */
package com.meldalia.pssp.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.activity.LoginActivity;
import com.meldalia.pssp.activity.MainActivity;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.bean.LoginBean;
import com.meldalia.pssp.http.HttpAction;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class BaseObserverTest extends AppTestBase {
    /**
     * Set from the observer's callbacks and read by the lambdas. An array is used because a local
     * variable captured by these inner classes could not be reassigned.
     */
    private final String[] result = new String[1];

    private <T extends BaseBean> BaseObserver<T> record() {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                result[0] = "success " + t.getCode();
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        };
    }

    private Map<String, String> loginParams(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", "test");
        map.put("password", password);
        return map;
    }

    @Test
    public void code200GoesToOnSuccessAndOtherCodesToOnErrorWithTheServersMessage() throws Exception {
        HttpAction.getInstance().login(loginParams("123456")).subscribe(this.<LoginBean>record());
        waitUntil("login reply", () -> result[0] != null);
        assertEquals("success 200", result[0]);

        result[0] = null;
        HttpAction.getInstance().login(loginParams("wrong")).subscribe(this.<LoginBean>record());
        waitUntil("login reply", () -> result[0] != null);
        // The wrong password gives a code other than 200, so onError gets the server's message
        // text.
        assertEquals("error 密码错误", result[0]);
    }

    @Test
    public void code401OpensLogin() throws Exception {
        // Launches MainActivity and drops what it started, so the next started intent is the one
        // caused by the 401 reply.
        launch(MainActivity.class);
        drainStarted();
        HttpAction.getInstance().consumer_info(new HashMap<>()).subscribe(this.<ConsumerInfoBean>record());
        Intent[] started = new Intent[1];
        waitUntil("login screen", () -> (started[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // Neither callback ran, because the 401 path only opens the login screen.
        assertEquals(null, result[0]);
    }
}
