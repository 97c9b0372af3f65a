/*
 * Lists staff members with name, phone and role text. Tapping a row flips that StaffBean's select
 * flag, so selection lives in the beans themselves and several rows can be chosen at once.
 */
package com.quaratra.dahongsign.ui.enterprise.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.StaffBean

class AddPersonListAdapter(private val mContext: Context, list: MutableList<StaffBean>?) : BaseQuickAdapter<StaffBean, BaseViewHolder>(R.layout.item_add_person_list, list) {

    override fun convert(helper: BaseViewHolder, item: StaffBean) {
        helper.setText(R.id.tv_name, item.userName)
        helper.setText(R.id.tv_phone, item.userPhone)
        helper.setText(R.id.tv_position, "身份：" + item.typeTxt)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        ivCheck.isSelected = item.select
        // The whole list is redrawn after each toggle so the check icon picks up the new flag.
        helper.itemView.setOnClickListener {
            item.select = !item.select
            notifyDataSetChanged()
        }
    }
}
