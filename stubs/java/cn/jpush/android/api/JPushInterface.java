/*
 * Unlike JPush, which reports the result later, setAliasAndTags here calls the callback before
 * returning, on the caller's thread.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for JPush's JPushInterface: keeps what was set and reaches no push service; setAliasAndTags
 * always succeeds.
 */
public final class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInited;
    private static String sAlias;
    private static Set<String> sTags;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInited = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        sAlias = alias;
        sTags = tags;
        callback.gotResult(0, alias, tags);
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static boolean isInited() {
        return sInited;
    }

    public static String getAlias() {
        return sAlias;
    }

    public static Set<String> getTags() {
        return sTags;
    }
}
