/*
 * Shows contract filter options as a single-choice list. The row at the stored position gets the
 * highlighted background and the check mark, and selectPos lets callers read which option is
 * chosen.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.FilterBean

/**
 * 合同筛选Adapter
 */
class ContractFilterAdapter(private val mContext: Context, data: List<FilterBean>?) :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_contract_filter, data as MutableList<FilterBean>?) {
    /**
     * Defaults to 0, so the first option counts as chosen before any tap.
     */
    private var position = 0
    override fun convert(holder: BaseViewHolder, bean: FilterBean) {
        holder.setText(R.id.text, bean.name)
        if (holder.layoutPosition == position) {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_ea0014_2)
            // setGone(false) shows the check; setGone(true) removes it from the layout entirely.
            holder.setGone(R.id.iv_check, false)
        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_dcdcdc_2)
            holder.setGone(R.id.iv_check, true)
        }
    }

    /**
     * A full redraw, so the previously checked option is cleared.
     */
    fun setSelect(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    val selectPos: Int
        get() = position
}
