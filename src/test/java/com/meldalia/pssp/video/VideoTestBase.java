package com.meldalia.pssp.video;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers shared by the video tests: seed rows, WeChat shares, rows. */
abstract class VideoTestBase extends AppTestBase {

    /** Adds copies of seed video row `from` (ids 100..) to the server's video table, until reset. */
    void addVideos(int from, int count) {
        List<JsonObject> videos = server.t("videos");
        JsonObject row = videos.get(from);
        for (int i = 0; i < count; i++) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("videoId", 100 + i);
            videos.add(copy);
        }
    }

    /** Shares to a friend, then to Moments, from the dialog that `open` shows; checks each request's scene, link and title. */
    void shareBoth(Runnable open, String link, String title) throws Exception {
        List<BaseReq> sent = recordWeChat();
        int[] buttons = {R.id.tv_wx, R.id.tv_wxment};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            open.run();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            int n = i + 1;
            waitUntil("share request", () -> sent.size() == n);
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(i);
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
