/*
 * Reports whether the device runs Android 10 (API 29) or newer.
 */
package com.meldalia.pssp.util;

import android.os.Build;

/**
 * 系统版本判断。
 */
public class SdkVersionUtils {
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
