/*
 * Shows case type names, one per row, but never more than three rows whatever the list size.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;

import java.util.List;

/**
 * 案件类型，最多显示 3 项
 */
public class LawyerCaseTypeAdapter extends BaseQuickAdapter<CaseTypeBean, BaseViewHolder> {

    public LawyerCaseTypeAdapter(@Nullable List<CaseTypeBean> data) {
        super(R.layout.item_lawyer_detail_casetype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseTypeBean item) {
        helper.setText(R.id.item_title, item.getCase_type_name());
    }

    @Override
    public int getItemCount() {
        // Five items give 3 rows, two give 2 and an empty list gives 0. Only data items are
        // counted.
        return Math.min(3, getData().size());
    }
}
