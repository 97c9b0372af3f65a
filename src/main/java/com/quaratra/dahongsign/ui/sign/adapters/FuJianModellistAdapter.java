/*
 * Shows attachment beans in item_file_list by name and hides the close icon on every item whose
 * canDelete is false, so only deletable entries offer removal.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.FuJianBean;

import java.util.List;

/**
 * Template attachments: the name, with a remove button only on files the user added.
 */
public class FuJianModellistAdapter extends BaseQuickAdapter<FuJianBean, BaseViewHolder> {

    public FuJianModellistAdapter(List<FuJianBean> list) {
        super(R.layout.item_file_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuJianBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setGone(R.id.iv_close, !item.canDelete);
    }
}
