/*
 * Renders each ContractFilterBean as a chip that shows only its name, in tv_name.
 */
package com.quaratra.dahongsign.ui.contract

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.ContractFilterBean

/**
 * The filter chips above the filtered contract list; iv_close removes one (the host handles it).
 */
class ContractTopFilterAdapter(private val mContext: Context?, data: MutableList<ContractFilterBean>?) : BaseQuickAdapter<ContractFilterBean, BaseViewHolder>(R.layout.item_contract_top_filter, data) {
    /**
     * Called for each bound row. Only tv_name's text is set, so iv_close and the other views keep
     * what the layout gives them.
     */
    override fun convert(helper: BaseViewHolder, item: ContractFilterBean) {
        helper.setText(R.id.tv_name, item.name)
    }
}
