/*
 * Shows lawyer articles, one row per LawyerArticleBean, with title, view count, label and a cover
 * image. The image is loaded through GlideUtils with a placeholder.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 文章列表
 */
public class LawyerArticleAdapter extends BaseQuickAdapter<LawyerArticleBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The context is kept for image loading in convert. A null list leaves the base adapter to
     * start with its own empty list.
     */
    public LawyerArticleAdapter(Context context, @Nullable List<LawyerArticleBean> data) {
        super(R.layout.item_lawyer_detail_article, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LawyerArticleBean item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_views, item.getViewsNum());
        helper.setText(R.id.item_label, item.getLabel());
        RoundedImageView view = helper.getView(R.id.item_iv);
        // The cover load uses the context from the constructor and the icon_paceholder_m resource
        // as the placeholder argument.
        GlideUtils.loadImage(mContext, item.getTitleImg(), view, R.mipmap.icon_paceholder_m);
    }
}
