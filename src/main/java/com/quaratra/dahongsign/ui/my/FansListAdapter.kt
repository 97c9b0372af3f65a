/*
 * Binds each FansBean to an item_my_fans row: the head image is loaded through GlideUtils with the
 * stored context, and the name and time are set as text.
 */
package com.quaratra.dahongsign.ui.my

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.FansBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.makeramen.roundedimageview.RoundedImageView

class FansListAdapter(
    private val mContext: Context,
    data: List<FansBean>
) : BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_my_fans, data as MutableList<FansBean>) {

    override fun convert(holder: BaseViewHolder, data: FansBean) {
        val ivHead: RoundedImageView = holder.getView(R.id.iv_head)

        GlideUtils.loadHeadImage(mContext, data.userHeadImg, ivHead)
        holder.setText(R.id.tv_name, data.userName)
        holder.setText(R.id.tv_time, data.insertTime)
        // The new badge shows only when isExamine equals "0"; any other value, including null,
        // hides it.
        holder.setGone(R.id.tv_new, !TextUtils.equals("0", data.isExamine))
    }
}
