/*
 * Closes the signed-in account after SMS confirmation. The send button first shows a block puzzle,
 * and its result is passed as the captcha when requesting a code for the stored phone; a sent code
 * locks the button for 60 seconds. Confirm needs a non-empty code and a second yes in a dialog,
 * then sends the code and phone for deletion and logs out through SettingsActivity on code "200".
 * The timer is cancelled in onDestroy.
 */
package com.quaratra.dahongsign.ui.my;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;

/**
 * 注销账号：向当前手机号发送验证码，校验后清除绑定的手机号并退出登录
 */
public class CancellationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Read once from mUtils at startup and used for both the code request and the deletion, so
     * both go to the same number.
     */
    private String mPhone;
    /**
     * Kept so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("注销账号");
        mPhone = mUtils.getTel();
        tvPhone.setText(mPhone);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // A new puzzle dialog is built for each tap, and the code request starts only from
                // its result callback.
                BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
                blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String data) {
                        sendCode(data);
                    }
                });
                blockPuzzleDialog.show();
                break;
            case R.id.tv_ok:
                // The code is read before the confirm dialog opens, so edits made while the dialog
                // is shown are not used.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入短信验证码");
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(mCtx, "注销后账号信息将无法恢复，确定注销？", "", "确定");
                commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        cancellation(code);
                    }

                    @Override
                    public void onNo() {
                    }
                });
                commonDialog.show();
                break;
        }
    }

    private void sendCode(String captcha) {
        HttpUtils.getSmsCode(mPhone, captcha, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if ("200".equals(body.getCode())) {
                    ToastUtils.showShort("验证码已发送");
                    // The countdown starts only after the server accepts, so a rejected request
                    // leaves the button usable.
                    startCountDown();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    private void startCountDown() {
        tvSendCode.setEnabled(false);
        // Runs for 60000 ms in 1000 ms steps. The integer division truncates, so 59990 / 1000
        // shows "59s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
            }
        }.start();
    }

    private void cancellation(String code) {
        // The loading dialog covers the deletion request and is closed on both outcomes.
        mLoading.show();
        HttpUtils.deleteUserPhone(code, mPhone, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                ToastUtils.showShort(body.getMsg());
                // Only code "200" leads to logout; any other code just shows the server message
                // and leaves the user on this screen.
                if ("200".equals(body.getCode())) {
                    SettingsActivity.logOut(CancellationActivity.this);
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until a code has been sent, hence the check; cancelling it stops ticks
        // from updating a destroyed view.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
