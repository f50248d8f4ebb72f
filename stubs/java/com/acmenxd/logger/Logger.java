package com.acmenxd.logger;

import android.util.Log;

/**
 * Replacement for acmenxd's Logger, written from this app's callers: hands messages and errors on to
 * android.util.Log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
