/*
 * Shows each support string as the title of an item_support row.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

public class SupportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context mContext;

    public SupportAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_support, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string maps to one row in list order, and duplicate strings give duplicate rows.
        helper.setText(R.id.tv_title, item);
    }
}
