/*
 * Shows banner images using the right-hand item layout, limited to the smaller of maxCount and the
 * data size, with no divider after the final visible row.
 */
package com.quaratra.dahongsign.ui.main

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.main.entity.BannerListBean
import com.quaratra.dahongsign.utils.GlideUtils

class RecommendLawyerRightAdapter(context: Context?, data: MutableList<BannerListBean>?, maxCount: Int) :
    BaseQuickAdapter<BannerListBean, BaseViewHolder>(R.layout.item_recomend_lawyer_right, data) {

    private var maxCount = 2

    override fun convert(holder: BaseViewHolder, entity: BannerListBean) {

        // If maxCount is 2 and 4 banners are given, two rows appear and position 1 drops its
        // divider.
        val isLast = holder.getLayoutPosition() == maxCount.coerceAtMost(data.size)- 1
        holder.setGone(R.id.v_divider_ver, isLast)

        var iv: ImageView = holder.getView(R.id.iv)
        GlideUtils.loadImage(context, entity.showImg, iv, R.mipmap.default_55)
    }

    init {
        // Because this block follows the property initializer, the value passed in overrides the
        // default of 2.
        this.maxCount = maxCount
    }

    override fun getItemCount(): Int {
        return maxCount.coerceAtMost(data.size)
    }
}
