/*
 * Fills an item_law_firm_select row for each LawFirmBean by putting the bean's enterpriseName into
 * the row's item_label text. The base adapter handles inflating and recycling the rows.
 */
package com.quaratra.dahongsign.ui.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.LawFirmBean;

import java.util.List;

public class LawFirmSelectAdapter extends BaseQuickAdapter<LawFirmBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The list goes straight to the base adapter, which displays it as given.
     */
    public LawFirmSelectAdapter(Context context,List<LawFirmBean> list) {
        super(R.layout.item_law_firm_select, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawFirmBean item) {
        // Called for each bound row, so a recycled row has its label overwritten here.
        helper.setText(R.id.item_label, item.enterpriseName);

    }
}
