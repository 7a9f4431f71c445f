/*
 * Checks user input against fixed patterns for mobile numbers, email addresses and all-Chinese
 * text. Every public check goes through isMatch, so null or empty input is always false.
 */
package com.dalsalix.base.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegexUtils {

    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * Covers the basic CJK ideograph range only, so digits, spaces or punctuation make isZh false.
     */
    private static final String REGEX_ZH = "^[\\u4e00-\\u9fa5]+$";

    /**
     * 1开头的11位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * 13x-19x号段的11位手机号
     */
    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    /**
     * 全部为汉字
     */
    public static boolean isZh(CharSequence input) {
        return isMatch(REGEX_ZH, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on every call and needs the whole input to match;
        // e.g. "13812345678" passes both mobile checks, but "12812345678" passes only the simple
        // one.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
