/*
 * Binds records to the same row layout for the termination review list. It relabels the two name
 * captions, hides the end-time row and colours the state text by sign state: "3" is red with the
 * first name block shown, "4" is green, and any other state is grey, both with the block hidden.
 */
package com.quaratra.dahongsign.ui.contract;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.utils.CommonUtils;

import java.util.List;

public class JYSHListAdapter extends BaseQuickAdapter<SingContractStateBean, BaseViewHolder> {

    private final Context mContext;

    public JYSHListAdapter(Context context, List<SingContractStateBean> data) {
        super(R.layout.item_all_contract_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingContractStateBean item) {
        helper.setText(R.id.item_title, item.getContractName());
        helper.setText(R.id.item_time, item.getSignTime());
        helper.setText(R.id.launch_name, item.getLaunchContractName());
        // The layout is shared with the signing list, so both captions are overwritten here; the
        // unsigned-names list appears under the first caption and the signed-names list under the
        // second.
        helper.setText(R.id.item_text1, "已同意");
        helper.setText(R.id.item_daiqian, CommonUtils.getListStr(item.getNoSignContractName()));
        helper.setText(R.id.item_text2, "待审核");
        helper.setText(R.id.item_yiqian, CommonUtils.getListStr(item.getHasSignContractName()));
        helper.setGone(R.id.ll_end_Time, true);

        helper.setText(R.id.item_state, item.getSignStateTxt());

        // Every branch sets the visibility of ll_daiqian, so a recycled row never keeps the
        // previous record's visibility.
        if (TextUtils.equals("3", item.getSignState())) {
            helper.setTextColor(R.id.item_state, Color.parseColor("#FF2D3F"));
            helper.setGone(R.id.ll_daiqian, false);
        }else if (TextUtils.equals("4", item.getSignState())) {
            helper.setTextColor(R.id.item_state, Color.parseColor("#1B9B54"));
            helper.setGone(R.id.ll_daiqian, true);
        } else {
            helper.setTextColor(R.id.item_state, Color.parseColor("#989898"));
            helper.setGone(R.id.ll_daiqian, true);
        }
    }
}
