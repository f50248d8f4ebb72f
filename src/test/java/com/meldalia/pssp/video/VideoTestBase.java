package com.meldalia.pssp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.App;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.server.StubServer;
import com.meldalia.pssp.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Helpers shared by the video tests: server calls as the logged-in user, seed rows, WeChat requests, rows. */
abstract class VideoTestBase extends AppTestBase {
    final List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();

    /** Calls the server as the stored login does, e.g. call("follow?monkId=3"). */
    void call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("Authorization", SpUtils.get(app, "user_token", "").toString());
        c.getInputStream().close();
    }

    /** Adds copies of seed video row `from` (ids 100..) to the server's video table, until reset. */
    @SuppressWarnings("unchecked")
    void addVideos(int from, int count) throws Exception {
        Field f = StubServer.class.getDeclaredField("data");
        f.setAccessible(true);
        List<Object> videos = ((Map<String, List<Object>>) f.get(server)).get("videos");
        Object row = videos.get(from);
        for (int i = 0; i < count; i++) {
            Object copy = row.getClass().getMethod("deepCopy").invoke(row);
            copy.getClass().getMethod("addProperty", String.class, Number.class).invoke(copy, "videoId", 100 + i);
            videos.add(copy);
        }
    }

    /** Makes App's WeChat API record the requests sent. */
    void recordWeChat() throws Exception {
        Field f = App.class.getDeclaredField("iwxapi");
        f.setAccessible(true);
        f.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? (Object) 0 : null;
        }));
    }

    void drainStarted() {
        while (nextStarted() != null) {
            // drop what opened on its own
        }
    }

    /** Pulls to refresh (or loads more) once the layout is at rest. */
    void pull(SmartRefreshLayout srl, boolean more) throws InterruptedException {
        waitUntil("refresh layout at rest", () -> srl.getState() == RefreshState.None);
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
    }

    /** Shares to a friend, then to Moments, from the dialog that `open` shows; checks each request's scene, link and title. */
    void shareBoth(Runnable open, String link, String title) throws InterruptedException {
        int[] buttons = {R.id.tv_wx, R.id.tv_wxment};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            open.run();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            int n = i + 1;
            waitUntil("share request", () -> sent.size() == n);
            SendMessageToWX.Req req = sent.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals(title, req.message.title);
        }
    }

    View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
