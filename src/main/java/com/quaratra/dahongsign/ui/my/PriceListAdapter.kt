/*
 * Shows SignBuyBean price packages as a single-choice list, where the row whose layout position
 * equals curPos gets the check mark and the selected background.
 */
package com.quaratra.dahongsign.ui.my

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.SignBuyBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class PriceListAdapter(data: MutableList<SignBuyBean>) :
    BaseQuickAdapter<SignBuyBean, BaseViewHolder>(R.layout.item_price, data) {

    /**
     * Position of the selected row; it starts at 0, so the first option is preselected, and it is
     * public so callers can read the choice.
     */
    var curPos: Int = 0

    override fun convert(holder: BaseViewHolder, data: SignBuyBean) {
        val layoutPosition: Int = holder.layoutPosition
        holder.setGone(R.id.item_yes, layoutPosition != curPos)
        holder.getView<RelativeLayout>(R.id.rl_root).isSelected = layoutPosition == curPos
        holder.setText(R.id.item_price, MyCommonUtil.formatMoney(data.money.toString()))
        holder.setText(R.id.item_content, "签署套餐 ${data.signNum}份")

        // Tapping row 2 while curPos is 0 stores 2 and rebinds every row, so row 0 loses its check
        // and selection while row 2 gains them.
        holder.itemView.setOnClickListener {
            curPos = layoutPosition
            notifyDataSetChanged()
        }
    }
}
