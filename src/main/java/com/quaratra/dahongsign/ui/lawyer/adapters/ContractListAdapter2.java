/*
 * Binds each ContractBean to one row of the contract list. A row shows the title, the lawyer name
 * with a rank suffix, the firm, browse and download counts, the price, a hot badge and a head
 * image. The library calls convert for each row as it is bound, and every call sets each view, so
 * a recycled row keeps nothing from its earlier item.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ContractListAdapter2 extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    private final Context mContext;
    private int position;


    public ContractListAdapter2(Context context, @Nullable List<ContractBean> data) {
        super(R.layout.item_contact_list, data);
        // The context is kept only for the image load in convert.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.tv_title, item.getServiceName());

        // Only the exact string "1" marks a medal lawyer and appends "金牌律师". A null flag or any
        // other value takes the plain "律师" suffix.
        if (TextUtils.equals( "1", item.getIsMedal())) {
            helper.setText(R.id.tv_lawyer_name, item.getLawyerName() + "金牌律师");
        } else {
            helper.setText(R.id.tv_lawyer_name, item.getLawyerName() + "律师");
        }

        helper.setText(R.id.tv_lawyer_firm, item.getLawFirm());
        helper.setText(R.id.tv_browser_count, item.getBrowseNum());
        helper.setText(R.id.tv_download_count, item.getContractDowload());
        helper.setText(R.id.tv_price,"￥"+ item.getServicePrice());
        // The hot icon is gone unless the flag is exactly "1", and it is made visible again when
        // the flag is "1". Setting it both ways keeps recycled rows correct.
        helper.setGone(R.id.iv_hot, !TextUtils.equals("1",item.getIsHot()));
        RoundedImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadHeadImage(mContext,item.getLawyerHeadimg(),ivHead);
    }
}
