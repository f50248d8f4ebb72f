/*
 * Starts an activity by its class and copies an optional Bundle into the intent's extras; a null
 * bundle adds no extras. The for-result overload needs an Activity, while the others accept any
 * Context.
 */
package com.meldalia.pssp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转，Bundle 作为 extras 传入。
 */
public class IntentUtils {
    public static void toClass(Context context, Class<?> cls) {
        toClass(context, cls, null);
    }

    public static void toClass(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the Application, without
        // FLAG_ACTIVITY_NEW_TASK makes Android throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult, tagged with requestCode.
     */
    public static void toClass(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
