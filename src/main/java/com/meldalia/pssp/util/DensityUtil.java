/*
 * Converts dp to whole pixels by scaling with the display density and rounding: 10 dp at density
 * 2.75 is 27.5, stored as 28.
 */
package com.meldalia.pssp.util;

import android.content.Context;

/**
 * dp 转 px。
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
