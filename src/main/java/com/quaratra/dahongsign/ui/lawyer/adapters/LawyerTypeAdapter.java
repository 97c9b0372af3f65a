/*
 * Shows each string as the title of an item_support row, the same layout SupportAdapter uses.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

public class LawyerTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context mContext;

    public LawyerTypeAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_support, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty string gives a row with an empty title rather than being skipped.
        helper.setText(R.id.tv_title, item);
    }
}
