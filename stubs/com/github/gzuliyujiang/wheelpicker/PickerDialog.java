// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: the bottom dialog the pickers share, a cancel / title / OK bar over a body.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PickerDialog extends Dialog {
    private final LinearLayout contentView;
    private final TextView cancelView, titleView;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int bodyWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private View body;

    protected PickerDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        int padding = dp(16);
        header.setPadding(padding, padding, padding, padding);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        TextView okView = new TextView(activity);
        okView.setText("确定");
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        contentView.addView(header);
        setContentView(contentView);
    }

    protected void setBody(View body) {
        this.body = body;
        contentView.addView(body);
        applyBodyWidth();
    }

    /** Called when the user confirms, before the dialog closes. */
    protected abstract void onOk();

    /** Width of the picker body in dp, centred. */
    public void setBodyWidth(int widthDp) {
        bodyWidth = dp(widthDp);
        applyBodyWidth();
    }

    private void applyBodyWidth() {
        if (body == null) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bodyWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        body.setLayoutParams(params);
    }

    /** Height of the dialog in pixels. */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getCancelView() {
        return cancelView;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
