/*
 * Draws contract states as popup chips. The chip at selectPos uses the selected drawable and red
 * text, and the others use the default drawable and black text.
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
class ContractStatePopupAdapter(data: MutableList<ContractStateBean>?) :
    BaseQuickAdapter<ContractStateBean, BaseViewHolder>(R.layout.item_contract_state, data) {

    /**
     * -1 leaves every chip in the default style. Each assignment triggers a full rebind, so the
     * previous selection is cleared without being tracked.
     */
    var selectPos = -1
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, data: ContractStateBean) {
        // Every bind sets both background and color in either branch, so recycled rows never keep
        // a stale highlight.
        if (holder.layoutPosition == selectPos) {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_contract_state_selected)
            holder.setTextColorRes(R.id.text, R.color.color_EA0014)
        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_contract_state_default)
            holder.setTextColorRes(R.id.text, R.color.black)
        }
        holder.setText(R.id.text, data.stateTxt)
    }
}
