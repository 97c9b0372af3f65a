/*
 * Drives the contract category navigation. Each row shows a type name and its model count, and the
 * row at the stored position is styled as current.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.square.beans.ContractTypeBean

/**
 * 合同分类导航列表Adapter
 */
class ContractClassAdapter(private val mContext: Context, data: List<ContractTypeBean>?) :
    BaseQuickAdapter<ContractTypeBean, BaseViewHolder>(
        R.layout.item_contact_class, data as MutableList<ContractTypeBean>?
    ) {
    /**
     * Row position of the current category, starting at the first row; it changes only through
     * setSelect.
     */
    private var position = 0
    override fun convert(holder: BaseViewHolder, bean: ContractTypeBean) {
        holder.setText(R.id.tv_title, bean.contractTypeName)
        holder.setText(R.id.tv_count, bean.modelNum)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The current row gets a visible indicator, a white background and a red 16sp title. Other
        // rows make the indicator invisible but keep its space, and use a grey background with a
        // 14sp dark title. Every property is set in both branches because rows are recycled.
        if (holder.layoutPosition == position) {
            holder.setVisible(R.id.view, true)
            holder.itemView.setBackgroundResource(R.color.white)
            tvTitle.setTextColor(ColorUtils.getColor(R.color.color_EA0014))
            // TextView.textSize is measured in scaled pixels.
            tvTitle.textSize = 16f
        } else {
            holder.setVisible(R.id.view, false)
            holder.itemView.setBackgroundResource(R.color.color_F1F1F1)
            tvTitle.setTextColor(ColorUtils.getColor(R.color.CFF333333))
            tvTitle.textSize = 14f
        }
    }

    fun setSelect(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
