/*
 * Lists saved drafts, with each draft's contract name and update time in item_drafts. The delete
 * button is shown unless setHideDelete(true) has been called, and that call redraws every row.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.DraftsListBean;

import java.util.List;

/**
 * Drafts: name, last update and a delete button (hidden in the choose dialog).
 */
public class DraftsAdapter extends BaseQuickAdapter<DraftsListBean, BaseViewHolder> {
    /**
     * False by default, so the delete button is visible until the flag is set.
     */
    private boolean hideDelete;

    public DraftsAdapter(Activity context, List<DraftsListBean> list) {
        super(R.layout.item_drafts, list);
    }

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftsListBean item) {
        helper.setText(R.id.tv_name, item.contractName);
        helper.setText(R.id.tv_time, item.updateTime);
        helper.setGone(R.id.tv_delete, hideDelete);
    }
}
