/*
 * Mixes two row kinds in one contract list: type 0 rows show a banner image, and type 1 rows show
 * a service card with lawyer details, counts, price, a hot mark and an avatar. The constructor
 * copies the given list, so later changes to the caller's list are not seen. init ties each type
 * to its layout, and convert switches on that same type to fill the matching views.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ContractMultiQuickItem
import com.quaratra.dahongsign.ui.main.entity.BannerListBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 合同列表Adapter
 */
class ContractListAdapter(context: Context, data: List<ContractMultiQuickItem>?) :
    BaseMultiItemQuickAdapter<ContractMultiQuickItem, BaseViewHolder>(data?.toMutableList()) {
    private val mContext: Context

    init {
        mContext = context
        // These ids must match the item type each ContractMultiQuickItem reports: 0 selects the
        // banner layout and 1 the contract card.
        addItemType(0, R.layout.item_contract_banner)
        addItemType(1, R.layout.item_contact_list)
    }

    override fun convert(holder: BaseViewHolder, contractMultiQuickItem: ContractMultiQuickItem) {
        when (holder.itemViewType) {
            0 -> {
                // Banner rows need a bannerList whose first element is a BannerListBean. Only that
                // element is shown, with the default banner drawable as the fallback.
                val item = contractMultiQuickItem.mObject.bannerList[0] as BannerListBean
                val imageView = holder.getView<RoundedImageView>(R.id.iv)
                GlideUtils.loadImage(
                    mContext,
                    item.showImg,
                    imageView,
                    R.mipmap.default_banner
                )
            }

            1 -> {
                val contractBean = contractMultiQuickItem.mObject
                holder.setText(R.id.tv_title, contractBean.serviceName)
                if (TextUtils.equals("1", contractBean.isMedal)) { //金牌律师
                    holder.setText(R.id.tv_lawyer_name, contractBean.lawyerName + "金牌律师")
                } else {
                    holder.setText(R.id.tv_lawyer_name, contractBean.lawyerName + "律师")
                }
                holder.setText(R.id.tv_lawyer_firm, contractBean.lawFirm)
                holder.setText(R.id.tv_browser_count, contractBean.browseNum)
                holder.setText(R.id.tv_download_count, contractBean.contractDowload)
                // The price is parsed only to choose the label. "12.50" parses to 12.5 and shows
                // "￥12.50" built from the raw string. "0", a negative value, or text that fails to
                // parse leaves 0.0 and shows the free label.
                var priceDouble = 0.0
                try {
                    priceDouble = contractBean.servicePrice.toDouble()
                } catch (e: Exception) {
                }
                if (priceDouble > 0) {
                    holder.setText(R.id.tv_price, "￥" + contractBean.servicePrice)
                } else {
                    holder.setText(R.id.tv_price, "免费")
                }
                // The hot icon shows only when isHot is exactly "1"; any other value, including
                // null, removes it.
                holder.setGone(R.id.iv_hot, !TextUtils.equals("1", contractBean.isHot))
                val ivHead = holder.getView<RoundedImageView>(R.id.iv_head)
                GlideUtils.loadHeadImage(mContext, contractBean.lawyerHeadimg, ivHead)
            }
        }
    }
}
