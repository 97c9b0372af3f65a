/*
 * Draws the department breadcrumb. Each entry shows its label. The last entry is black with no
 * arrow, and every earlier entry uses color_EA0014 and is followed by an arrow.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.DepartmentBean

class DepartmentHeaderAdapter(private val mContext: Context, data: MutableList<DepartmentBean>?) : BaseQuickAdapter<DepartmentBean, BaseViewHolder>(R.layout.item_department_header, data) {
    override fun convert(helper: BaseViewHolder, entity: DepartmentBean) {
        val position = helper.layoutPosition
        helper.setText(R.id.tv_name, entity.label)
        // With three entries, positions 0 and 1 get arrows, and position 2 is shown as the current
        // level in black.
        helper.setGone(R.id.iv_arrow_right, itemCount - 1 == position)
        if (itemCount - 1 == position) {
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.black))
        } else {
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color_EA0014))
        }

    }
}
