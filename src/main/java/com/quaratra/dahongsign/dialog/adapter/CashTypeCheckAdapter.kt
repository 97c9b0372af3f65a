/*
 * Binds string labels to checkbox rows. It checks the row at selectPos and shows the recommend
 * marker only on the row at showRecommendPos.
 */
package com.quaratra.dahongsign.dialog.adapter

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R

class CashTypeCheckAdapter(
    private val mContext: Context,
    data: MutableList<String>?,
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkbox, data) {
    /**
     * Both are plain fields with no redraw, so after changing either one the caller must notify
     * the adapter. -1 matches no row.
     */
    var selectPos = -1
    var showRecommendPos = -1
    override fun convert(holder: BaseViewHolder, entity: String) {
        val position: Int = holder.layoutPosition
        holder.setText(R.id.item_title, entity)
        holder.getView<CheckBox>(R.id.checkbox).isChecked = selectPos == position
        // setGone hides the marker on every row except showRecommendPos.
        holder.setGone(R.id.ll_recommend, showRecommendPos != position)
    }

}
