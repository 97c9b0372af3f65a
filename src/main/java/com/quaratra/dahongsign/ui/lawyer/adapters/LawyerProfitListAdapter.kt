/*
 * Splits a mixed list into header rows and entry rows through a multi-type delegate. Entries that
 * are BaseMultiQuickItemHeader get type 0 and layout_bill_header; every other entry gets type 1
 * and item_lawyer_profit. getAdapterData exposes the list to the sticky-header library. convert
 * reads the row's view type but binds no data, so rows show only what their layouts contain.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters

import android.content.Context
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.BaseMultiQuickItemHeader
import com.yuyang.stickyheaders.AdapterDataProvider

//利润账单  历史记录列表
class LawyerProfitListAdapter(context: Context, data: MutableList<Any>?) :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(data), AdapterDataProvider {



    private var position = 0

    init {
        // The delegate has to be set first, because getMultiTypeDelegate() returns it for the
        // layout registration below. Without it that call returns null and no layouts would be
        // registered.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                return if (data[position] is BaseMultiQuickItemHeader) {
                    0
                } else 1
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.layout_bill_header)
                ?.addItemType(1, R.layout.item_lawyer_profit)
        }
    }

    override fun getAdapterData(): List<*> {
        return data
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.itemViewType
    }
}
