/*
 * Converts full-width text to half-width, and after a TextView is laid out, checks whether its
 * last line was ellipsized. In that case it shows a companion "more" view and re-sets the text
 * through an HTML parser. dealStr registers a one-shot global-layout listener that reads the
 * Layout and then calls replaceStr. The static isDeal flag is shared by all calls, and once it is
 * set every later listener returns without doing any work.
 */
package com.quaratra.dahongsign.utils;

import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;

public class MyTextUtils {

    /**
     * Set on the first layout pass that reaches the check, and nothing in this class resets it, so
     * only that pass trims text or toggles the more view.
     */
    public static boolean isDeal;

    /**
     * Maps the ideographic space U+3000 to an ASCII space and shifts U+FF01..U+FF5E down by 65248
     * onto ASCII 0x21..0x7E, so full-width A (U+FF21, 65313) becomes 65, 'A'; every other
     * character passes through unchanged.
     */
    public static String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnStr = new String(c);
        return returnStr;
    }

    public static void dealStr(final TextView textView, final TextView tvMore) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per dealStr call, since global
                // layout otherwise fires again on every later layout pass.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (isDeal) {
                    return;
                }
                isDeal = true;
                int ellipsisCount = 0;
                Layout layout = textView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // Only the last line is checked, and a positive count is the number of
                        // characters the layout hid at its end.
                        ellipsisCount = layout.getEllipsisCount(lines - 1);
                    }
                }
                CharSequence charSequence = textView.getText();
                if (ellipsisCount > 0) {
                    tvMore.setVisibility(View.VISIBLE);
                    CharSequence sequenceMore = charSequence.subSequence(charSequence.length() - ellipsisCount, charSequence.length());
                    // Drops the hidden characters: a 100-character text with ellipsisCount 30
                    // keeps its first 70, which then replace the view's text.
                    CharSequence sequenceTail = charSequence.subSequence(0, charSequence.length() - ellipsisCount );
                    sequenceMore.toString();
                    replaceStr(textView, sequenceTail.toString(), true);
                } else {
                    tvMore.setVisibility(View.GONE);
                    // The full text still goes through replaceStr, so both branches end with
                    // HTML-parsed text and centre-vertical gravity.
                    replaceStr(textView, textView.getText().toString(), false);

                }

            }
        });
    }

    public static void replaceStr(TextView textView, String str, boolean isShow) {
        LogUtils.eTag("replaceStr", str);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Html.fromHtml treats str as markup, so tags in it become styled spans and raw markup
        // characters are parsed rather than shown as typed.
        Spanned htmlBuilder = Html.fromHtml("<html><body>" + str + "</body></html>");
        stringBuilder.append(htmlBuilder);

        textView.setText(stringBuilder);
        textView.setGravity(Gravity.CENTER_VERTICAL);

    }
}
