/*
 * Binds coupon-centre rows: the deduction amount goes through formatMoney, the descriptive texts
 * come straight from the bean, and the canUse value picks which of two action views is visible.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.CouponBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class CouponCenterAdapter(private val mContext: Context, data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_center, data) {

    private var selectPos = 0
    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: CouponBean) {
        holder.setText(R.id.tv_price,MyCommonUtil.formatMoney(bean.deductionAmount))
        holder.setText(R.id.tv_desc,bean.userCouponDes)
        holder.setText(R.id.tv_name,bean.couponClassifyName)
        holder.setText(R.id.tv_validity_period, bean.validityDes)
        holder.setText(R.id.tv_get_rule,bean.activityStrategyDes)
        // Exactly one of tv_use and tv_get is visible: canUse equal to "1" shows tv_use and hides
        // tv_get; any other value, null included, shows tv_get and hides tv_use.
        holder.setGone(R.id.tv_use,!TextUtils.equals("1",bean.canUse))
        holder.setGone(R.id.tv_get, TextUtils.equals("1",bean.canUse))
    }
}
