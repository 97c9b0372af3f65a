/*
 * Binds each OrderBean to a row of item_lawyer_order_list. The string codes productType and
 * orderState decide which of the call button, the start-service button and the bottom bar show,
 * and what the start-service button says. Product types "3" and "11" get a call button and never
 * the start-service button. Type "1" hides the bottom bar. Any other type gets a start-service
 * button whose label depends on the state. The status text comes from
 * CommonUtils.getLawyerOrderState, and its color comes from a fixed state-to-color chain.
 * setCurPos2 stores curPos and redraws every row, but convert never reads curPos.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.OrderBean
import com.quaratra.dahongsign.utils.CommonUtils
import com.quaratra.dahongsign.utils.MyCommonUtil

class LawyerOrderListAdapter(data: MutableList<OrderBean>):
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_lawyer_order_list, data) {

    /**
     * Row index written only by setCurPos2; nothing in this class reads it.
     */
    var curPos:Int=0

    /**
     * Every comparison uses TextUtils.equals, so a null productType or orderState matches no code
     * and falls to the else branches. For example, a null type and a null state hide the call
     * button, the start-service button and the bottom bar.
     */
    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        item.let {
            val productType=it.productType
            val orderState=it.orderState

            // Types "3" and "11" show the call button only in states "1", "2" and "6". For
            // example, type "11" in state "8" hides the call button, the bottom bar and the
            // divider.
            if(TextUtils.equals("3",productType) || TextUtils.equals("11",productType)){

                helper.setGone(R.id.tv_start_service,true)

                if(TextUtils.equals("1", orderState) || TextUtils.equals("2",orderState) ||TextUtils.equals("6",orderState)){
                    helper.setGone(R.id.tv_call,false)
                }else{
                    helper.setGone(R.id.tv_call,true)
                }

                // This uses the same three states as the call button, so the bottom bar and
                // divider appear exactly when the call button does.
                if(TextUtils.equals("1", orderState) || TextUtils.equals("2",orderState) ||TextUtils.equals("6",orderState)){
                    helper.setGone(R.id.ll_bottom,false)
                    helper.setGone(R.id.v_divider,false)
                }else{
                    helper.setGone(R.id.ll_bottom,true)
                    helper.setGone(R.id.v_divider,true)
                }

            }else{
                if(TextUtils.equals("1",productType)){//不显示底部布局

                    helper.setGone(R.id.ll_bottom,true)
                    helper.setGone(R.id.v_divider,true)
                }else{
                    // Other product types never offer a call. The button label follows the state:
                    // "1" starts service, "2" continues it, and "6" or "8" opens the service
                    // record.
                    helper.setGone(R.id.tv_call,true)

                    if(TextUtils.equals("1", orderState)){

                        helper.setGone(R.id.tv_start_service,false)
                        helper.setText(R.id.tv_start_service,"开始服务")

                    }else if(TextUtils.equals("2",orderState)){

                        helper.setGone(R.id.tv_start_service,false)
                        helper.setText(R.id.tv_start_service,"继续服务")

                    }else if(TextUtils.equals("6",orderState) || TextUtils.equals("8",orderState)){

                        helper.setGone(R.id.tv_start_service,false)
                        helper.setText(R.id.tv_start_service,"服务记录")

                    }else{
                        helper.setGone(R.id.tv_start_service,true)
                    }

                    // These are the same four states that give tv_start_service a label, so the
                    // bar shows only while the button has text.
                    if(TextUtils.equals("1", orderState) || TextUtils.equals("2", orderState) || TextUtils.equals("8",orderState) ||TextUtils.equals("6",orderState)){
                        helper.setGone(R.id.ll_bottom,false)
                        helper.setGone(R.id.v_divider,false)
                    }else{
                        helper.setGone(R.id.ll_bottom,true)
                        helper.setGone(R.id.v_divider,true)
                    }

                }
            }

            helper.setText(R.id.tv_title,item.productTypeName)

            helper.setText(R.id.tv_content2,item.payTime)
            helper.setText(R.id.tv_status,CommonUtils.getLawyerOrderState(orderState))
            // The VIP badge shows only when vipOrder equals "1"; a null or any other value hides
            // it.
            helper.setGone(R.id.tv_vip_order,!TextUtils.equals("1",item.vipOrder))

            //订单状态文字颜色
            if(TextUtils.equals("1",orderState)){
                // A state outside 1, 2, 6, 7, 8 and 9 sets no color, so the TextView keeps the
                // color it already has.
                helper.setTextColorRes(R.id.tv_status,R.color.color_bdbdbd)
            }else if(TextUtils.equals("2",orderState)){
                helper.setTextColorRes(R.id.tv_status,R.color.color_f48416)
            }else if(TextUtils.equals("6",orderState)){
                helper.setTextColorRes(R.id.tv_status,R.color.color_f48416)
            }else if(TextUtils.equals("7",orderState)){
                helper.setTextColorRes(R.id.tv_status,R.color.color_EA0014)
            }else if(TextUtils.equals("8",orderState)){
                helper.setTextColorRes(R.id.tv_status,R.color.color_14B254)
            }else if(TextUtils.equals("9",orderState)){
                helper.setTextColorRes(R.id.tv_status,R.color.color_EA0014)
            }

            // estimatedMoney is appended after the yuan sign as given, with no number formatting.
            helper.setText(R.id.tv_content8,"￥"+item.estimatedMoney)


            // The ll_8 block is hidden for states "7" and "9", the two states colored
            // color_EA0014.
            helper.setGone(R.id.ll_8,TextUtils.equals(orderState, "7") || TextUtils.equals(orderState, "9"))

            // The listener is replaced on every bind, so a recycled row dials the contactsPhone of
            // the item bound now. It is attached even while tv_call is hidden.
            helper.getView<TextView>(R.id.tv_call).setOnClickListener {
                MyCommonUtil.call(context,item.contactsPhone,"拨打电话" )
            }

        }

    }

    /**
     * notifyDataSetChanged rebinds all visible rows after the new index is stored.
     */
    fun setCurPos2(curPos: Int) {
        this.curPos = curPos
        notifyDataSetChanged()
    }

}
