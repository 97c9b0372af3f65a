/*
 * Lists contract folders with their name, contract count and update time, in one of two modes. The
 * normal mode shows a more button. The folder-picking mode (showFolder) shows arrows and grays out
 * the folder whose id equals disableId.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.FolderBean

class ContractFileAdapter(private val mContext: Context, data: MutableList<FolderBean>, private var isAdmin: Boolean) : BaseQuickAdapter<FolderBean, BaseViewHolder>(R.layout.item_contract_file, data) {
    /**
     * Neither showFolder nor disableId refreshes the list when set; callers must notify the
     * adapter afterwards.
     */
    var showFolder = false
    var disableId: String = ""
    override fun convert(helper: BaseViewHolder, item: FolderBean) {
        helper.setText(R.id.tv_name, item.typeName + "(" + item.signContractNum + ")")
        try {
            // Drops the last three characters, so "12:30:45" becomes "12:30". A string shorter
            // than three characters throws, and the time is then left unset.
            val strTwo: String = item.insertTime.substring(0, item.insertTime.length - 3)
            helper.setText(R.id.tv_time, "更新时间：$strTwo")
        } catch (e: Exception) {
            // 时间为空或格式不符时不显示更新时间
        }
        if (showFolder) {
            helper.setGone(R.id.iv_arrow_right, false)
            helper.setGone(R.id.iv_more, true)
            if (TextUtils.equals(disableId, item.id)) {
                helper.setGone(R.id.iv_arrow_right, true)
                helper.setImageResource(R.id.iv, R.mipmap.icon_folder_gray)
                helper.setTextColorRes(R.id.tv_name, R.color.color_999999)
                helper.setTextColorRes(R.id.tv_time, R.color.color_999999)
            } else {
                helper.setGone(R.id.iv_arrow_right, false)
                helper.setImageResource(R.id.iv, R.mipmap.icon_folder)
                helper.setTextColorRes(R.id.tv_name, R.color.black)
                helper.setTextColorRes(R.id.tv_time, R.color.black)
            }
        } else {
            // Normal mode hides the arrow and shows the more button; the folder icon and text
            // colors are set only in folder-picking mode.
            helper.setGone(R.id.iv_arrow_right, true)
            helper.setGone(R.id.iv_more, false)
        }
    }

}
