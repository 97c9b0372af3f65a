/*
 * Supplies pages of membership tiers to a RecyclerView-backed pager, each page inflated from
 * item_view_pager. setData replaces the internal list and redraws; onBindViewHolder hands each
 * bean with its position to MyViewHolder.bindData, which fills the texts and derives tier styling
 * from that position. A click on the explanation area opens a web page.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipVersionsBean
import com.quaratra.dahongsign.utils.IntentUtils
import com.quaratra.dahongsign.utils.MyCommonUtil
import com.makeramen.roundedimageview.RoundedImageView

class MyViewPagerAdapter(private val mCtx: Context) :
    RecyclerView.Adapter<MyViewPagerAdapter.MyViewHolder>() {

    /**
     * Owned copy of the tiers, changed only through setData, so later edits to a list passed in do
     * not reach the pager.
     */
    private val dataList = mutableListOf<VipVersionsBean>()

    /**
     * Clearing before adding means passing an empty list leaves zero pages.
     */
    fun setData(data: List<VipVersionsBean>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_pager,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bindData(dataList[position], position, mCtx)
    }

    override fun getItemCount() = dataList.size

    /**
     * Looks up every child view once when the holder is created, so rebinding reuses the
     * references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBg: RoundedImageView = itemView.findViewById(R.id.iv_bg)
        private val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        private val tvSymbol: TextView = itemView.findViewById(R.id.tv_symbol)
        private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        private val tvExpire: TextView = itemView.findViewById(R.id.tv_expire)
        private val ivExplain: ImageView = itemView.findViewById(R.id.iv_explain)
        private val tvMemberExplain: TextView = itemView.findViewById(R.id.tv_member_explain)
        private val llExplain: LinearLayout = itemView.findViewById(R.id.ll_explain)

        fun bindData(data: VipVersionsBean, position: Int, mCtx: Context) {
            tvDesc.text = data.applyEnterprise
            tvPrice.text =  MyCommonUtil.formatMoney(data.promotionPrice)
            // validityDay and validityType are combined into one label by formatValidity.
            tvExpire.text = MyCommonUtil.formatValidity(data.validityDay,data.validityType)
            // The level is the one-based position as a string, e.g. the third page gives "3";
            // every background and colour helper below takes it, so tier styling follows list
            // order, not a field of the bean.
            val level = (position + 1).toString()
            MyCommonUtil.setMemberLevelCardBg(mCtx, ivBg, level)
            MyCommonUtil.setMemberLevelExplainBg(mCtx, ivExplain, level)
            MyCommonUtil.setMemberLevelDescColor(tvDesc, level)
            MyCommonUtil.setMemberLevelPriceColor(tvSymbol, level)
            MyCommonUtil.setMemberLevelPriceColor(tvPrice, level)
            MyCommonUtil.setMemberLevelDescColor(tvExpire, level)
            MyCommonUtil.setMemberLevelExplainColor(tvMemberExplain, level)

            // Every tier opens the same member explanation path with the same flags and colour
            // resource.
            llExplain.setOnClickListener {
                IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                    "/copilot/index.html#/renderer-agreement?type=memberVip&title=会员说明")
            }
        }
    }
}
