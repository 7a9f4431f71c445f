/*
 * Display-string helpers: masking a range with asterisks, sizing currency and discount text with
 * AbsoluteSizeSpan through Utils.sp2px, and decoding Base64 image data into a Bitmap.
 */
package com.dalsalix.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;

/**
 * 字符串格式化
 */
public class StringUtils {

    /**
     * 把[start, end)之间的字符替换成*，如手机号138****5678
     */
    public static String getStarString(String content, int start, int end) {
        // Empty content or an out-of-range or empty span returns content unchanged instead of
        // throwing; e.g. start 3, end 3 returns the input as is.
        if (TextUtils.isEmpty(content) || start < 0 || start >= end || end > content.length()) {
            return content;
        }
        // Example: "13812345678" with 3 and 7 keeps "138", appends four stars, then "5678", giving
        // 138****5678.
        StringBuilder builder = new StringBuilder(content.substring(0, start));
        for (int i = start; i < end; i++) {
            builder.append('*');
        }
        return builder.append(content.substring(end)).toString();
    }

    /**
     * 价格：¥和小数部分用小字号，整数部分用大字号(sp)
     */
    public static CharSequence makeFormatPrice(String price, int bigSp, int smallSp) {
        SpannableString spannable = new SpannableString("¥" + price);
        // Indices refer to the text with the ¥ prefix; e.g. "¥12.50" has the point at 3, so ¥ is
        // small, "12" big over [1,3) and ".50" small over [3,6).
        int point = spannable.toString().indexOf('.');
        int integerEnd = point < 0 ? spannable.length() : point;
        spannable.setSpan(new AbsoluteSizeSpan(Utils.sp2px(smallSp)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(Utils.sp2px(bigSp)), 1, integerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A price with no point is big from index 1 to the end, so no trailing small span is
        // added.
        if (integerEnd < spannable.length()) {
            spannable.setSpan(new AbsoluteSizeSpan(Utils.sp2px(smallSp)), integerEnd, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 折扣：整数部分大字号，小数部分小字号(sp)，如8.5
     */
    public static CharSequence makeFormatRebate(String rebate, int bigSp, int smallSp) {
        SpannableString spannable = new SpannableString(rebate);
        int point = rebate.indexOf('.');
        // Example: "8.5" has the point at 1, so "8" is big over [0,1) and ".5" small over [1,3).
        spannable.setSpan(new AbsoluteSizeSpan(Utils.sp2px(bigSp)), 0, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(Utils.sp2px(smallSp)), point, rebate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Bitmap base64ToBitmap(String base64) {
        // DEFAULT accepts line breaks in the input; decodeByteArray returns null when the bytes
        // are not a decodable image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
