/*
 * Tracks activities in one static list so that callers can finish them all at once; callers add
 * and remove entries themselves.
 */
package com.meldalia.pssp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已创建的 Activity，按创建顺序保存。
 */
public class AppManager {
    public static List<Activity> mActivityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes a single occurrence, so an activity added twice stays listed once.
        mActivityList.remove(activity);
    }

    public static void finishAllActivity() {
        // Loops over a copy, so the list may change during the loop without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }
}
