/*
 * Adapter for VipInfoBean rows inflated from item_vip_price whose convert binds nothing; it keeps
 * a selected index that other code can read.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipInfoBean

class PriceAdapter(private val mContext: Context, data: MutableList<VipInfoBean>) :
    BaseQuickAdapter<VipInfoBean, BaseViewHolder>(R.layout.item_vip_price, data) {

    /**
     * Readable from outside but writable only through setSelect, which also redraws every row.
     */
    var selectPos = 0
        private set

    fun setSelect(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: VipInfoBean) {



    }
}
