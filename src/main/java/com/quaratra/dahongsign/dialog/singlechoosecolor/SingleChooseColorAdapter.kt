/*
 * Binds each seal option's name and background drawable into a row and marks one row as chosen
 * with the red check icon.
 */
package com.quaratra.dahongsign.dialog.singlechoosecolor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.SealBean

class SingleChooseColorAdapter(data: MutableList<SealBean>?, private val mSelectPosition: Int) : BaseQuickAdapter<SealBean, BaseViewHolder>(R.layout.item_single_choose_color, data) {

    override fun convert(holder: BaseViewHolder, item: SealBean) {
        holder.setText(R.id.tv_content, item.name)
        holder.setBackgroundResource(R.id.iv_content, item.res)
        // The chosen index is fixed at construction and cannot change, so a different selection
        // needs a new adapter; a value such as -1 leaves every row gray.
        if (holder.layoutPosition == mSelectPosition) {
            holder.setImageResource(R.id.iv_check, R.mipmap.check_circle_red)
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.check_circle_gray)
        }
    }
}
