/*
 * Binds SearchEnterpriseBean items to item_enterprise_select rows and fills each row's tv_name
 * with the item's enterpriseName; the list passed in becomes the adapter's data.
 */
package com.quaratra.dahongsign.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SearchEnterpriseBean;

import java.util.List;

public class EnterpriseSelectAdapter extends BaseQuickAdapter<SearchEnterpriseBean, BaseViewHolder> {

    public EnterpriseSelectAdapter(List<SearchEnterpriseBean> data) {
        super(R.layout.item_enterprise_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchEnterpriseBean item) {
        holder.setText(R.id.tv_name, item.enterpriseName);
    }
}
