/*
 * Shows one item_file_list row per file string, displaying only the text after the last '/', with
 * a close icon that setShowClose can hide for all rows at once.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

/**
 * Contract files: the name (a path shows its last segment) and a remove button.
 */
public class FilelistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showClose = true;

    public FilelistAdapter(List<String> list) {
        super(R.layout.item_file_list, list);
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // lastIndexOf returns -1 when there is no '/', so adding 1 gives 0 and the whole string is
        // shown; "/a/b.pdf" shows "b.pdf".
        helper.setText(R.id.tv_name, item.substring(item.lastIndexOf('/') + 1));
        helper.setGone(R.id.iv_close, !showClose);
    }
}
