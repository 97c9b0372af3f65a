/*
 * Shows a list of plain strings, one row each, by putting every string into the tv_content text of
 * item_confirm_order.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

/**
 * 确认订单的说明，每条一行
 */
public class ConfirmAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows.
     */
    public ConfirmAdapter(@Nullable List<String> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
