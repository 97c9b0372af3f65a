/*
 * Shows a seal preview in a SealView under an account-security title, first drawn in the
 * blue_start color. The reset button restyles the seal with sample settings and requests a redraw,
 * and the back icon closes the screen.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.view.SealView;
import com.gyf.immersionbar.ImmersionBar;

public class SealActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.seal_view)
    SealView sealView;
    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("账户安全");
    }

    @Override
    protected void initData() {
        sealView.setColor(ColorUtils.getColor(R.color.blue_start));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seal;
    }


    /**
     * btn_reset has no bound field and is reached only through this handler.
     */
    @OnClick({R.id.iv_back,R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reset:
                // Every seal property is set before the single invalidate at the end, so the view
                // redraws once with all the new values applied together.
                sealView.setTextFirst("示例单位演示印章文字");
                sealView.setFirstTextSize(15);
                sealView.setSmallOvalWidth(0);
                sealView.setTextSecond("1234567890");
                sealView.setSecondTextAlign(2);
                sealView.setColor(ColorUtils.getColor(R.color.color_EA0014));
                sealView.setRotate(0);
                sealView.invalidate();
                break;
        }
    }
}
