/*
 * Lists member benefits for selection. Each row shows the entity name, a level badge chosen from
 * vipType, a check icon on the row at selectPos, and the benefit name with a remaining count
 * computed as residueNum minus useNum.
 */
package com.quaratra.dahongsign.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.MemberEquityBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class MemberEquitySelectAdapter(data: MutableList<MemberEquityBean>?) :
    BaseQuickAdapter<MemberEquityBean, BaseViewHolder>(R.layout.item_member_equity_select, data) {

    private var selectPos = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPos(position: Int) {
        selectPos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, data: MemberEquityBean) {
        val pos = holder.layoutPosition
        holder.getView<ImageView>(R.id.iv_check).isSelected = pos == selectPos
        holder.setText(R.id.tv_name, data.mainBodyName)
        // Declared as Any so it can keep its initial value when either conversion below throws.
        var count: Any = Unit
        try {
            // For example, residueNum 10 and useNum 3 give count 7, which is shown as the benefit
            // name followed by 剩余7.
            val residueNum = data.residueNum.toInt()
            val useNum = data.useNum.toInt()
            count = residueNum - useNum
        } catch (e: Exception) {}
        val iv = holder.getView<ImageView>(R.id.iv)
        MyCommonUtil.setMemberLevelImg(context, iv,data.vipType)
        holder.setText(R.id.tv_count, "${data.rightName} 剩余${count}")
    }
}
