// Stand-in for VerificationCodeView (com.jyn.vcview), not served by any registry here: a row of four one-digit boxes that reports the code typed.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    private static final int NUMBER = 4;
    private final EditText[] boxes = new EditText[NUMBER];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * There are always four boxes, and attrs only reach LinearLayout: the library's own XML
     * attributes, such as box count, size and input type, are ignored here.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUMBER; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < NUMBER) boxes[index + 1].requestFocus();
                    codeChanged();
                }
            });
            // Delete in an empty box clears and focuses the box before it.
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void codeChanged() {
        if (onCodeFinishListener == null) return;
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) content.append(box.getText());
        onCodeFinishListener.onTextChange(this, content.toString());
        if (content.length() == NUMBER) onCodeFinishListener.onComplete(this, content.toString());
    }

    public void setEmpty() {
        for (int i = NUMBER - 1; i >= 0; i--) boxes[i].setText("");
        boxes[0].requestFocus();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
