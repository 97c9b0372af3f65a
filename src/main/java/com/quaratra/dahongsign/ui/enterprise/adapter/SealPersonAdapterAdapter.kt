/*
 * Binds each StaffBean to a row with the user's name and head image; the image is loaded through
 * GlideUtils with the Context passed at construction.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.StaffBean
import com.quaratra.dahongsign.utils.GlideUtils

/**
 * One person of a seal's approvers, users or auditors: head and name.
 */
class SealPersonAdapterAdapter(private val mContext: Context, data: MutableList<StaffBean>?) : BaseQuickAdapter<StaffBean, BaseViewHolder>(R.layout.item_seal_person, data) {
    override fun convert(helper: BaseViewHolder, item: StaffBean) {
        helper.setText(R.id.tv_name, item.userName)
        // mContext is kept for the adapter's lifetime and is used only for this image load.
        GlideUtils.loadHeadImage(mContext, item.userHeadImg, helper.getView(R.id.iv_head))
    }
}
