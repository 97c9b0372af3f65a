/*
 * Shows watermark color choices as circles, parsing each item's value string into a color int, and
 * shows the check mark only on the row at selectPos.
 */
package com.quaratra.dahongsign.ui.contract.adapter

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.KeyValueBean
import com.quaratra.dahongsign.view.CircleView

/**
 * 水印颜色列表
 */
class WaterMarkColorAdapter(private val mContext: Context, list: MutableList<KeyValueBean>) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.item_watermark_color, list) {

    /**
     * 当前选中的颜色位置
     */
    var selectPos = 0


    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        // Assigning selectPos does not refresh the list; the caller must notify the adapter so
        // both the old and new rows rebind.
        helper.setGone(R.id.v_check, helper.layoutPosition != selectPos)
        val colorView = helper.getView<CircleView>(R.id.circle_view)
        var color = ColorUtils.string2Int(item.value)
        colorView.setColor(color)
    }
}
