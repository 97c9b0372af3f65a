/*
 * Fills each row of the enterprise seal list: the seal image is loaded from its URL, and a name
 * label and preview icon appear only for seals whose type is "2".
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.SealBean
import com.quaratra.dahongsign.utils.GlideUtils

class EnterpriseSealManagerAdapter(
    private val mContext: Context, list: MutableList<SealBean>?
) : BaseQuickAdapter<SealBean, BaseViewHolder>(R.layout.item_seal_manager, list) {
    override fun convert(holder: BaseViewHolder, data: SealBean) {
        val imageView = holder.getView<ImageView>(R.id.iv)
        // GlideUtils loads sealImg into the row image and falls back to the default head drawable.
        GlideUtils.loadImageDefault(mContext, data.sealImg, imageView, R.mipmap.head_default)
        // TextUtils.equals accepts null, so a null type takes the else branch and hides both
        // views. Each branch sets both views, so a recycled row keeps nothing from its previous
        // seal.
        if (TextUtils.equals("2", data.type)) {
            holder.setText(R.id.tv_name, data.typeTxt)
            holder.setGone(R.id.tv_name, false)
            holder.setGone(R.id.iv_preview, false)
        } else {
            holder.setGone(R.id.iv_preview, true)
            holder.setGone(R.id.tv_name, true)
        }
    }
}
