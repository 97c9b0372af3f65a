/*
 * Binds each ChildrenBean of the list given to the constructor to a row with its label and its
 * deptUserNum in parentheses, so a count of 12 shows as "(12)".
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ChildrenBean

/**
 * Sub-department rows of one level, with their member count.
 */
class OrganizationalDepartmentAdapter(data: MutableList<ChildrenBean>?) : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_organizational_department, data) {
    override fun convert(helper: BaseViewHolder, item: ChildrenBean) {
        helper.setText(R.id.tv_name, item.label)
        helper.setText(R.id.tv_num, "(" + item.deptUserNum + ")")
    }
}
