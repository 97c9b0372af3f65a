/*
 * Fills each item_main_case row from a LawyerArticleBean: title, view count, label, and the
 * lawyer's name followed by "律师". A cover image and a head image are loaded through GlideUtils.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MainCaseAdapter extends BaseQuickAdapter<LawyerArticleBean, BaseViewHolder> {

    /**
     * Used only for the two image loads in convert.
     */
    private Context mContext;

    public MainCaseAdapter(Context context, List<LawyerArticleBean> data) {
        super(R.layout.item_main_case, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerArticleBean item) {
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_views, item.getViewsNum());
        helper.setText(R.id.item_label, item.getLabel());
        helper.setText(R.id.item_lawyer_name, item.getLawyerName() + "律师");

        RoundedImageView roundedImageView = helper.getView(R.id.item_iv);
        // icon_paceholder_m is passed as the extra image argument for the cover; the head image
        // load takes no such argument.
        GlideUtils.loadImage(mContext,item.getTitleImg(), roundedImageView,R.mipmap.icon_paceholder_m);

        RoundedImageView iv_head = helper.getView(R.id.iv_head);
        GlideUtils.loadHeadImage(mContext,item.getLawyerHeadimg(), iv_head);

    }

}
