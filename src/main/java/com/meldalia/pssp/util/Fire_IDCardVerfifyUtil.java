/*
 * Checks an 18-character resident ID number and returns false at the first failure: format and
 * region prefix, then a real past birth date from 1900 on, then the check character computed from
 * the first 17 digits.
 */
package com.meldalia.pssp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验：省份代码、出生日期、校验码。
 */
public class Fire_IDCardVerfifyUtil {
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing lets a lowercase x pass as X.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        // The commas around the prefix force an exact match of one two-digit code in the list.
        if (!id.matches("\\d{17}[\\dX]") || !PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates, such as a 13th month, instead of rolling
        // them over.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum modulo 11 indexes CHECK_CODES: remainder 0 expects '1', and
        // remainder 2 expects 'X'.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }
}
