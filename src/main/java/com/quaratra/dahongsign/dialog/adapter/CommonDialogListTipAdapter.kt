/*
 * Binds DialogTipListBean items into dialog option rows, each showing a title and a content line
 * beneath it.
 */
package com.quaratra.dahongsign.dialog.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.DialogTipListBean

/**
 * 通用弹窗-下拉选项带提示语
 */
class CommonDialogListTipAdapter(data: MutableList<DialogTipListBean>?) :
    BaseQuickAdapter<DialogTipListBean, BaseViewHolder>(R.layout.item_dialog_list_tip, data) {

    /**
     * Starts at 0. setSelectPos stores a new value and rebinds every row.
     */
    private var selectPos = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPos(position: Int) {
        selectPos = position
        notifyDataSetChanged()
    }

    /**
     * Each bind writes both text fields from the bean, so recycled rows always show their current
     * item's title and content.
     */
    override fun convert(holder: BaseViewHolder, data: DialogTipListBean) {
        val pos = holder.layoutPosition
        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_content, data.content)
    }

}
