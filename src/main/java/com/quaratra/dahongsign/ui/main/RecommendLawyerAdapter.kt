/*
 * Shows banner images in a list capped at maxCount rows, and hides the vertical divider on the
 * last row shown.
 */
package com.quaratra.dahongsign.ui.main

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.main.entity.BannerListBean
import com.quaratra.dahongsign.utils.GlideUtils

class RecommendLawyerAdapter(context: Context?, data: MutableList<BannerListBean>?, maxCount: Int) :
    BaseQuickAdapter<BannerListBean, BaseViewHolder>(R.layout.item_recomend_lawyer, data) {
    private var maxCount = 2

    override fun convert(holder: BaseViewHolder, entity: BannerListBean) {
        // With maxCount 3 and 5 items, three rows show and position 2 hides its divider; with a
        // single item, position 0 hides it.
        val isLast = holder.getLayoutPosition() == maxCount.coerceAtMost(data.size) - 1
        holder.setGone(R.id.v_divider_ver, isLast)
        var iv: ImageView = holder.getView(R.id.iv)
        GlideUtils.loadImage(context, entity.showImg, iv, R.mipmap.default_55)
    }

    override fun getItemCount(): Int {
        return maxCount.coerceAtMost(data.size)
    }

    init {
        // Runs after the initializer above, so the constructor value replaces the default of 2.
        this.maxCount = maxCount
    }
}
