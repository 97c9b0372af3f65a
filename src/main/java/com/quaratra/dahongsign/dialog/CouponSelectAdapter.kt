/*
 * Renders coupons for a selection list. Each row shows the formatted deduction amount, the
 * description, the category name and a "valid until" line, and the row at selectPos gets its check
 * icon set. Coupons that are not marked usable are dimmed. Selection changes go through
 * setSelectPos, which rebinds all rows.
 */
package com.quaratra.dahongsign.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.CouponBean
import com.quaratra.dahongsign.utils.MyCommonUtil

/**
 * - 优惠券选择
 */
class CouponSelectAdapter(data: MutableList<CouponBean>?) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_select, data) {

    /**
     * -1 leaves every check icon off until setSelectPos is called.
     */
    private var selectPos = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPos(position: Int) {
        selectPos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: CouponBean) {
        val pos = holder.layoutPosition
        holder.getView<ImageView>(R.id.iv_check).isSelected = pos == selectPos
        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        // TextUtils.equals accepts null, so a null canUse, or any value other than "1", takes the
        // dimmed branch.
        if (TextUtils.equals("1", bean.canUse)) {
            llRoot.alpha = 1f
        } else {
            // The whole row root is faded to 40% opacity, which covers all its text and icons at
            // once.
            llRoot.alpha = 0.4f
        }
        holder.setText(
            R.id.tv_price,
            MyCommonUtil.formatMoney(bean.deductionAmount)
        )
        holder.setText(R.id.tv_desc, bean.userCouponDes)
        holder.setText(R.id.tv_name, bean.couponClassifyName)
        // The expiry text is the prefix followed by validityEndTime exactly as received, with no
        // date formatting here.
        holder.setText(
            R.id.tv_validity_period,
            "有效期至" + bean.validityEndTime
        )
    }
}
