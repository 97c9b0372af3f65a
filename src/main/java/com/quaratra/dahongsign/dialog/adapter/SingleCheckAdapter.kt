/*
 * Binds strings to checkbox rows and checks only the row whose layout position equals selectPos.
 */
package com.quaratra.dahongsign.dialog.adapter

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R

class SingleCheckAdapter(
    private val mContext: Context,
    data: MutableList<String>?,
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkbox, data) {
    /**
     * -1 checks nothing. Changing this field does not redraw, so the caller must notify the
     * adapter for the checkboxes to update.
     */
    var selectPos = -1
    override fun convert(holder: BaseViewHolder, entity: String) {
        val position: Int = holder.layoutPosition
        holder.setText(R.id.item_title, entity)
        holder.getView<CheckBox>(R.id.checkbox).isChecked = selectPos == position
    }

}
