/*
 * Lists seal colour choices, each with a name and a local image resource. The row whose position
 * equals selectPos gets a check mark and the lighter background.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.SealBean

class SealColorAdapter(private val mContext: Context, list: MutableList<SealBean>) :
    BaseQuickAdapter<SealBean, BaseViewHolder>(R.layout.item_seal_color, list) {
    /**
     * Row position of the chosen colour, starting at the first row. Changing it does not redraw
     * anything, so the caller must notify the adapter afterwards.
     */
    var selectPos = 0

    override fun convert(holder: BaseViewHolder, data: SealBean) {
        val pos = holder.layoutPosition
        holder.setGone(R.id.iv_check, pos != selectPos)
        holder.setBackgroundResource(
            R.id.rl_seal,
            if (pos == selectPos) R.drawable.shape_f8f8f8_5 else R.drawable.shape_d9d9d9_white_5
        )
        holder.setText(R.id.tv_name, data.name)
        holder.setImageResource(R.id.iv_seal, data.res)
    }

}
