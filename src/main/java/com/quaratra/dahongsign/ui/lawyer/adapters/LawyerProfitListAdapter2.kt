/*
 * Binds BaseMultiQuickItem entries, each wrapping a CashDetailBean in mObject, as either a date
 * header (type 0) or a money record (type 1). For a record, state "1" gives a minus sign, green
 * text and the money_reduce icon; any other state gives a plus sign, red text and money_add. A
 * record with a withdrawal failure reason shows a status icon, and tapping the cash-state area
 * opens a dialog with that reason. getAdapterData hands the sticky-header library the list given
 * to the constructor.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.dialog.CommonDialogNew2
import com.quaratra.dahongsign.entity.BaseMultiQuickItem
import com.quaratra.dahongsign.entity.CashDetailBean
import com.yuyang.stickyheaders.AdapterDataProvider

/**
 *
 *    desc   : 利润账单 历史记录列表
 */
class LawyerProfitListAdapter2(context: Context, data: MutableList<BaseMultiQuickItem>?) :
    BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>(data), AdapterDataProvider {
    /**
     * Kept so the click listener can build its dialog.
     */
    private val mContext: Context


    private var position = 0

    /**
     * The list passed to the constructor, which may be null; getAdapterData returns this
     * reference.
     */
    private val mData: MutableList<BaseMultiQuickItem>?

    init {
        // Header rows use type 0 and records use type 1. BaseMultiItemQuickAdapter takes each
        // row's type from the item itself.
        addItemType(0, R.layout.layout_bill_header)
        addItemType(1, R.layout.item_lawyer_profit)
        mContext = context
        mData = data
    }

    override fun getAdapterData(): List<*>? {
        return mData
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        val itemViewType = holder.itemViewType
        if (itemViewType == 0) {
            // Both row types cast mObject to CashDetailBean; any other object throws
            // ClassCastException.
            val product = item.mObject as CashDetailBean
            holder.setText(R.id.tv_time, product.date)
        } else if (itemViewType == 1) {
            val product = item.mObject as CashDetailBean
            holder.setText(R.id.tv_title, product.orderStateTxt);
            holder.setText(R.id.tv_time, product.dateTimeString);

            // For example, state "1" with money 50 shows "-50" in green with money_reduce. Any
            // other state, including null, shows "+50" in red.
            if(TextUtils.equals("1",product.state)){
                holder.setImageResource(R.id.iv,R.mipmap.money_reduce)
                holder.setText(R.id.tv_price,"-${product.money}")
                holder.setTextColor(R.id.tv_price,ColorUtils.getColor(R.color.color_14B254))
            }else{
                holder.setImageResource(R.id.iv,R.mipmap.money_add)
                holder.setText(R.id.tv_price,"+${product.money}")
                holder.setTextColor(R.id.tv_price,ColorUtils.getColor(R.color.color_EA0014))
            }

            val cashFallreason=product.cashFallreason
            // The status icon is hidden when cashFallreason is null or empty.
            holder.setGone(R.id.iv_status,TextUtils.isEmpty(cashFallreason))

            // An empty cashState leaves tv_status with the text it already had.
            if(!TextUtils.isEmpty(product.cashState)){
                holder.setText(R.id.tv_status,product.cashState)
            }

            holder.setGone(R.id.tv_member,!TextUtils.equals("1",product.vipOrder))
            // The cash-state area shows only when both state and productType are "1"; state "1"
            // with productType "2" hides it.
            holder.setGone(R.id.ll_cash_state,!(TextUtils.equals("1",product.state) && TextUtils.equals("1",product.productType)))//仅state与productType均为1时显示

            // The listener captures this bind's cashFallreason, so a tap does nothing when that
            // reason is empty.
            holder.getView<LinearLayout>(R.id.ll_cash_state).setOnClickListener {
                //有失败原因时弹窗显示
                if (!TextUtils.isEmpty(cashFallreason)) {
                    // The failure reason becomes the dialog body, and the dialog is styled with
                    // setOkBg and setOkMatch before show().
                    val cdn=CommonDialogNew2(mContext, "提现失败原因", cashFallreason, "确定", "");
                    cdn.setOkBg(R.drawable.shape_ea0014_90)
                    cdn.setOkMatch(true)
                    cdn.show()
                }
            }


        }
    }

}
