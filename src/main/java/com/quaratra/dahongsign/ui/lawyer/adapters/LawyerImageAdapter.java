/*
 * Backs a list of strings with the item_image layout. convert sets nothing from the string, so
 * every row shows the layout exactly as inflated.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

/**
 * 图片
 */
public class LawyerImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LawyerImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
