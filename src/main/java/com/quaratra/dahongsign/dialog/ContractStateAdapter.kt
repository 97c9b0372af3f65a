/*
 * Shows contract states as text chips. The chip whose row position equals selectPos gets the
 * red-outlined background and red text, and every other chip gets the grey background and dark
 * text.
 */
package com.quaratra.dahongsign.dialog

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ContractStateBean

/**
 * 合同状态
 */
class ContractStateAdapter(data: MutableList<ContractStateBean>?) :
    BaseQuickAdapter<ContractStateBean, BaseViewHolder>(R.layout.item_contract_state, data) {

    /**
     * -1 matches no row, so no chip is highlighted until a position is assigned. Assigning rebinds
     * all rows because both the previously highlighted chip and the new one must change style.
     */
    var selectPos = -1
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, data: ContractStateBean) {
        // Uses the row's position in the list rather than the bean itself, so the highlight stays
        // on a position if the data is reordered.
        if (holder.layoutPosition == selectPos) {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_ea0014_white_90)
            holder.setTextColorRes(R.id.text, R.color.color_EA0014)
        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_f9f9f9_90)
            holder.setTextColorRes(R.id.text, R.color.C222222)
        }
        holder.setText(R.id.text, data.stateTxt)
    }
}
