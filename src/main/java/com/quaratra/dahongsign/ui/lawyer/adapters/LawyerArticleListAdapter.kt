/*
 * Lists lawyer articles, showing each one's label, its title and its view count after the browse
 * prefix.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean

class LawyerArticleListAdapter(data: MutableList<LawyerArticleBean>) :
    BaseQuickAdapter<LawyerArticleBean, BaseViewHolder>(R.layout.item_lawyer_article_list, data) {
    var isDetail: Boolean = false

    /**
     * Set through setCurPos2, which stores the value and then redraws every row.
     */
    var curPos = 0
    override fun convert(holder: BaseViewHolder, data: LawyerArticleBean) {
        holder.setText(R.id.tv_case_type, data.label)
        holder.setText(R.id.tv_name, data.title)
        // For example, viewsNum 35 shows as "浏览35".
        holder.setText(R.id.tv_browser_count, "浏览" + data.viewsNum)
    }

    fun setCurPos2(curPos: Int) {
        this.curPos = curPos
        notifyDataSetChanged()
    }
}
