/*
 * Shows a bottom sheet of ways to start a contract or template and forwards the chosen one to an
 * OnCheckListener. When isContract is false, the WeChat and file-picker entries are hidden,
 * leaving the template, camera and album options. The new-template option first asks the server
 * whether the user is within quota, and only on success calls onNewTemplate; otherwise it shows an
 * upgrade prompt or a toast. Every option click closes this sheet.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;

public class ContractChooseDialog extends Dialog {

    /**
     * Kept as an Activity because it is handed on to the loading dialog, the upgrade prompt and
     * the member purchase screen.
     */
    private Activity context;
    private boolean isContract = false;
    /**
     * A separate dialog, so it can stay visible while the quota request runs even after this sheet
     * is dismissed.
     */
    private Dialog mLoading;

    public ContractChooseDialog(Activity context, boolean isContract) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.isContract = isContract;
        mLoading = DialogUtil.loadingDialog(context, "加载中");
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contract_choose, null);
        TextView mTvCancel = mView.findViewById(R.id.dialog_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }

            }
        });
        LinearLayout ll_take_wx = mView.findViewById(R.id.dialog_take_wx);
        LinearLayout ll_take_template = mView.findViewById(R.id.dialog_take_template);
        LinearLayout ll_new_template = mView.findViewById(R.id.dialog_new_template);
        LinearLayout ll_choose_file = mView.findViewById(R.id.dialog_choose_file);
        TextView tv_photo = (TextView) mView.findViewById(R.id.tv_photo);
        TextView tv_album = (TextView) mView.findViewById(R.id.tv_album);

        ll_take_wx.setOnClickListener(onClickListener);
        ll_choose_file.setOnClickListener(onClickListener);
        tv_photo.setOnClickListener(onClickListener);
        tv_album.setOnClickListener(onClickListener);
        ll_take_template.setOnClickListener(onClickListener);
        ll_new_template.setOnClickListener(onClickListener);
        if (!isContract) {
            ll_take_wx.setVisibility(View.GONE);
            ll_choose_file.setVisibility(View.GONE);
        }
        super.setContentView(mView);
    }

    /**
     * One listener serves all six options, switching on the view id. Each choice is forwarded only
     * if onCheckListener is set, and the sheet is dismissed afterwards in every case, including
     * unknown ids.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_take_wx:
                    if (onCheckListener != null) {
                        onCheckListener.onChooseWx();
                    }
                    break;
                case R.id.dialog_take_template:
                    if (onCheckListener != null) {
                        onCheckListener.onChooseTemplate();
                    }
                    break;
                case R.id.dialog_new_template:
                    // The sheet is dismissed right after this call returns, so the quota answer is
                    // handled by callbacks that outlive the sheet.
                    getMemberLimit();
                    break;
                case R.id.dialog_choose_file:
                    if (onCheckListener != null) {
                        onCheckListener.onChooseFile();
                    }
                    break;
                case R.id.tv_photo:
                    if (onCheckListener != null) {
                        onCheckListener.onChooseCamera();
                    }

                    break;
                case R.id.tv_album:
                    if (onCheckListener != null) {
                        onCheckListener.onChooseAlbum();
                    }
                    break;
                default:
                    break;
            }
            if (isShowing()) {
                dismiss();
            }
        }
    };


    /**
     * 判断是否在次数额度内
     */
    private void getMemberLimit() {
        mLoading.show();
        // Sends the user's uid with the fixed arguments "0" and "3"; the code string in the reply
        // decides what happens next.
        HttpUtils.getTransfiniteJudgment(UserUtils.getInstance().getUid(),
                "0",
                "3",
                new JsonCallback<BaseEntity<String>>() {
                    // A body code of "200" opens template creation, "501" shows the upgrade prompt
                    // with the server's message, and any other code shows that message as a toast.
                    // A response that is not successful only hides the loading dialog.
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        if (response.isSuccessful()) {
                            BaseEntity<String> result = response.body();
                            if (TextUtils.equals("200", result.getCode())) {
                                if (onCheckListener != null) {
                                    onCheckListener.onNewTemplate();
                                }
                            } else if (TextUtils.equals("501", result.getCode())) {
                                showNewTemplateDialog(result.getMsg());
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    // On failure only the loading dialog is hidden; nothing is reported to
                    // onCheckListener.
                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        super.onError(response);
                        mLoading.dismiss();
                    }
                });
    }

    private void showNewTemplateDialog(String msg) {
        // Built on the stored Activity, since this sheet is already dismissed by the time the
        // answer arrives. Accepting opens the member purchase screen, while onNo does nothing
        // further.
        CommonDialogNew2 cdn = new CommonDialogNew2(context, "温馨提示", msg, "立即升级", "暂时不了");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {
                IntentMemberBean intentMemberBean = new IntentMemberBean();
                intentMemberBean.enterpriseId = "";
                IntentUtils.PurchaseMemberActivity(context, intentMemberBean);
            }

            @Override
            public void onNo() {

            }
        });
        cdn.show();
    }


    /**
     * 选择
     */
    public interface OnCheckListener {
        // 录入微信合同
        void onChooseWx();

        // 选择合同模板
        void onChooseTemplate();

        // 合同模板创建
        void onNewTemplate();

        // 从相册选择
        void onChooseAlbum();

        // 拍摄照片
        void onChooseCamera();

        // 选择文档
        void onChooseFile();

        void onOk(String password);
    }

    /**
     * Optional; while it is null, option clicks only close the sheet and a successful quota check
     * has no effect.
     */
    OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }


    @Override
    public void show() {
        // Applied after super.show(): bottom gravity, full width, content height and zero decor
        // padding, so the sheet spans the screen edges.
        super.show();
        this.getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
