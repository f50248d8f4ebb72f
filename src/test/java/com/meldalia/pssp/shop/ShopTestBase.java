package com.meldalia.pssp.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.AppTestBase;

import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/** Helpers of the shop tests: taps, addresses saved on the stand-in server, started screens. */
@Config(qualifiers = "w480dp-h1000dp")
public abstract class ShopTestBase extends AppTestBase {

    /** ButterKnife drops a second click until the looper has run, as a user's taps are apart. */
    void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void tapRow(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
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
