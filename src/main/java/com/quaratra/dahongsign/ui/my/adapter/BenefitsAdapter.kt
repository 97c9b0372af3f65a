/*
 * Renders one row per benefit item inside a member-benefits card, highlighting the quantity and
 * any remaining balance with color_ea0014. A flag set through showEmpty switches every row to
 * placeholder mode, where the bean's fields are ignored and only the first row shows text.
 */
package com.quaratra.dahongsign.ui.my.adapter

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.VipRightsClassifyBean.ItemBean
import com.quaratra.dahongsign.utils.MyCommonUtil

class BenefitsAdapter(private val mContext: Context, data: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_benefits, data) {
    private var selectPos = 0
    /**
     * Read on every bind; showEmpty redraws all rows so a change takes effect at once.
     */
    private var isEmpty = false
    fun showEmpty(b: Boolean) {
        isEmpty = b
        notifyDataSetChanged()
    }

    fun setPos(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: ItemBean) {
        // In placeholder mode row 0 gets "--" and every other row an empty string, so a list
        // holding one dummy item shows a single dash.
        if (isEmpty) {
            if (holder.layoutPosition == 0) holder.setText(R.id.tv_content, "--")
            else holder.setText(R.id.tv_content, "")
        } else {

            // matcherSearchTitle receives the colour, the formatted content and bean.quantity as
            // the term to mark.
            val conentStr = MyCommonUtil.formatBenefitsShow(bean)
            holder.setText(
                R.id.tv_content, MyCommonUtil.matcherSearchTitle(
                    ColorUtils.getColor(R.color.color_ea0014),
                    conentStr,
                    bean.quantity
                )
            )
            // A null or empty residue hides tv_residue; otherwise it shows "剩余：" plus residue and
            // unit, e.g. residue "3" and unit "次" give "剩余：3次", with the residue passed as the
            // term to colour.
            if (TextUtils.isEmpty(bean.residue)){
                holder.setGone(R.id.tv_residue,true)
            }else{
                holder.setGone(R.id.tv_residue,false)

                holder.setText(
                    R.id.tv_residue, MyCommonUtil.matcherSearchTitle(
                        ColorUtils.getColor(R.color.color_ea0014),
                        "剩余：" + bean.residue + bean.unit,
                        bean.residue
                    )
                )

            }

        }


    }
}
