/*
 * Binds contract-template items to list rows, showing title, summary, lawyer avatar and a lawyer
 * name whose suffix depends on the medal flag. Each row's two buttons either open the template
 * detail screen or start a download built from the same item.
 */
package com.quaratra.dahongsign.ui.my

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.DownloadContractBean
import com.quaratra.dahongsign.ui.square.beans.ContractBean
import com.quaratra.dahongsign.utils.CommonUtils
import com.quaratra.dahongsign.utils.GlideUtils
import com.quaratra.dahongsign.utils.IntentUtils
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The held Context serves image loading, navigation and downloads, not just layout inflation.
 */
class MyModelContractAdapter(private val mContext: Context, data: MutableList<ContractBean>)
    : BaseQuickAdapter<ContractBean, BaseViewHolder>(R.layout.item_model_contract_2, data) {
    override fun convert(holder: BaseViewHolder, data: ContractBean) {
        holder.setText(R.id.tv_title, data.productName)
        holder.setText(R.id.tv_content, data.sketch)
        GlideUtils.loadHeadImage(mContext, data.lawyerHeadimg, holder.getView(R.id.iv_head) as RoundedImageView)
        // Only the exact string "1" picks the medal suffix; null or any other value gets the plain
        // suffix.
        if (TextUtils.equals("1", data.isMedal)) {
            holder.setText(R.id.tv_name, data.lawyerName + "金牌律师")
        } else {
            holder.setText(R.id.tv_name, data.lawyerName + "律师")
        }
        // Click listeners are reassigned on every bind, so a recycled row always acts on its
        // current item.
        holder.getView<TextView>(R.id.tv_use).setOnClickListener {
            IntentUtils.contractModelDetailActivity(mContext, data.serviceProductId,data.lawyerId,false)
        }
        holder.getView<TextView>(R.id.tv_download).setOnClickListener {
            val download = DownloadContractBean()
            download.contractFile = data.contractFile
            download.contractName = data.productName
            download.operationName = data.lawyerName
            CommonUtils.downLoadFile(mContext, download)
        }

    }
}
