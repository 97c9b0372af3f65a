/*
 * Binds LawyerServiceBean rows to item_lawyer_detail_service, showing the service name and its
 * price after a yuan sign. The type codes "3", "0" and "4" each pick a matching icon and action
 * label: private chat, pay and call. setCurPos2 stores curPos and rebinds every row, though
 * convert never reads it.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean

class LawyerServiceAdapter(data: MutableList<LawyerServiceBean>):
    BaseQuickAdapter<LawyerServiceBean, BaseViewHolder>(R.layout.item_lawyer_detail_service, data) {

    var curPos:Int=0




    override fun convert(helper: BaseViewHolder, item: LawyerServiceBean) {
        item.let {

            val pos=helper.layoutPosition

            helper.setText(R.id.item_title,item.serviceName)
            helper.setText(R.id.item_price,"￥"+ item.servicePrice)

            //服务类别
            if(TextUtils.equals("3", item.type)){
                // Any other type code, or null, sets neither the icon nor the label, so both keep
                // what the view already had.
                helper.setImageResource(R.id.iv_icon,R.mipmap.service_0)
                helper.setText(R.id.tv_buy,"私聊")
            }else if(TextUtils.equals("0", item.type)){
                helper.setImageResource(R.id.iv_icon,R.mipmap.service_1)
                helper.setText(R.id.tv_buy,"去支付")
            }else if(TextUtils.equals("4", item.type)){
                helper.setImageResource(R.id.iv_icon,R.mipmap.service_2)
                helper.setText(R.id.tv_buy,"打电话")
            }

        }


    }

    /**
     * Stores the index and rebinds every row; this class does not read it otherwise.
     */
    fun setCurPos2(curPos: Int) {
        this.curPos = curPos
        notifyDataSetChanged()
    }
}
