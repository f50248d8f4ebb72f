/*
 * Formats a price with exactly two decimals: 3.5 becomes 3.50.
 */
package com.meldalia.pssp.util;

import java.util.Locale;

/**
 * 金额（元）保留两位小数。
 */
public class PriceUtils {
    public static String format_price(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
