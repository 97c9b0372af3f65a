/*
 * Renders the three contract summary cards, choosing the title and surrounding text by row
 * position and inserting the item string as the count shown in the middle.
 */
package com.quaratra.dahongsign.ui.contract

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R

class ContractTypeAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_contract_type, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        when (holder.layoutPosition) {
            0 -> {
                holder.setText(R.id.item_title, "我收到的")
                holder.setText(R.id.item_content_1, "您还有")
                holder.setText(R.id.item_content_2, item)
                holder.setText(R.id.item_content_3, "份合同待处理")
            }
            1 -> {
                holder.setText(R.id.item_title, "我发起的")
                holder.setText(R.id.item_content_1, "您发起的合同还有")
                holder.setText(R.id.item_content_2, item)
                holder.setText(R.id.item_content_3, "份未被签署")
            }
            2 -> {
                holder.setText(R.id.item_title, "抄送我的")
                holder.setText(R.id.item_content_1, "您有")
                holder.setText(R.id.item_content_2, item)
                holder.setText(R.id.item_content_3, "份合同待处理")
            }
        }
    }

}
