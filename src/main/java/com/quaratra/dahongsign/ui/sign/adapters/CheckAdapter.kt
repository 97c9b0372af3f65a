/*
 * Shows SealModeBean rows, each with its sealTypeName and a checkbox. Only the row whose layout
 * position equals selectPos is checked. setSelectPos redraws every row, so the previous box
 * clears; -1 leaves all boxes unchecked.
 */
package com.quaratra.dahongsign.ui.sign.adapters

import android.content.Context
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean

/**
 * 复选框adapter
 */
class CheckAdapter(private val mContext: Context,data:MutableList<SealModeBean>? ):BaseQuickAdapter< SealModeBean,BaseViewHolder>(R.layout.item_checkbox,data) {

    private var selectPos = -1

    fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, entity: SealModeBean) {
        val position = helper.layoutPosition
        helper.setText(R.id.item_title, entity.sealTypeName)
        helper.getView<CheckBox>(R.id.checkbox).isChecked = selectPos == position
    }
}
