package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for SVGAPlayer's SVGAParser: reads the named asset or the url on a background thread and, on
 * the main thread, hands a SVGAVideoEntity to onComplete, or calls onError when nothing could be read.
 * The content is not decoded.
 */
public class SVGAParser {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(final String name, ParseCompletion callback) {
        decode(name, () -> mContext.getAssets().open(name), callback);
    }

    public void decodeFromURL(final URL url, ParseCompletion callback) {
        decode(url.toString(), () -> ((HttpURLConnection) url.openConnection()).getInputStream(), callback);
    }

    private void decode(final String source, final Source opener, final ParseCompletion callback) {
        new Thread(() -> {
            long size = 0;
            try (InputStream in = opener.open()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    size += read;
                }
            } catch (IOException e) {
                size = 0;
            }
            final boolean found = size > 0;
            mMainHandler.post(() -> {
                if (found) {
                    callback.onComplete(new SVGAVideoEntity(source));
                } else {
                    callback.onError();
                }
            });
        }).start();
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
