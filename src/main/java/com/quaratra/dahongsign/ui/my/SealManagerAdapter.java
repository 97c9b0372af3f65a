/*
 * Each cell loads sealImg through Glide and shows or hides the label and the preview mark
 * together, keyed on the seal's type. PersonSealManagerAdapter creates one of these per group and
 * handles the taps on its cells.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SealBean;

import java.util.List;

/**
 * Seals of one group: the seal image, and the type label with the preview mark for type "2".
 */
public class SealManagerAdapter extends BaseQuickAdapter<SealBean, BaseViewHolder> {
    private final Context mContext;

    public SealManagerAdapter(Context context, List<SealBean> list) {
        super(R.layout.item_seal_manager, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealBean item) {
        Glide.with(mContext).load(item.sealImg).into((ImageView) helper.getView(R.id.iv));
        // TextUtils.equals treats a null type as not "2", so both views are hidden; they are set
        // on every bind so recycled cells don't keep an old state.
        boolean typed = TextUtils.equals("2", item.type);
        helper.setText(R.id.tv_name, item.typeTxt);
        helper.setGone(R.id.tv_name, !typed);
        helper.setGone(R.id.iv_preview, !typed);
    }
}
