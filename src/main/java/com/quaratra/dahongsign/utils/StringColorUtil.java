/*
 * Builds a SpannableStringBuilder that colors parts of a string, picked by keyword or by index
 * range. Each fill method starts a fresh builder from wholeStr and returns this for chaining into
 * getResult, or null when it colors nothing. Colors are resource IDs resolved through the Context
 * passed to the constructor. One instance holds one result at a time, so a later fill call that
 * builds a new result replaces the earlier one.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.List;

public class StringColorUtil {
    /**
     * Used only to resolve color resource IDs in the fill methods.
     */
    private Context mContext;
    /**
     * Stays null until a fill call builds something; an early null return from a fill method
     * leaves any earlier result in place.
     */
    private SpannableStringBuilder spBuilder;

    public StringColorUtil(Context context) {
        this.mContext = context;
    }

    /**
     * 指定关键字，改变该关键字的颜色
     *
     * @param wholeStr str
     * @return this
     */
    public StringColorUtil fillColor(String wholeStr, String keyStr, int colorRes) {
        // Returns null rather than this, so a chained getResult() call needs a null check whenever
        // either string may be empty or the key absent.
        if (TextUtils.isEmpty(wholeStr) || TextUtils.isEmpty(keyStr)) {
            return null;
        }
        if (wholeStr.contains(keyStr)) {
            // Only the first occurrence is colored: in "Total 12 items" with key "12", start is 6
            // and end is 8.
            int start = wholeStr.indexOf(keyStr);
            int end = start + keyStr.length();
            spBuilder = new SpannableStringBuilder(wholeStr);
            // colorRes is a resource ID, not a packed ARGB value; getColor resolves it and throws
            // Resources.NotFoundException for an unknown ID.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(colorRes));
            // INCLUSIVE_INCLUSIVE lets text inserted later at either edge of the keyword take the
            // same color, unlike the EXCLUSIVE flags the other methods use.
            spBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }
        return null;
    }

    /**
     * 利用在hashmap赋值多个关键字和颜色，改变字符串中各个关键字颜色
     *
     * @param wholeStr    str
     * @param colorKeyMap hashmap，key为关键字，value为颜色
     * @return this
     */
    public StringColorUtil fillColorByStr(String wholeStr, HashMap<String, Integer> colorKeyMap) {
        if (TextUtils.isEmpty(wholeStr)) {
            return null;
        }
        spBuilder = new SpannableStringBuilder(wholeStr);
        // Each non-empty key colors only its first occurrence, keys not found in wholeStr are
        // skipped, and this is returned even if none matched.
        for (String key : colorKeyMap.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (wholeStr.contains(key.toString())) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(colorKeyMap.get(key)));
                int start = wholeStr.indexOf(key.toString());
                int end = start + key.toString().length();
                spBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * 指定字符串中某部分改变颜色
     *
     * @param wholeStr   str
     * @param indexColor list，其中每个元素为KeyStringInfo，其中包括关键字的起始位置，结束位置，维护颜色。
     * @return this
     */
    public StringColorUtil fillColorByIndex(String wholeStr, List<KeyStringInfo> indexColor) {
        if (TextUtils.isEmpty(wholeStr)) {
            return null;
        }
        spBuilder = new SpannableStringBuilder(wholeStr);
        for (KeyStringInfo keyStringInfo : indexColor) {
            // start is inclusive and end is exclusive, as setSpan expects.
            int start = keyStringInfo.getStart();
            int end = keyStringInfo.getEnd();
            // end may equal the length, so the last character can be colored. For "abcde",
            // (0,5) colors "abcde" and (0,4) colors "abcd"; start == end adds an empty span.
            if (start < 0 || end > wholeStr.length() || start > end) {
                continue;
            }
            // getColor here is also a resource ID, resolved the same way as in fillColor.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(keyStringInfo.getColor()));
            spBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the builder itself, so changes made to it show in later calls until a new fill
     * replaces it.
     */
    public SpannableStringBuilder getResult() {
        if (spBuilder != null) {
            return spBuilder;
        }
        return null;
    }

    /**
     * Describes one span for fillColorByIndex: start inclusive, end exclusive, and color as a
     * color resource ID.
     */
    public static class KeyStringInfo {
        int start;
        int end;
        int color;

        public KeyStringInfo(int start, int end, int color) {
            this.start = start;
            this.end = end;
            this.color = color;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
