/*
 * Draws a row of star icons, red for positions below starNum and plain otherwise; the item strings
 * are ignored.
 */
package com.quaratra.dahongsign.ui.main

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R

class StarAdapter(mContext: Context, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_star, data) {

    var mContext: Context = mContext
    /**
     * The default of -1 leaves every star plain; with starNum 3, positions 0 to 2 are red.
     * Changing this value does not rebind rows by itself.
     */
    var starNum: Int = -1


    override fun convert(holder: BaseViewHolder, bean: String) {
        val position = holder.layoutPosition

        var iv: ImageView = holder.getView(R.id.iv)
        if (starNum > position) {
            holder.setImageResource(R.id.iv, R.mipmap.icon_star_red)
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.icon_star)
        }
    }
}
