/*
 * Renders each feedback type as a title with a check icon, and marks the row whose adapter
 * position equals the stored selection.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.FeedbackEntity;

import java.util.List;

/**
 * Feedback type list with a single selection; getPosition is -1 until a row is picked.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackEntity, BaseViewHolder> {
    private int position = -1;

    public FeedbackAdapter(Context context, List<FeedbackEntity> list) {
        super(R.layout.item_feedback, list);
    }

    public void setPosition(int position) {
        // Every row is redrawn so the old selection loses its red icon. For example, moving from 1
        // to 3 redraws both rows.
        this.position = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackEntity item) {
        helper.setText(R.id.tv_title, item.typeTitle);
        // The icon is red only where the item's position matches. With -1 no row matches, so all
        // rows start gray.
        helper.setImageResource(R.id.iv_check, getItemPosition(item) == position ? R.mipmap.check_circle_red : R.mipmap.check_circle_gray);
    }
}
