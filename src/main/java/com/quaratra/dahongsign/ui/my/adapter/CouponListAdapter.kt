/*
 * Binds rows of a user's coupon list, applying grey backgrounds and grey text colours to every row
 * when the adapter-wide canUse flag is false.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.CouponBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class CouponListAdapter(private val mContext: Context, data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon, data) {

    private var selectPos = 0
    /**
     * Applies to all rows at once; convert reads it on every bind, so set it before the data is
     * shown or redraw after changing it.
     */
    var canUse=true
    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: CouponBean) {
        // Only the root and left-panel backgrounds and the tv_name and tv_use colours change;
        // price and description keep their layout styling.
        if (!canUse){
            holder.setBackgroundResource(R.id.ll_root,R.drawable.shape_corner_e8e8e8_2)
            holder.setBackgroundResource(R.id.ll_left,R.mipmap.item_coupon_left_gray_bg)
            holder.setTextColorRes(R.id.tv_name,R.color.color_878787)
            holder.setTextColorRes(R.id.tv_use,R.color.color_878787)
        }
        holder.setText(R.id.tv_price,MyCommonUtil.formatMoney(bean.deductionAmount))
        holder.setText(R.id.tv_desc,bean.userCouponDes)
        holder.setText(R.id.tv_name,bean.couponClassifyName)
        // The end time is appended to "有效期至" as it arrives, without any reformatting.
        holder.setText(R.id.tv_validity_period, "有效期至"+bean.validityEndTime)
        holder.setText(R.id.tv_use, bean.userCouponStateName)

    }
}
