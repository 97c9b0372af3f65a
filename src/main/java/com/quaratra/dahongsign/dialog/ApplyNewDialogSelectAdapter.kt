/*
 * Binds a list of strings into rows that each show a name and a check icon, and marks the row
 * whose layout position equals selectPos as selected. setSelectPos stores a new position and
 * rebinds every row, so the old mark clears and the new one appears.
 */
package com.quaratra.dahongsign.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R

class ApplyNewDialogSelectAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_apply_new_dialog_select, data) {

    /**
     * Starts at 0, so the first row shows as checked before any call to setSelectPos.
     */
    private var selectPos = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPos(position: Int) {
        selectPos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        val pos = holder.layoutPosition
        holder.getView<ImageView>(R.id.iv_check).isSelected = pos == selectPos
        holder.setText(R.id.tv_name, data)
    }
}
