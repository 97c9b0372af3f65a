/*
 * A bottom sheet for searching enterprises by name and asking to join one. Each edit of the search
 * box sends a list query with the current text. Clearing the box cancels pending queries under
 * that tag and empties the list. Tapping a result opens a confirmation dialog, and confirming
 * sends the join request behind a loading dialog. The add-enterprise button checks real-name
 * status: unverified users are offered VerifyActivity, and verified users get a web page carrying
 * their user id. mData and mContent are shared by the text watcher, the network callbacks and the
 * adapter.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.EnterpriseJoinedBean;
import com.quaratra.dahongsign.listener.MyOnClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes an Activity rather than a plain Context because it starts activities and builds child
 * dialogs from it.
 */
public class JoinEnterpriseDialog extends Dialog {

    private Activity context;
    private MyOnClickListener myOnClickListener;
    private JoinEnterpriseAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear/addAll)
     * and then followed by notifyDataSetChanged; reassigning it would detach the adapter.
     */
    private List<EnterpriseJoinedBean> mData;
    private RecyclerView mRecyclerView;
    /**
     * Latest search text. getData sends it as the query and the adapter reads it to highlight
     * matches, so it is set before getData runs.
     */
    private String mContent;
    /**
     * Loading indicator, shown only while a join request is in flight.
     */
    private Dialog mDialog;
    private View mLl_empty;

    public JoinEnterpriseDialog(Activity context) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        mData = new ArrayList<>();
        mDialog = DialogUtil.loadingDialog(context, "加载中");
        // Runs last because the view setup builds the adapter from mData and uses context.
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_enterprise, null);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mLl_empty = mView.findViewById(R.id.ll_empty);
        mView.findViewById(R.id.tv_add_enterprise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unverified users get a prompt whose confirm button opens VerifyActivity;
                // verified users go straight to the web page.
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(context,
                            "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同",
                            "",
                            "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            context.startActivity(new Intent(context, VerifyActivity.class));
                            dismiss();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                } else {
                    // The target URL is the built page path plus a userId query parameter taken
                    // from the current user.
                    IntentUtils.IntentToCommonWebView(context,
                            true,
                            false,
                            R.color.white,
                            true,
                            URLBuilder.getUrl("/copilot/index.html#/authenticate-enterprise") + "?userId=" + UserUtils.getInstance().getUid());
                    // The sheet closes after the web page is opened.
                    dismiss();
                }
            }
        });
        // Clicking this area of the layout dismisses the sheet, like an outside tap.
        View vEmpty = mView.findViewById(R.id.v_empty);
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        EditText et_content = mView.findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change, including single keystrokes, sends a new query when the text
                // is not empty.
                mContent = s.toString();
                if (TextUtils.isEmpty(mContent)) {
                    // Cancels pending requests registered under this tag, then empties the list
                    // and redraws it.
                    OkGo.getInstance().cancelTag("/app/enterpriseUserRequest/selectAttestationList");
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new JoinEnterpriseAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions index mData directly, because the adapter draws from that list.
                EnterpriseJoinedBean enterpriseJoinedBean = mData.get(position);
                CommonDialog commonDialog = new CommonDialog(context,
                        "申请加入该企业",
                        "确定是否向管理员" + enterpriseJoinedBean.adminUserName + " 发送加入\n[" + enterpriseJoinedBean.enterpriseName + "]\n" + "的申请?",
                        "确定");
                commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        // The confirmation closes first, then the request starts and shows its own
                        // loading dialog.
                        commonDialog.dismiss();
                        addEnterprise(enterpriseJoinedBean.id);
                    }

                    @Override
                    public void onNo() {

                    }
                });
                commonDialog.show();
            }
        });
        super.setContentView(mView);
    }

    /**
     * The loading dialog is hidden on both success and error. Only code "200" shows the success
     * toast and closes the sheet; other codes show the server message and keep the sheet open.
     */
    private void addEnterprise(String id) {
        mDialog.show();
        HttpUtils.addEnterprise(id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mDialog.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    ToastUtils.showShort("申请成功！已向管理员发送请求，\n管理员通过后您将自动加入该公司");
                    dismiss();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mDialog.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * On code "200", mData is replaced by the result and either the list or the empty view is
     * shown. Other codes and errors leave the current list as it is.
     */
    private void getData() {
        HttpUtils.selectAttestationList(mContent, new JsonCallback<BaseEntity<List<EnterpriseJoinedBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<EnterpriseJoinedBean>>> response) {
                BaseEntity<List<EnterpriseJoinedBean>> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    mData.clear();
                    List<EnterpriseJoinedBean> result = body.getResult();
                    if (result != null && result.size() > 0) {
                        mData.addAll(result);
                        showContent(true);
                    } else {
                        showContent(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<EnterpriseJoinedBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows either the result list or the empty view, never both.
     */
    private void showContent(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLl_empty.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Window settings are applied after super.show(). The animation, bottom gravity and full width
     * turn the dialog into a bottom sheet, and the decor padding is cleared so it spans the screen
     * edge to edge.
     */
    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        android.view.WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去除pading
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置生效
        getWindow().setAttributes(wl);
    }

    /**
     * A non-static inner class, so convert can read the dialog's current mContent.
     */
    public class JoinEnterpriseAdapter extends BaseQuickAdapter<EnterpriseJoinedBean, BaseViewHolder> {

        public JoinEnterpriseAdapter(@Nullable List<EnterpriseJoinedBean> data) {
            super(R.layout.item_join_enterprise, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EnterpriseJoinedBean item) {
            holder.setText(R.id.tv_content, item.enterpriseName);
            TextView tvContent = holder.getView(R.id.tv_content);
            String enterpriseName = item.enterpriseName;
            // Only the first match is coloured. For name "Acme Trading" and query "Trad", index is
            // 5 and length is 4, giving "Acme " + red "Trad" + "ing".
            if (enterpriseName != null && enterpriseName.contains(mContent)) {
                int index = enterpriseName.indexOf(mContent);
                int length = mContent.length();
                // highlight the matched part of the name
                tvContent.setText(Html.fromHtml(enterpriseName.substring(0, index) + "<font color=#EA0014>" + enterpriseName.substring(index, index + length) + "</font>" + enterpriseName.substring(index + length, enterpriseName.length())));
            } else {
                tvContent.setText(enterpriseName);
            }
        }
    }
}
