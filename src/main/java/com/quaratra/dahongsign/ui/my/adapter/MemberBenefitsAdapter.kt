/*
 * Renders benefit categories, each a title plus a nested list built with BenefitsAdapter from the
 * category's items. Items whose type is "0" decide the empty state: with memberInfo set they are
 * left out of the nested list, otherwise they stay and the nested list switches to placeholder
 * mode only when every item has that type.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipRightsClassifyBean
import com.quaratra.dahongsign.entity.VipRightsClassifyBean.ItemBean

class MemberBenefitsAdapter(private val mContext: Context, data: MutableList<VipRightsClassifyBean>) :
    BaseQuickAdapter<VipRightsClassifyBean, BaseViewHolder>(R.layout.item_member_benefits, data) {
    private var selectPos = 0
    /**
     * Chooses between the two filtering modes below; read on each bind.
     */
    var memberInfo = false
    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: VipRightsClassifyBean) {
        val layoutPosition = holder.layoutPosition
        holder.setText(R.id.tv_title, bean.rights_name)
        val it = bean.item
        // A null or empty item list skips the nested list entirely, leaving rv_benefits untouched.
        if (it != null && it.size > 0){
            val rv = holder.getView<RecyclerView>(R.id.rv_benefits)
            // A new layout manager and nested adapter are created on every bind of a category.
            rv.layoutManager = LinearLayoutManager(mContext)
            var notList = ArrayList<ItemBean>()
            // items of type "0" are counted, the rest collected
            var emptyCount = 0
            it.forEach {
                if (TextUtils.equals("0",it.type)) emptyCount++ else notList.add(it)
            }
            // In memberInfo mode only items not of type "0" are listed; if none remain, one blank
            // ItemBean is inserted so placeholder mode shows a single "--" row, e.g. items of
            // types 0 and 0 give one dash row.
            if (memberInfo){
                if (notList.size == 0){
                    notList.add(0,ItemBean())
                    val adapter = BenefitsAdapter(mContext, notList)
                    rv.adapter = adapter
                    adapter.showEmpty(true)
                } else BenefitsAdapter(mContext, notList).also { rv.adapter = it }
            }else{
                val adapter = BenefitsAdapter(mContext, it)
                rv.adapter = adapter
                if (emptyCount == it.size) adapter.showEmpty(true)
            }
        }
    }
}
