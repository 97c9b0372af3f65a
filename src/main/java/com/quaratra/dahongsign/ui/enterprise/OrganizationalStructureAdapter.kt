/*
 * Binds each StaffBean to one item_organizational_staff row, setting the name, phone and role text
 * and loading the head image. The list passed in, which may be null, is handed straight to
 * BaseQuickAdapter.
 */
package com.quaratra.dahongsign.ui.enterprise

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.StaffBean
import com.quaratra.dahongsign.utils.GlideUtils

/**
 * Staff rows of one department level: head, name, phone, role and the real-name tag.
 */
class OrganizationalStructureAdapter(data: MutableList<StaffBean>?) : BaseQuickAdapter<StaffBean, BaseViewHolder>(R.layout.item_organizational_staff, data) {
    override fun convert(helper: BaseViewHolder, item: StaffBean) {
        helper.setText(R.id.tv_name, item.userName)
        helper.setText(R.id.tv_phone, item.userPhone)
        helper.setText(R.id.tv_type, item.typeTxt)
        // Only isRealName equal to 1 shows "已实名"; 0 or any other value shows "未实名".
        helper.setText(R.id.tv_real_name, if (item.isRealName == 1) "已实名" else "未实名")
        GlideUtils.loadHeadImage(context, item.userHeadImg, helper.getView(R.id.iv_head))
    }
}
