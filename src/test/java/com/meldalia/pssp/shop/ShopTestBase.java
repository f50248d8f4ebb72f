package com.meldalia.pssp.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.util.SpUtils;

import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** Helpers of the shop tests: view texts, row taps, calls to the stand-in server and reads of what it holds. */
@Config(qualifiers = "w480dp-h1000dp")
public abstract class ShopTestBase extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** ButterKnife drops a second click until the looper has run, as a user's taps are apart. */
    void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void tapRow(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** What the server holds in one of its store lists (its rows live outside the sandbox). */
    static JsonArray held(List<?> rows) {
        return new Gson().fromJson(rows.toString(), JsonArray.class);
    }

    static JsonObject held(List<?> rows, int i) {
        return held(rows).get(i).getAsJsonObject();
    }

    void call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", (String) SpUtils.get(app, "user_token", ""));
        c.getInputStream().close();
    }

    /** Saves an address of the logged-in user on the server; street "学府路<n>号". */
    void address(String name, int n, int isoffDefault) throws Exception {
        call("post_address?iphone=13800000000&name=" + URLEncoder.encode(name, "UTF-8") + "&cityname="
                + URLEncoder.encode("黑龙江省哈尔滨市南岗区", "UTF-8") + "&address=" + URLEncoder.encode("学府路" + n + "号", "UTF-8")
                + "&isoffDefault=" + isoffDefault);
    }

    Intent started(Class<?> type) throws InterruptedException {
        Intent[] i = new Intent[1];
        waitUntil(type.getSimpleName(), () -> (i[0] = nextStarted()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return i[0];
    }
}
