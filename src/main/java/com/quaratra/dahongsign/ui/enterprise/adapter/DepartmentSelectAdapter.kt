/*
 * Lists child departments with a checkbox and member count. Only the row at selectPos is checked,
 * and the initial -1 means none is checked.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ChildrenBean

class DepartmentSelectAdapter(private val mContext: Context, data: MutableList<ChildrenBean>?) : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_department_checkbox, data) {

    var selectPos = -1

    override fun convert(helper: BaseViewHolder, entity: ChildrenBean) {
        val position = helper.layoutPosition
        helper.setText(R.id.tv_department_name, entity.label + "(" + entity.deptUserNum + ")")
        val checkBox = helper.getView<CheckBox>(R.id.checkbox)
        checkBox.isChecked = selectPos == position
        // The lower-department link is hidden when the member count is below 1, that is, for
        // departments with no members.
        helper.setGone(R.id.ll_lower_department, entity.deptUserNum < 1)
    }

}
