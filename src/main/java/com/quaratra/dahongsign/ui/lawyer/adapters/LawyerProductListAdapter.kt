/*
 * Binds ServiceBean rows to item_lawyer_product_list. The review state (0 under review, 1
 * approved, 2 rejected, per the inline comment) sets the status label and its color, and decides
 * whether publish, cancel-publish and edit are shown and enabled. Approved items switch between
 * the publish and cancel-publish buttons depending on whether isPublish is 1. Rejected items show
 * the refuse-reason icon next to a disabled publish button. curPos, set through setCurPos2, and
 * isDetail are never read by convert.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ServiceBean

class LawyerProductListAdapter(data: MutableList<ServiceBean>):
    BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.item_lawyer_product_list, data) {

    var curPos:Int=0
    /**
     * A public flag that nothing in this class reads.
     */
    var isDetail:Boolean=false


    override fun convert(helper: BaseViewHolder, item: ServiceBean) {
        item.let {

            val pos=helper.layoutPosition



            // Both values are compared as Ints. A state other than 0, 1 or 2 runs no branch, so
            // the status text, color and buttons keep whatever the view already had.
            val isApprove=it.state
            val isPublish=it.isPublish

            //isApprove   0 审核中 1 审核通过 2 审核拒绝

            //isPublish 产品状态 1：已发布
            if(isApprove==0){
                // While under review, publish is hidden, cancel-publish is shown but disabled, and
                // edit is disabled, so the row offers no working action.
                helper.setText(R.id.tv_status,"审核中")
                helper.setTextColorRes(R.id.tv_status, R.color.color_f48416)
                helper.setGone(R.id.tv_publish,true)
                helper.setGone(R.id.tv_cancel_publish,false)
                helper.setGone(R.id.iv_refuse_reason,true)
                helper.setEnabled(R.id.tv_cancel_publish,false)
                helper.setEnabled(R.id.tv_publish,false)
                helper.setEnabled(R.id.tv_edit,false)
            }else if(isApprove==1){
                helper.setGone(R.id.iv_refuse_reason,true)
                // Any isPublish other than 1, including 0, counts as unpublished and shows an
                // enabled publish button.
                if(isPublish!=1){
                    //未发布
                    helper.setGone(R.id.tv_publish,false)
                    helper.setEnabled(R.id.tv_publish,true)
                    helper.setGone(R.id.tv_cancel_publish,true)
                }else{
                    //已发布 isPublish=1
                    helper.setGone(R.id.tv_publish,true)
                    helper.setGone(R.id.tv_cancel_publish,false)
                    helper.setEnabled(R.id.tv_cancel_publish,true)
                }

                helper.setText(R.id.tv_status,"审核通过")
                helper.setTextColorRes(R.id.tv_status, R.color.color_14B254)
                // An approved product can be edited whether or not it is published.
                helper.setEnabled(R.id.tv_edit,true)
            }else if(isApprove==2){
                helper.setText(R.id.tv_status, "审核拒绝")
                helper.setTextColorRes(R.id.tv_status, R.color.color_EA0014)

                // A rejected product shows publish disabled, with edit enabled and the
                // refuse-reason icon visible.
                helper.setGone(R.id.tv_publish, false)
                helper.setGone(R.id.tv_cancel_publish, true)
                helper.setGone(R.id.iv_refuse_reason, false)

                helper.setEnabled(R.id.tv_publish,false)
                helper.setEnabled(R.id.tv_edit,true)
            }

            helper.setText(R.id.tv_name,item.serviceName)
            helper.setText(R.id.tv_type,item.contractTypeName)
            // The price and the counts go through string templates, so they print exactly as
            // stored, with no currency sign.
            helper.setText(R.id.tv_price,"${item.servicePrice}")
            helper.setText(R.id.tv_browser_count,"${item.browseNum}")
            helper.setText(R.id.tv_download_count,"${item.contractDowload}")
            // The browse count is made visible on every bind.
            helper.setGone(R.id.tv_browser_count,false)





        }

    }

    /**
     * Stores the index and rebinds every row; convert never reads it.
     */
    fun setCurPos2(curPos: Int) {
        this.curPos = curPos
        notifyDataSetChanged()
    }


}
