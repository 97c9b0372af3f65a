/*
 * Binds each YYSPBean to an item_yysp row, with a layout that depends on the audit-seal type given
 * at construction. For each row, convert first shows or hides the ll_1 to ll_4 sections and the
 * but_bottom1 to but_bottom5 buttons and sets section labels for type "1", "2" or "3". It then
 * fills the shared text fields and colours the state badge from sealAuditState. Any other type
 * skips the visibility step, so the layout's own defaults apply.
 */
package com.quaratra.dahongsign.ui.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.contract.beans.YYSPBean;
import com.quaratra.dahongsign.utils.CommonUtils;

import java.util.List;

public class YYSPListAdapter extends BaseQuickAdapter<YYSPBean, BaseViewHolder> {

    private final Context mContext;
    /**
     * Set once in the constructor, so every row is laid out in the same mode.
     */
    private String mSuditSealType ;

    public YYSPListAdapter(Context context, List<YYSPBean> data ,String  suditSealType) {
        super(R.layout.item_yysp, data);
        this.mContext = context;
        this.mSuditSealType = suditSealType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YYSPBean item) {

        String status = item.sealAuditState;
        // setGone(id, true) hides a view and false shows it. Mode "1" shows the first three
        // sections and but_bottom1 to but_bottom4, and hides ll_4 and but_bottom5.
        if (TextUtils.equals("1", mSuditSealType)){
            helper.setGone(R.id.ll_1, false);
            helper.setGone(R.id.ll_2, false);
            helper.setGone(R.id.ll_3, false);
            helper.setGone(R.id.ll_4, true);
            helper.setGone(R.id.but_bottom1, false);
            helper.setGone(R.id.but_bottom2, false);
            helper.setGone(R.id.but_bottom3, false);
            helper.setGone(R.id.but_bottom4, false);
            helper.setGone(R.id.but_bottom5, true);
            helper.setText(R.id.title_2, "申请用印:");
        }else if(TextUtils.equals("2", mSuditSealType)){
            helper.setGone(R.id.ll_1, true);
            helper.setGone(R.id.but_bottom1, true);
            helper.setGone(R.id.but_bottom2, true);
            helper.setGone(R.id.but_bottom3, true);
            helper.setGone(R.id.but_bottom4, false);
            helper.setGone(R.id.but_bottom5, false);
            helper.setText(R.id.title_2, "申请用印:");
            // The second time label depends on the row: state "3" gets the withdrawal-time label,
            // and any other state gets the completion-time label.
            if (TextUtils.equals("3", item.sealAuditState)){
                helper.setText(R.id.title_4, "撤回审批时间:");
            }else {
                helper.setText(R.id.title_4, "完成审批时间:");
            }
            // This overrides the earlier but_bottom5 call in this branch. The button is shown only
            // when sealAuditState is "0"; for example, state "1" hides it.
            helper.setGone(R.id.but_bottom5, !TextUtils.equals("0", item.sealAuditState));
        }else if(TextUtils.equals("3", mSuditSealType)){
            helper.setGone(R.id.ll_1, false);
            helper.setGone(R.id.ll_2, false);
            helper.setGone(R.id.ll_3, false);
            helper.setGone(R.id.ll_4, false);
            helper.setGone(R.id.but_bottom1, true);
            helper.setGone(R.id.but_bottom2, true);
            helper.setGone(R.id.but_bottom3, false);
            helper.setGone(R.id.but_bottom4, false);
            helper.setGone(R.id.but_bottom5, true);
            helper.setText(R.id.title_2, "申请印章:");
            helper.setText(R.id.title_4, "审批时间:");
        }
        helper.setText(R.id.item_yy_name, item.promoterName);
        helper.setText(R.id.item_title, item.contractName);
        helper.setText(R.id.item_state, item.sealAuditStateTxt);
        // Enterprise and seal names are joined with a space, and string concatenation prints a
        // null part as "null".
        helper.setText(R.id.item_seal_name, item.promoterEnterprise + " " + item.sealName);
        helper.setText(R.id.item_time, item.initiateTime);
        // A null or empty approvalTime is written as an empty string.
        if (TextUtils.isEmpty(item.approvalTime)) {
            helper.setText(R.id.item_finish_time, "");
        } else {
            helper.setText(R.id.item_finish_time, item.approvalTime);
        }
        // A missing launchWay shows a dash instead of an empty cell.
        if (TextUtils.isEmpty(item.launchWay)) {
            helper.setText(R.id.launchWay, "-");
        } else {
            helper.setText(R.id.launchWay, item.launchWay);
        }
        CommonUtils.setShenPiStateColor(helper.getView(R.id.item_state), item.sealAuditState);
    }
}
