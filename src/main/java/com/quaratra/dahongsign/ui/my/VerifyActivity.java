/*
 * Runs real-name verification as a chain of server checks that ends in face recognition. The form
 * first checks the name and the ID number on the device. Then verifyRealName must return "200".
 * Next, goFace reads the "use_new_ca" system value to decide whether a CA check comes before face
 * recognition. Each server step shows the loading dialog, dismisses it on every outcome and toasts
 * the server's message on failure, which leaves the user on the form to try again.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.listener.GetValueByKeyListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.WebIntentUtils;

/**
 * 实名认证：姓名和身份证号校验通过后进入人脸识别，识别成功后 "close" 关闭本页
 */
public class VerifyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;

    @Override
    protected int getContentView() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("实名认证");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any value posted under "close" finishes this page; the value itself is never read.
        LiveDataBus.get().with("close", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // The name is trimmed, so a name of only spaces counts as empty and is rejected.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入您的真实姓名");
                    return;
                }
                String idNum = etIdNumber.getText().toString().trim();
                // Only the 18-character ID format passes; a 15-digit ID is rejected here before
                // any request is made.
                if (!RegexUtils.isIDCard18(idNum)) {
                    ToastUtils.showShort("请检查您的身份证号");
                    return;
                }
                realName(name, idNum);
                break;
        }
    }

    /**
     * Face recognition only starts when this server check returns "200"; any other code toasts the
     * server's message instead.
     */
    private void realName(String name, String idNum) {
        mLoading.show();
        // The arguments go in the order ID number first, then name, the reverse of this method's
        // parameters.
        HttpUtils.verifyRealName(idNum, name, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    goFace(name, idNum);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * use_new_ca 为 "1" 时先做 CA 认证，再进入人脸识别
     */
    private void goFace(String name, String idNum) {
        // No loading dialog is shown while the value is read. Only the exact string "1" sends the
        // user through CA authentication; any other value, null included, goes straight to face
        // recognition.
        CommonUtils.getValueByKeyListener(mCtx, "use_new_ca", new GetValueByKeyListener() {
            @Override
            public void onSuccess(SystemBean bean) {
                if (TextUtils.equals("1", bean.systemValue)) {
                    caAuthenticated(name, idNum);
                } else {
                    WebIntentUtils.faceRecog(mCtx, name, idNum);
                }
            }
        });
    }

    /**
     * Runs the second server check. Face recognition opens only on "200"; otherwise the server's
     * message is toasted and the chain stops.
     */
    private void caAuthenticated(String name, String idNum) {
        mLoading.show();
        HttpUtils.caEleAuthenticated(idNum, name, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    WebIntentUtils.faceRecog(mCtx, name, idNum);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }
}
