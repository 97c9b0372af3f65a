/*
 * Single-choice list for picking an administrator. checkPosition holds the chosen row, and its
 * setter redraws the list. Tapping a row writes its position there, so the check icon and black
 * text move to that row.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.StaffBean

class ChangeAdminAdapter(private val mContext: Context) : BaseQuickAdapter<StaffBean, BaseViewHolder>(R.layout.item_change_admin) {

    /**
     * Starts at 0, so the first row appears chosen until another row is tapped.
     */
    var checkPosition = 0
        set(position) {
            field = position
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: StaffBean) {
        val position = helper.layoutPosition
        helper.setText(R.id.tv_name, item.userName)
        helper.setText(R.id.tv_phone, item.userPhone)
        // Type "1" shows the admin badge; any other value, including null, hides it.
        if (TextUtils.equals("1", item.type)) {
            helper.setGone(R.id.tv_admin, false)
        } else {
            helper.setGone(R.id.tv_admin, true)
        }
        val isCheck = position == checkPosition
        helper.setGone(R.id.iv_check, !isCheck)
        if (isCheck) {
            helper.setTextColorRes(R.id.tv_name, R.color.black)
            helper.setTextColorRes(R.id.tv_phone, R.color.black)
        } else {
            helper.setTextColorRes(R.id.tv_name, R.color.rgb666666)
            helper.setTextColorRes(R.id.tv_phone, R.color.rgb666666)
        }
        // The position is captured at bind time; tapping the already chosen row changes nothing.
        helper.itemView.setOnClickListener {
            if (position != checkPosition) {
                checkPosition = position
            }
        }
    }
}
