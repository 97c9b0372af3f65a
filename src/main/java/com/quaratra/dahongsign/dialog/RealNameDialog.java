/*
 * Collects a real name and an 18-digit ID card number and runs identity verification. After the
 * local checks it sends the pair to the server, and on code 200 reads the use_new_ca system
 * setting to decide between running a CA authentication request before face recognition or opening
 * face recognition straight away. Views are bound through ButterKnife when the constructor builds
 * the content, and taps on the confirm and close views reach onBindClick. The back key is consumed
 * and outside taps do not close the dialog, so its own way to close is the close icon, which also
 * calls OnClickListener.onNo.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.RealNameTipBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.listener.GetValueByKeyListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.StringColorUtil;
import com.quaratra.dahongsign.utils.WebIntentUtils;
import com.lzy.okgo.model.Response;

public class RealNameDialog extends Dialog {
    private Context context;
    private RealNameTipBean mRealNameTipBean;
    private OnClickListener onClickListener;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.et_name)
    public EditText etName;

    @BindView(R.id.et_id_number)
    public EditText etIdNumber;

    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.dialog_ok)
    public TextView dialogOk;
    /**
     * Loading dialog shared by both network requests; each one shows it before sending and
     * dismisses it on success or error.
     */
    protected android.app.Dialog mLoading;


    public RealNameDialog(Context context, RealNameTipBean bean) {
        super(context, R.style.ShoppingDeleteDialog);
        mLoading = DialogUtil.loadingDialog(context, "加载中");
        this.mRealNameTipBean = bean;
        setCanceledOnTouchOutside(false);
        this.context = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_real_name, null);
        // Binding has to happen before the field accesses below, or they would hit null fields.
        ButterKnife.bind(this, mView);

        tvContent.setText(mRealNameTipBean.reamNameNote);
        String tips = mRealNameTipBean.tips;
        //设置关键字的颜色
        SpannableStringBuilder stringBuilder = new StringColorUtil(getContext())
                .fillColor(tips, mRealNameTipBean.keyword, R.color.color_EA0014)
                .getResult();
        tvTip.setText(stringBuilder);

        super.setContentView(mView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it cannot close the dialog; every other key
        // keeps the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Both the confirm button and the close icon share this handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.dialog_ok, R.id.iv_close})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The dialog is dismissed before the listener is told, so onNo runs after the
                // dialog has closed.
                if (isShowing())
                    dismiss();

                if (onClickListener != null)
                    onClickListener.onNo();

                break;


            // Empty name, then empty ID number, then the ID format are checked in turn. Only an ID
            // that passes RegexUtils.isIDCard18 reaches the network, so a 15-digit number gets the
            // check-your-ID toast.
            case R.id.dialog_ok:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    // The field's hint doubles as the error message.
                    ToastUtils.showShort(etName.getHint());
                    return;
                }
                String idNum = etIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtils.showShort(etIdNumber.getHint());
                    return;
                }

                if (RegexUtils.isIDCard18(idNum)) {
                    realName(name, idNum);

                } else {
                    ToastUtils.showShort("请检查您的身份证号");
                }

                break;


        }

    }

    private void realName(String name, String idNum) {
        mLoading.show();
        HttpUtils.verifyRealName(idNum, name, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // The response code is compared as the string "200". Any other code shows the
                // server's message and leaves the dialog open for another try.
                if ("200".equals(body.getCode())) {
                    goFaceRe(name, idNum);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // On a transport failure the exception's message is shown as the toast.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void goFaceRe(String name, String idNum) {
        // The setting is fetched asynchronously. Only the value "1" selects the CA authentication
        // path; any other value opens face recognition directly.
        CommonUtils.getValueByKeyListener(context, "use_new_ca", new GetValueByKeyListener() {
            @Override
            public void onSuccess(SystemBean bean) {
                if (TextUtils.equals("1", bean.systemValue)) {
                    ca2EleAuthenticated(name, idNum);
                } else {
                    WebIntentUtils.faceRecog(context, name, idNum);
                }
            }
        });

    }

    /**
     * Second server step on the CA path. Success opens face recognition with the same name and ID
     * number, and a non-200 code shows the server message instead.
     */
    private void ca2EleAuthenticated(String name, String idNum) {
        mLoading.show();
        HttpUtils.caEleAuthenticated(idNum, name, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    WebIntentUtils.faceRecog(context, name, idNum);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onOk();

        void onNo();
    }
}
