/*
 * Shows a bottom-anchored form for buying a phone consultation with a lawyer. It fills the header
 * texts and price from the PhoneServiceInfoBean and pre-fills phone, amount and content from
 * values saved by the last submit. The user picks one service type from the lawyer's case types
 * through a CaseTypeDialog, whose callback writes both the shown label and the chosen id into
 * fields that the submit handler later checks. A complete submit saves the entries and hands them
 * to OnCheckListener. The whole view is built in the constructor, so setOnCheckListener only has
 * to be called before the user taps.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.listener.OnMulClickListener;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.UserUtils;

import java.util.List;

public class PurchasePhoneDialog extends Dialog {
    private Context context;
    private PhoneServiceInfoBean phoneServiceInfo;
    LawyerIntroBean lawyerIntroBean;
    /**
     * Id of the chosen service type. It stays empty until the picker callback sets it, and submit
     * stops with a toast while it is empty.
     */
    private String serviceType = "";
    /**
     * Kept as a field rather than a local because the picker callback in showCaseTypeDialog writes
     * the chosen label into it.
     */
    private TextView mTv_service_type;

    public PurchasePhoneDialog(Context context, LawyerIntroBean lawyerIntroBean, PhoneServiceInfoBean info) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.lawyerIntroBean = lawyerIntroBean;
        this.phoneServiceInfo = info;
        // The null check must come before setCustomDialog, which reads the lawyer's case types;
        // when no lawyer info is given the view is never built or set.
        if (lawyerIntroBean == null) {
            dismiss();
            return;
        }
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_phchase_phone, null);
        ImageView dialog_cancel = mView.findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    onCheckListener.onDismiss();
                }

                if (isShowing()) {
                    dismiss();
                }

            }
        });

        // Read once here, so every later tap on the service row opens the picker on this same
        // list.
        List<CaseTypeBean> serviceTypeList = lawyerIntroBean.getCaseTypeName();

        ImageView iv_close = mView.findViewById(R.id.iv_close);
        TextView tv_top1 = mView.findViewById(R.id.tv_top1);
        TextView tv_top2 = mView.findViewById(R.id.tv_top2);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_content1 = mView.findViewById(R.id.tv_content1);
        TextView tv_content2 = mView.findViewById(R.id.tv_content2);
        TextView tv_phone_price = mView.findViewById(R.id.tv_phone_price);

        tv_top1.setText(phoneServiceInfo.top1);
        tv_top2.setText(phoneServiceInfo.top2);
        tv_title.setText(phoneServiceInfo.tittle);
        tv_content1.setText(phoneServiceInfo.content1);
        tv_content2.setText(phoneServiceInfo.content2);
        // An ischarge of "0" shows a fixed free-service label. Any other value, including null,
        // shows consultingPrice followed by the yuan sign, so 50 is shown as 50￥.
        if (TextUtils.equals(phoneServiceInfo.ischarge, "0")) {
            tv_phone_price.setText("免费服务");
        } else {
            tv_phone_price.setText(phoneServiceInfo.consultingPrice + "￥");
        }
        LinearLayout ll_service_type = mView.findViewById(R.id.ll_service_type);
        mTv_service_type = mView.findViewById(R.id.tv_service_type);
        EditText et_phone = mView.findViewById(R.id.et_phone);
        EditText et_amount = mView.findViewById(R.id.et_amount);
        EditText et_content = mView.findViewById(R.id.et_content);
        TextView tv_submit = mView.findViewById(R.id.tv_submit);

        // A phone saved by an earlier submit wins; only when none is stored does the field fall
        // back to the logged-in user's number from UserUtils.
        String tel = SPUtils.getInstance().getString("dialog_phone", "");
        et_phone.setText(TextUtils.isEmpty(tel) ? UserUtils.getInstance().getTel() : tel);
        et_amount.setText(SPUtils.getInstance().getString("dialog_amount", ""));
        et_content.setText(SPUtils.getInstance().getString("dialog_content", ""));

        // The watcher is added after the prefill above, so the prefilled text does not trigger it;
        // the clear icon keeps its layout visibility until the first edit.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher above, which hides this icon again.
                et_content.setText("");
            }
        });

        ll_service_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCaseTypeDialog(serviceTypeList);
            }
        });


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: service type, then phone, then content. Amount is never
                // checked and may be sent empty.
                if (TextUtils.isEmpty(serviceType)) {
                    ToastUtils.showShort("请选择服务类型");
                    return;
                }
                // The label is read back from the text view, so it is whatever the picker last
                // set.
                String serviceTypeStr = mTv_service_type.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入联系电话");
                    return;
                }

                String amount = et_amount.getText().toString().trim();

                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // The content field's hint doubles as the error message.
                    ToastUtils.showShort(et_content.getHint());
                    return;
                }


                // Values are stored only when a listener is set, so without one a submit neither
                // saves nor reports anything. The saved values become the prefill of the next
                // dialog built.
                if (onCheckListener != null) {
                    SPUtils.getInstance().put("dialog_phone", phone);
                    SPUtils.getInstance().put("dialog_amount", amount);
                    SPUtils.getInstance().put("dialog_content", content);
                    onCheckListener.onPurchase(serviceTypeStr, serviceType, phone, amount, content);
                }
            }
        });

        super.setContentView(mView);
    }


    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    OnCheckListener onCheckListener;


    public interface OnCheckListener {
        /**
         * typeNameStr is the label shown in the service row, and typeId is the id string the
         * picker returned for it.
         */
        void onPurchase(String typeNameStr, String typeId, String phone, String amount, String content);

        /**
         * Called only from the cancel icon, before the dialog closes itself.
         */
        void onDismiss();
    }

    /**
     * Opens a single-choice picker; its callback updates both the shown label and serviceType, so
     * a later pick replaces an earlier one.
     */
    private void showCaseTypeDialog(List<CaseTypeBean> caseTypeBean) {
        CaseTypeDialog dialog = new CaseTypeDialog(context, caseTypeBean);
        dialog.setTitle("服务类型");
        dialog.setToastText("请选择服务类型");
        dialog.setMultiple(false);
        dialog.setOnItemClickListener(new OnMulClickListener() {
            @Override
            public void onClick(String text, String ids) {
                mTv_service_type.setText(text);
                serviceType = ids;
            }
        });
        dialog.show();
    }


    @Override
    public void show() {
        // Window attributes are changed after super.show(). They anchor the dialog full-width at
        // the bottom, and the decor view's padding is cleared so the layout reaches the screen
        // edges.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        //设置gravity属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;//此处可以设置dialog显示的位置
        //设置dialog的宽高属性
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //去掉dialog四边的内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
