/*
 * Shows a completion screen whose title, message and button labels depend on the integer extra
 * "over_type". For type 0 it also refreshes the signed-in user's name from the server. initView
 * reads the two extras, initData picks the texts from them, and onViewClicked decides where the
 * user goes next, so the field code is the state shared by all three. Type 3 is the only case that
 * shows caller-supplied text from "over_content".
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.OnlineSignActivity;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class VerifyOverActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_over)
    TextView tvOver;
    // 页面类型：0 实名认证，1 企业创建，2 律师入驻，3 服务异常申诉，默认值 -1
    private int code;

    private String content;

    @Override
    protected int getContentView() {
        return R.layout.activity_verify_over;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // A missing extra yields -1, which matches no branch in initData. The layout's own texts
        // then stay, and the buttons only finish the screen.
        code = getIntent().getIntExtra("over_type", -1);
        // This may be null when the extra is absent, and only type 3 displays it.
        content = getIntent().getStringExtra("over_content");
    }

    @Override
    protected void initData() {

        // Only type 0 makes the home button visible. In the other types it keeps the visibility
        // set by the layout.
        if (code == 0) {
            tvTitle.setText("认证成功");
            tvContent.setText("恭喜你\n实名认证成功");
            tvOver.setText("立即发合同");
            tvHome.setText("返回首页");
            tvHome.setVisibility(View.VISIBLE);
            // Only the type 0 screen contacts the server. If the fetch fails, the screen stays
            // usable and a toast is shown.
            loadData();
        } else if (code == 1) {
            tvTitle.setText("企业创建");
            tvContent.setText("您已成功创建企业团队\n示例商贸集团");
            tvOver.setText("去查看");
        } else if (code == 2) {
            tvTitle.setText("律师入驻");
            tvContent.setText("您已成功提交入驻大鸿签平台\n律师资料，请耐心等待平台审核");
            tvOver.setText("我知道了");
        } else if (code == 3) {
            tvTitle.setText("服务异常申诉");
            tvContent.setText(content);
            tvOver.setText("我知道了");
        }
    }

    /**
     * Requests user info and stores its userName through mUtils only when the HTTP call succeeds,
     * the body code is the string "200" and the result is non-null. Any other code or an empty
     * result is silently ignored. The loading indicator is dismissed on both the success and the
     * error path so it cannot stay on screen.
     */
    private void loadData() {
        mLoading.show();
        HttpUtils.getUserInfo(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserInfoBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<UserInfoBean> result = response.body();
                    if ("200".equals(result.getCode())) {
                        UserInfoBean bean = result.getResult();
                        if (bean != null) {
                            mUtils.saveUserName(bean.userName);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<UserInfoBean>> response) {
                // Runs the base callback's error handling before hiding the indicator and showing
                // a network-failure toast.
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home:
                // Posts 0 on the "pageN" channel of LiveDataBus so observers of that channel
                // receive it. postValue delivers on the main thread later, which is after finish()
                // has been requested here.
                LiveDataBus.get().with("pageN", Integer.class).postValue(0);
                finish();
                break;
            case R.id.tv_over:
                // Only type 0 opens OnlineSignActivity, but every type then closes this screen.
                // For example, type 2 simply returns to the previous screen.
                if (code == 0) {
                    startActivity(new Intent(this, OnlineSignActivity.class));
                }
                finish();
                break;
        }
    }
}
