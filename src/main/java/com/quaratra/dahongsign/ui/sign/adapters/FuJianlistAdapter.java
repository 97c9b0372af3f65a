/*
 * Shows the last path segment of each attachment in item_file_list. Unlike FilelistAdapter, it
 * never changes the close icon's visibility, so the icon keeps whatever the layout gives it.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

/**
 * Attachments: the name (a path shows its last segment) and a remove button.
 */
public class FuJianlistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FuJianlistAdapter(List<String> list) {
        super(R.layout.item_file_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item.substring(item.lastIndexOf('/') + 1));
    }
}
