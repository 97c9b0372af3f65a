/*
 * Binds each SealRequestBean to an item_yyss row: names, contract, state text, enterprise and
 * seal, and two times. It then shows or hides the withdraw button and colours the state text by
 * auditStatus.
 */
package com.quaratra.dahongsign.ui.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SealRequestBean;
import com.quaratra.dahongsign.utils.CommonUtils;

import java.util.List;

public class YYSSListAdapter extends BaseQuickAdapter<SealRequestBean, BaseViewHolder> {

    private final Context mContext;

    public YYSSListAdapter(Context context, List<SealRequestBean> data) {
        super(R.layout.item_yyss, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SealRequestBean item) {
        helper.setText(R.id.item_yy_name, item.auditUserName);
        helper.setText(R.id.item_title, item.signContractName);
        helper.setText(R.id.item_state, item.auditStateTxt);
        helper.setText(R.id.item_yy_seal, item.enterpriseName +" "+item.sealName);
        helper.setText(R.id.item_time, item.auditTime);
        helper.setText(R.id.item_over_time, item.insertTime);
        String status = item.auditStatus;
        // but_bottom3, which the list activity uses as the withdraw button, is shown only when
        // auditStatus is "0". Any other value, including null, hides it.
        helper.setGone(R.id.but_bottom3, !TextUtils.equals("0", status));
        CommonUtils.setShenPiStateColorRecord(helper.getView(R.id.item_state), status);
    }
}
