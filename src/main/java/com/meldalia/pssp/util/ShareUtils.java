/*
 * Shares a web page or an image to WeChat. Each public method starts its own thread, downloads the
 * needed picture with loadBitmap and builds a WXMediaMessage with a thumbnail from thumbData. It
 * then hands the message to send, which wraps it in a SendMessageToWX request for a chat or for
 * Moments and passes it to the IWXAPI from App. Nothing is reported back to the caller.
 */
package com.meldalia.pssp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.meldalia.pssp.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享（网页、图片）。图片先在子线程下载；toSession 为 true 发给好友，false 发朋友圈。
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * Thumbnail width and height in pixels.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * The download is network work and must stay off the main thread. If the thumbnail is missing
     * or fails to load, the page is still sent, just without thumbData.
     */
    public static void wXSceneWeb(final String url, final String title, final boolean toSession, final String thumbUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                Bitmap thumb = loadBitmap(thumbUrl);
                if (thumb != null) {
                    msg.thumbData = thumbData(thumb);
                }
                send("webpage", msg, toSession);
            }
        }).start();
    }

    public static void wXSceneImg(final boolean toSession, final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(imageUrl);
                // Unlike the page share, nothing is sent when the image cannot be loaded.
                if (bitmap == null) {
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                msg.thumbData = thumbData(bitmap);
                send("img", msg, toSession);
            }
        }).start();
    }

    private static void send(String type, WXMediaMessage msg, boolean toSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current time in milliseconds labels each request.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true sends to a chat with a friend, and false posts to Moments.
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        App.getIWXAPI().sendReq(req);
    }

    /**
     * Returns null for a null or empty URL, for any exception while connecting or reading, or when
     * BitmapFactory cannot decode the data. Try-with-resources closes the stream, and finally
     * disconnects the connection.
     */
    private static Bitmap loadBitmap(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "load " + imageUrl, e);
            return null;
        }
    }

    private static byte[] thumbData(Bitmap bitmap) {
        // Scales to a fixed square whatever the source's aspect ratio, then compresses as JPEG at
        // quality 85.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
