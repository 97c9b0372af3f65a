/*
 * Shows a single image in a bottom-anchored dialog, either a drawable resource or an image given
 * as a base64 string. Both constructors funnel into setCustomDialog with a mode number: 1 sets the
 * resource directly, while 2 enlarges the view, loads the bitmap through Glide and retitles the
 * dialog. Tapping the back icon or the empty area closes it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.utils.MyCommonUtil;

public class TipImageDialog extends Dialog {

    private Context context;
    private ImageView mIvContent;

    public TipImageDialog(Context context, int imgRes) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // Mode 1 uses only imgRes; the empty string is never read.
        setCustomDialog(1, imgRes, "");
    }

    public TipImageDialog(Context context, String imgBase64) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // Mode 2 uses only the string; the imgRes of 0 is never read.
        setCustomDialog(2, 0, imgBase64);
    }

    /**
     * 初始化dialog
     */
    private void setCustomDialog(int mode, int imgRes, String imageBase64) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_image, null);

        mIvContent = (ImageView) customView.findViewById(R.id.iv_content);
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        if (mode == 1) { // 显示图片资源
            mIvContent.setImageResource(imgRes);
        } else if (mode == 2) { // 预览图片
            ViewGroup.LayoutParams layoutParams = mIvContent.getLayoutParams();
            // The existing params object is changed in place before the view is attached, giving a
            // 166dp square at the first layout.
            layoutParams.width = SizeUtils.dp2px(166);
            layoutParams.height = SizeUtils.dp2px(166);
            // The bitmap from MyCommonUtil.base64ToBitmap is drawn by Glide; in mode 1 the
            // layout's own title is kept.
            Glide.with(context).load(MyCommonUtil.base64ToBitmap(imageBase64)).into(mIvContent);
            tvTitle.setText("预览印章");
        }

        View vEmpty = customView.findViewById(R.id.v_empty);
        ImageView ivBack = customView.findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    TipImageDialog.this.dismiss();
                }
            }
        });
        // The empty area acts as an outside tap and closes the dialog.
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipImageDialog.this.dismiss();
            }
        });
        super.setContentView(customView);
    }


    @Override
    public void show() {
        super.show();
        // Set after super.show() so the bottom, full-width, wrap-height attributes apply to the
        // shown window.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

}
