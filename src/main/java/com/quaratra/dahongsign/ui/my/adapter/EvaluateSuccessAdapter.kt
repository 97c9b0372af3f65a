/*
 * Displays one image per string in the data list, handing each string to GlideUtils as the source
 * to load into the row's RoundedImageView.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.utils.GlideUtils
import com.makeramen.roundedimageview.RoundedImageView

class EvaluateSuccessAdapter(private val mContext: Context, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate_success, data) {


    override fun convert(holder: BaseViewHolder, s: String) {
        val layoutPosition = holder.layoutPosition
        val iv = holder.getView<RoundedImageView>(R.id.iv)
        // R.mipmap.default_55 is passed alongside the source as the extra drawable argument.
        GlideUtils.loadImage(
            mContext,
            s,
            iv, R.mipmap.default_55
        )

    }
}
