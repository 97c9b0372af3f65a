/*
 * Binds MultipleBean items to checkbox rows. Each checkbox mirrors its own bean's check flag, so
 * any number of rows can be checked at once.
 */
package com.quaratra.dahongsign.dialog.adapter

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.MultipleBean

class MultipleCheckAdapter(
    private val mContext: Context,
    data: MutableList<MultipleBean>?,
) : BaseQuickAdapter<MultipleBean, BaseViewHolder>(R.layout.item_checkbox, data) {
    override fun convert(holder: BaseViewHolder, entity: MultipleBean) {
        holder.setText(R.id.item_title, entity.name)
        // The checked state is read from the bean on every bind. To toggle a row, update the
        // bean's check flag and then notify the adapter.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = entity.check
    }

}
