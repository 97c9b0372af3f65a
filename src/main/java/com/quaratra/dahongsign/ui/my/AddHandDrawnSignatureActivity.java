/*
 * Hosts a hand-drawn signature pad. initView builds a MyCanvasView in code and puts it inside the
 * bound frame layout, so frameLayout must already be bound when initView runs. The three bound
 * controls then act on that canvas: back closes the screen, clear wipes the drawing, and ok writes
 * the canvas to an image named "sign" through BitmapUtils. The screen only closes after a
 * non-empty file comes back.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.utils.BitmapUtils;
import com.quaratra.dahongsign.view.sign.MyCanvasView;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * des:手绘签名
 */
public class AddHandDrawnSignatureActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private MyCanvasView mCanvasView;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The canvas is created here, not in the layout, so mCanvasView stays null until initView
        // has run; clear and save both depend on that.
        mCanvasView = new MyCanvasView(mCtx);
        frameLayout.addView(mCanvasView);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_hand_drawn_signature;
    }

    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                mCanvasView.clear();
                break;
            case R.id.tv_ok:
                File file = BitmapUtils.viewSaveToImage(mCanvasView, "sign");
                // If no file or an empty file comes back, the screen stays open so the user can
                // save again.
                if (file != null && file.length() > 0) {
                    finish();
                }
                break;
        }
    }
}
