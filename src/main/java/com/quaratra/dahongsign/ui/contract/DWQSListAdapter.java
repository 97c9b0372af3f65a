/*
 * Binds each contract-signing record to a row of the shared contract list layout and sets up the
 * row's action buttons from the record's sign state. convert fills the text fields and then
 * branches on getSignState. State "0" shows the pending-signers block, a QR-code button and a sign
 * button that opens a web page. State "1" hides those and turns the third button into a
 * termination request: it opens ApplyDialog and passes the typed reason to apply. Any other state
 * hides both buttons. apply sends the request through HttpUtils and, when the body code is "200",
 * posts on the "refresh" LiveDataBus channel so observers can reload.
 */
package com.quaratra.dahongsign.ui.contract;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.ApplyDialog;
import com.quaratra.dahongsign.dialog.QrCodeDialog;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DWQSListAdapter extends BaseQuickAdapter<SingContractStateBean, BaseViewHolder> {
    /**
     * Kept so that click handlers, which run after convert has returned, can start the web view
     * and build dialogs.
     */
    private final Context mContext;


    public DWQSListAdapter(Context context, List<SingContractStateBean> data) {
        super(R.layout.item_all_contract_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SingContractStateBean bean) {
        helper.setText(R.id.item_title, bean.getContractName());
        helper.setText(R.id.item_time, bean.getSignTime());
        helper.setText(R.id.launch_name, bean.getLaunchContractName());
        // CommonUtils.getListStr turns the unsigned and signed party name lists into one display
        // string each.
        helper.setText(R.id.item_daiqian, CommonUtils.getListStr(bean.getNoSignContractName()));
        helper.setText(R.id.item_yiqian, CommonUtils.getListStr(bean.getHasSignContractName()));
        // A null or empty end time shows a placeholder instead of leaving the field blank.
        if (!TextUtils.isEmpty(bean.getSignEndTime())) {
            helper.setText(R.id.item_over_time, bean.getSignEndTime());
        } else {
            helper.setText(R.id.item_over_time, "未设置");
        }
        helper.setText(R.id.item_state, bean.getSignStateTxt());

        // Rows are recycled, so each branch sets the visibility of the bottom buttons itself
        // rather than relying on the layout defaults; setGone with false makes a view visible.
        if (TextUtils.equals("0", bean.getSignState())) {
            helper.setTextColor(R.id.item_state, Color.parseColor("#FF2D3F"));
            helper.setGone(R.id.ll_daiqian, false);
            helper.setGone(R.id.but_bottom_1, false);
            helper.setText(R.id.but_bottom_3, "立即签署");
            helper.setGone(R.id.but_bottom_3, false);
            // The listener captures this row's bean (declared final for that reason) and is
            // replaced on every bind, so a recycled row never acts on an earlier record.
            helper.getView(R.id.but_bottom_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page URL is the sign-info path with userId and signId query parameters;
                    // for uid "u1" and contract id "c9" it ends in
                    // "sign-info?userId=u1&signId=c9".
                    IntentUtils.IntentToCommonWebView
                            (mContext,
                                    true,
                                    false,
                                    R.color.CE8_3C_3C2,
                                    true,
                                    URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?userId=" + UserUtils.getInstance().getUid() + "&signId=" + bean.getSignContractId());
                }
            });
            helper.getView(R.id.but_bottom_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QrCodeDialog dialog = new QrCodeDialog(mContext, bean.getSignContractQrcode());
                    dialog.show();
                }
            });
        } else if (TextUtils.equals("1", bean.getSignState())) {
            helper.setTextColor(R.id.item_state, Color.parseColor("#1B9B54"));
            helper.setGone(R.id.ll_daiqian, true);
            helper.setGone(R.id.but_bottom_1, true);
            helper.setText(R.id.but_bottom_3, "申请解约");
            helper.setGone(R.id.but_bottom_3, false);
            helper.getView(R.id.but_bottom_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments are the title, input hint, explanation text and confirm label;
                    // onOk hands back the reason the user typed.
                    ApplyDialog dialog = new ApplyDialog(mContext, "申请解约", "请输入解约原因", "如果您确定要解约，解约申请将发送至全部签署方，待签署方均同意后该合同即为解约成功。解约成功后合同将为已失效状态，否则为解约失败", "确定解约");
                    dialog.show();
                    dialog.setOnClickListener(new ApplyDialog.OnClickListener() {
                        @Override
                        public void onOk(String content) {
                            apply(content, bean.getSignContractId());
                        }
                    });
                }
            });
        } else {
            helper.setTextColor(R.id.item_state, Color.parseColor("#989898"));
            helper.setGone(R.id.but_bottom_1, true);
            helper.setGone(R.id.but_bottom_3, true);
        }
    }


    /**
     * Only onSuccess is overridden here, so failures get whatever handling JsonCallback provides.
     * A non-empty server message is toasted whatever the code is, but only code "200" triggers the
     * refresh.
     */
    private void apply(String reason, String id) {
        HttpUtils.applyTermination(reason, id, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (response.isSuccessful()) {
                    if (TextUtils.equals("200", entity.getCode())) {
                        // Observers of the "refresh" channel can reload the list so the row shows
                        // its new state; postValue delivers on the main thread even when called
                        // from a background callback.
                        LiveDataBus.get().with("refresh", String.class).postValue("100");
                    }
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }
        });
    }
}
