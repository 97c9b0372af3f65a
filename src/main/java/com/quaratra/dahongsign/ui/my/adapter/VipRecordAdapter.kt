/*
 * Binds membership purchase records: the name, the price prefixed with "￥" after formatMoney, and
 * the end date of the period.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipRecordBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class VipRecordAdapter(private val mContext: Context, data: MutableList<VipRecordBean>) :
    BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record, data) {

    override fun convert(holder: BaseViewHolder, bean: VipRecordBean) {

        holder.setText(R.id.tv_name,bean.vipName)
        holder.setText(R.id.tv_price,"￥"+MyCommonUtil.formatMoney(bean.vipPrice))
        // Keeps the text before the first space and turns each "-" into "/"; only endTime is
        // shown. Any exception, such as a null time, is swallowed and tv_time keeps its earlier
        // text.
        try {
            val startTime = bean.startTime.split(" ")[0].replace("-","/")
            val endTime = bean.endTime.split(" ")[0].replace("-","/")
            holder.setText(R.id.tv_time,endTime)
        }catch (e:Exception){

        }


    }
}
