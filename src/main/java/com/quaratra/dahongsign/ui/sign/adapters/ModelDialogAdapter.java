/*
 * Fills item_model rows with each template's contract name and update time for the selection
 * dialog, binding exactly as ModelAdapter does, so a change to that row layout affects both lists.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ModelBean;

import java.util.List;

/**
 * Contract templates in the choose dialog: name and last update.
 */
public class ModelDialogAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    public ModelDialogAdapter(Activity context, List<ModelBean> list) {
        super(R.layout.item_model, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_name, item.contractName);
        helper.setText(R.id.tv_time, item.updateTime);
    }
}
