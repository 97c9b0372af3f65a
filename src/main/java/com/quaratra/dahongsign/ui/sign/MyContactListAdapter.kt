/*
 * Binds contact beans into item_my_contact rows and marks at most one row as checked.
 * setSelectPosition stores the chosen adapter position and redraws every row, so the old check
 * clears. convert sets the check icon, shows a self tag when the contact's phone equals the
 * logged-in user's phone, and lays out the text by type.
 */
package com.quaratra.dahongsign.ui.sign

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.sign.beans.MyContactBean
import com.quaratra.dahongsign.utils.UserUtils

/**
 * 我的联系人adapter
 */
class MyContactListAdapter(private val mContext:Context, data:MutableList<MyContactBean>):BaseQuickAdapter<MyContactBean,BaseViewHolder>(R.layout.item_my_contact,data) {

    /**
     * -1 means nothing is selected, since no layout position is negative.
     */
    var position = -1
        private set

    override fun convert(helper:BaseViewHolder , entity:MyContactBean ) {
        helper.getView<ImageView>(R.id.iv_check).isSelected = helper.layoutPosition == position

        val type = entity.type

        helper.setGone(R.id.tv_self, !TextUtils.equals(UserUtils.getInstance().tel, entity.contactsPhone))
        // Type "0" puts name and phone in the title and hides the content line. Type "1" shows the
        // enterprise name as title, with name and phone below it. Any other type sets neither
        // text.
        if (TextUtils.equals(type, "0")) {
            helper.setText(R.id.tv_title, entity.contactsName + "  " + entity.contactsPhone)
            helper.setGone(R.id.tv_content, true)
        } else if (TextUtils.equals(type, "1")) {
            helper.setGone(R.id.tv_content, false)
            helper.setText(R.id.tv_title, entity.contactsEnterpriseName)
            helper.setText(R.id.tv_content, entity.contactsName + "  " + entity.contactsPhone)
        }
    }

    fun setSelectPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

}
