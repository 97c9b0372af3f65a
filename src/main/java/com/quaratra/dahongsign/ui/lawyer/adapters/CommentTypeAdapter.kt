/*
 * Shows comment tags as "name count" chips and highlights the one at the stored position.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.CommentTypeBean

/**
 * 律师评论标签列表Adapter
 */
class CommentTypeAdapter(private val mContext: Context, data: List<CommentTypeBean>?) :
    BaseQuickAdapter<CommentTypeBean, BaseViewHolder>(
        R.layout.item_comment_type, data as MutableList<CommentTypeBean>?
    ) {
    /**
     * Row position of the highlighted tag; the first tag is highlighted until setSelect is called.
     */
    private var position = 0
    override fun convert(holder: BaseViewHolder, bean: CommentTypeBean) {
        // For example, name "Patient" with count 12 gives "Patient 12".
        holder.setText(R.id.text, bean.name + " " + bean.count)
        // Both branches set the background and the text colour, so a recycled chip loses any
        // earlier highlight.
        if (holder.layoutPosition == position) {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_comment_type_selected)
            holder.setTextColorRes(R.id.text, R.color.color_FF435A)
        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_comment_type_unselected)
            holder.setTextColorRes(R.id.text, R.color.rgb333333)
        }
    }

    /**
     * Redraws every row, so the old chip is unhighlighted and the new one is highlighted.
     */
    fun setSelect(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
