package com.meldalia.pssp.books;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;



import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Helpers shared by the books, insights and collections tests. */
abstract class BooksTestBase extends AppTestBase {

    View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Pulls the list down (refresh) or up (load more), as a finger does. */
    void pull(SmartRefreshLayout srl, boolean more) throws InterruptedException {
        waitUntil("list at rest", () -> srl.getState() == RefreshState.None);
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
    }

    int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    Intent started(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent i = nextStarted();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Calls the stand-in server as the logged-in user, outside the app. */
    void call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", (String) SpUtils.get(app, "user_token", ""));
        c.getInputStream().close();
    }

    /** A table of the server's seed data (rows are Gson objects of the server's class loader). */
    @SuppressWarnings("unchecked")
    List<Object> table(String name) throws Exception {
        Field f = server.getClass().getDeclaredField("data");
        f.setAccessible(true);
        return ((Map<String, List<Object>>) f.get(server)).get(name);
    }

    /** Adds n copies of the table's last row, with new ids and names name0, name1, ... */
    void addRows(String table, String idKey, int firstId, String nameKey, String name, int n) throws Exception {
        List<Object> rows = table(table);
        Object seed = rows.get(rows.size() - 1);
        for (int i = 0; i < n; i++) {
            Object o = seed.getClass().getMethod("deepCopy").invoke(seed);
            set(o, idKey, "" + (firstId + i));
            set(o, nameKey, name + i);
            rows.add(o);
        }
    }

    static void set(Object jsonObject, String key, String value) throws Exception {
        jsonObject.getClass().getMethod("addProperty", String.class, String.class).invoke(jsonObject, key, value);
    }
}
