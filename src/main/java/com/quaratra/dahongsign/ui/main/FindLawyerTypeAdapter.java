/*
 * Shows case types as rows, each with the type name as text and an image loaded through GlideUtils
 * with a default placeholder. The row count is capped at eight however many items the data holds.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.utils.GlideUtils;

import java.util.List;

public class FindLawyerTypeAdapter extends BaseQuickAdapter<CaseTypeBean, BaseViewHolder> {

    /**
     * Display cap: with 12 items getItemCount returns 8, so only the first eight items are ever
     * bound.
     */
    private int MAX_COUNT = 8;


    public FindLawyerTypeAdapter(Context context, @Nullable List<CaseTypeBean> data) {
        super(R.layout.item_find_lawyer_type,data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CaseTypeBean item) {
        viewHolder.setText(R.id.tv_content,item.getCaseTypeName());
        ImageView iv = viewHolder.getView(R.id.iv);
        GlideUtils.loadImage(getContext(),item.getImg(),iv,R.mipmap.default_55);
    }

    @Override
    public int getItemCount() {
        // With 5 items this returns 5; an empty list gives 0.
        return Math.min(getData().size(),MAX_COUNT);
    }
}
