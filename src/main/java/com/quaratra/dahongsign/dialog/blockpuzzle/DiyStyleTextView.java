/*
 * Styles a TextView's text by coloring every match of a regex. The overridden setText passes the
 * text through the private helper with textBool false. The helper only builds and returns the
 * styled text, and the framework call stores it. The regex and color come from setColorRegex.
 * While the regex is empty, text passes through without spans.
 */
package com.quaratra.dahongsign.dialog.blockpuzzle;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiyStyleTextView extends AppCompatTextView {

    /**
     * Empty by default, which makes setText add no spans.
     */
    private String colorRegex = "";
    private int color = 0;
    /**
     * Parallel lists: entry i holds the start index and the matched text of the i-th match. Both
     * are cleared before each scan.
     */
    private ArrayList<Integer> indexArr = new ArrayList<>();
    private ArrayList<String> strArr = new ArrayList<>();


    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DiyStyleTextView setColorRegex(String arg, int color) {
        this.colorRegex = arg;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call setText before this class's fields are initialized.
        // colorRegex is then null, which TextUtils.isEmpty treats as empty, so the lists are not
        // touched.
        super.setText(setText(text, false), type);
    }

    private CharSequence setText(CharSequence text, Boolean textBool) {
        if (TextUtils.isEmpty(text)) {
            if (textBool) {
                super.setText(text);
            }
            return text;
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(colorRegex)) {
                indexArr.clear();
                strArr.clear();
                Pattern p = Pattern.compile(colorRegex);
                Matcher m = p.matcher(text);
                // With regex "\\d+" on "code 42 in 7", strArr becomes ["42", "7"] and indexArr
                // becomes [5, 11]. The spans then cover 5–7 and 11–12.
                while (m.find()) {
                    strArr.add(m.group());
                    indexArr.add(m.start());
                }
                for (int i = 0; i < indexArr.size(); i++) {
                    int startIndex = indexArr.get(i);
                    String endIndexStr = strArr.get(i);
                    int endIndex = startIndex + endIndexStr.length();
                    // With exclusive bounds, text typed at either edge of a match does not take
                    // the color.
                    ssb.setSpan(new TextViewClickSpan(endIndexStr), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (textBool) {
                super.setText(ssb);
            }
            return ssb;
        }
    }

    /**
     * Clicks do nothing. super.updateDrawState applies ClickableSpan's link styling, including
     * underline, and the color field then replaces the link color.
     */
    private class TextViewClickSpan extends ClickableSpan {

        public TextViewClickSpan(String size) {}

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
        }
    }
}
