/*
 * Lists legal encyclopedia entries with title, insert time, browse count, author head image and
 * cover image.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.LegalEncyclopediasBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 法律百科
 */
public class LegalEncyclopediasAdapter extends BaseQuickAdapter<LegalEncyclopediasBean, BaseViewHolder> {

    private final Context mContext;

    public LegalEncyclopediasAdapter(Context context, @Nullable List<LegalEncyclopediasBean> data) {
        super(R.layout.item_legal_encyclopedias, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LegalEncyclopediasBean item) {
        RoundedImageView iv_head = helper.getView(R.id.iv_head);
        RoundedImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.tv_title, item.getEncyclopediasTitle());
        // The tv_name view receives the insert time, not a name.
        helper.setText(R.id.tv_name, item.getInsertTime());
        // A null or empty count shows "0", so the field is never blank. Any other text, such as
        // "128", is shown as is.
        if (TextUtils.isEmpty(item.getBrowseNum())) {
            helper.setText(R.id.tv_browser, "0");
        } else {
            helper.setText(R.id.tv_browser, item.getBrowseNum());
        }
        // The head image goes through loadHeadImage with no placeholder argument. The cover goes
        // through loadImage with icon_paceholder_m.
        GlideUtils.loadHeadImage(mContext, item.getLawyerHeadImg(), iv_head);
        GlideUtils.loadImage(mContext, item.getEncyclopediasImg(), iv, R.mipmap.icon_paceholder_m);
    }
}
