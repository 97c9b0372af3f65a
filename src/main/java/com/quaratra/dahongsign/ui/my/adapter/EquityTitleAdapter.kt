/*
 * Adapter for VipInfoBean rows inflated from item_equity whose convert sets nothing; its stored
 * index starts at 1, and setPos replaces it and redraws every row.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipInfoBean

class EquityTitleAdapter(private val mContext: Context, data: MutableList<VipInfoBean>) :
    BaseQuickAdapter<VipInfoBean, BaseViewHolder>(R.layout.item_equity, data) {

    private var selectPos = 1
    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: VipInfoBean) {



    }
}
