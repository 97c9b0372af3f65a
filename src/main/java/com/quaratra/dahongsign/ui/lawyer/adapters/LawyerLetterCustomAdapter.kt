/*
 * Renders a lawyer's custom letter orders. Each card shows the product, time, source and a status
 * text derived from the order state, plus call and view-result actions. The state string decides
 * both the status colour and which of the view, submit and modify result buttons appear.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean
import com.quaratra.dahongsign.utils.CommonUtils
import com.quaratra.dahongsign.utils.IntentUtils
import com.quaratra.dahongsign.utils.MyCommonUtil

class LawyerLetterCustomAdapter(list: MutableList<LawyerLetterCustomDetailBean>) :
    BaseQuickAdapter<LawyerLetterCustomDetailBean, BaseViewHolder>(
        R.layout.item_lawyer_letter_custom,
        list
    ) {
    override fun convert(holder: BaseViewHolder, data: LawyerLetterCustomDetailBean) {
        val state = data.orderState
        holder.setText(R.id.tv_title, data.productName)
        holder.setText(R.id.tv_content2, data.insertTime)
        holder.setText(R.id.tv_content8, data.orderResource)
        // CommonUtils turns the raw state code into its display text.
        holder.setText(R.id.tv_status, CommonUtils.getServiceState(state))
        // Only states "2" (orange) and "8" (green) set a status colour here.
        if (TextUtils.equals("2", state)) {
            holder.setTextColorRes(R.id.tv_status, R.color.color_f48416)
        } else if (TextUtils.equals("8", state)) {
            holder.setTextColorRes(R.id.tv_status, R.color.color_14B254)
        }
        // Listeners are attached again on every bind, so each one uses the current row's data.
        // Call dials customePhone through MyCommonUtil with the given title, and view result opens
        // orderFile through IntentUtils.previewFile, both using the adapter's own context.
        holder.getView<TextView>(R.id.tv_call).setOnClickListener { v: View? ->
            MyCommonUtil.call(
                context, data.customePhone, "拨打电话"
            )
        }
        (holder.getView<View>(R.id.tv_view_result) as TextView).setOnClickListener { v: View? ->
            IntentUtils.previewFile(
                context, data.orderFile
            )
        }
        // With state "2" only the submit button shows. With "8" the view and modify buttons show
        // and submit is hidden. Any other state hides all three, and every branch sets all three
        // so recycled cards stay consistent.
        if (TextUtils.equals(state, "2")) {
            holder.setGone(R.id.tv_view_result, true)
            holder.setGone(R.id.tv_submit_result, false)
            holder.setGone(R.id.tv_modify_result, true)
        } else if (TextUtils.equals(state, "8")) {
            holder.setGone(R.id.tv_view_result, false)
            holder.setGone(R.id.tv_submit_result, true)
            holder.setGone(R.id.tv_modify_result, false)
        } else {
            holder.setGone(R.id.tv_view_result, true)
            holder.setGone(R.id.tv_submit_result, true)
            holder.setGone(R.id.tv_modify_result, true)
        }
    }
}
