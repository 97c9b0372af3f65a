/*
 * Adapter for VipInfoBean rows inflated from item_equity whose convert sets nothing, so each row
 * shows the layout as inflated; setPos stores an index and redraws every row.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipInfoBean

class EquityAdapter(private val mContext: Context, data: MutableList<VipInfoBean>) :
    BaseQuickAdapter<VipInfoBean, BaseViewHolder>(R.layout.item_equity, data) {

    private var selectPos = 0
    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: VipInfoBean) {



    }
}
