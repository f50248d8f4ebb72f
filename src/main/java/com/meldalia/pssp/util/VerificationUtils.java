/*
 * Checks input formats; matches() tests the whole string, so a +86 prefix fails.
 */
package com.meldalia.pssp.util;

/**
 * 格式校验。
 */
public class VerificationUtils {
    /** 大陆手机号：11 位，1 开头，第二位 3-9。 */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
