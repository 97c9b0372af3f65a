/*
 * Lists seal style choices, each with a name and an image resource. The row at selectPos gets the
 * selected view state and a visible check mark.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.SealBean

class SealStyleAdapter(private val mContext: Context, list: MutableList<SealBean>) :
    BaseQuickAdapter<SealBean, BaseViewHolder>(R.layout.item_seal_style, list) {
    /**
     * Starts at the first row. Only convert reads this value, so the caller must notify the
     * adapter after changing it.
     */
    var selectPos: Int = 0

    override fun convert(holder: BaseViewHolder, data: SealBean) {
        val relativeLayout = holder.getView<RelativeLayout>(R.id.rl_seal)
        val pos = holder.layoutPosition
        relativeLayout.setSelected(pos == selectPos)
        // setVisible(false) makes the check invisible, but it still takes up its space in the
        // layout.
        holder.setVisible(R.id.iv_check, pos == selectPos)
        holder.setText(R.id.tv_name, data.name)
        holder.setImageResource(R.id.iv_seal, data.res)
    }
}
