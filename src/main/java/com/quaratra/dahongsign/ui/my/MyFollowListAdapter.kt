/*
 * Binds each LawyerIntroBean to an item_my_follow row, filling in the head image, name, years of
 * practice, a gold-medal title, a joined list of case types and a follow button styled by isGuanZ.
 * Both follow branches set the background, icon, text color and label, so a recycled row keeps
 * none of its previous item's look.
 */
package com.quaratra.dahongsign.ui.my

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.makeramen.roundedimageview.RoundedImageView

class MyFollowListAdapter(
    private val mContext: Context,
    data: List<LawyerIntroBean>
) : BaseQuickAdapter<LawyerIntroBean, BaseViewHolder>(R.layout.item_my_follow, data as MutableList<LawyerIntroBean>) {

    private var position: Int = 0

    override fun convert(holder: BaseViewHolder, data: LawyerIntroBean) {
        val ivHead: RoundedImageView = holder.getView(R.id.iv_head)

        GlideUtils.loadHeadImage(mContext, data.lawyerHeadImg, ivHead)
        holder.setText(R.id.tv_name, data.lawyerName + "律师")
        holder.setText(R.id.tv_work_age, "从业" + data.employmentYear + "年")
        // setVisible keeps the title's space when it is hidden; the title shows only when
        // isGoldMedal equals "1".
        holder.setVisible(R.id.tv_work_title, TextUtils.equals("1", data.isGoldMedal))

        val caseTypeNameList: List<CaseTypeBean>? = data.caseTypeName
        var caseTypeNames = ""
        // Each case_type_name is appended with a trailing separator, so ["A", "B"] builds "A、B、";
        // a null or empty list leaves the string empty and the label shows only its prefix.
        if (caseTypeNameList != null && caseTypeNameList.size > 0) {
            for (i in caseTypeNameList.indices) {
                caseTypeNames += caseTypeNameList[i].case_type_name + "、"
            }
        }
        // Drops the final separator, turning "A、B、" into "A、B"; the emptiness check skips this
        // when no case types were added.
        if (caseTypeNames.isNotEmpty() && caseTypeNames
                .endsWith("、")
        ) caseTypeNames = caseTypeNames.substring(0, caseTypeNames.length - 1)
        holder.setText(R.id.tv_good_at, "擅长：$caseTypeNames")

        val llFollow: LinearLayout = holder.getView(R.id.ll_follow)
        val ivFollow: ImageView = holder.getView(R.id.iv_follow)
        val tvFollow: TextView = holder.getView(R.id.tv_follow)
        // Only "2" gets the red not-yet-followed style; any other value, including null, gets the
        // grey followed style.
        if (TextUtils.equals("2", data.isGuanZ)) {
            llFollow.setBackgroundResource(R.drawable.shape_ea0014_white_90)
            ivFollow.setImageResource(R.mipmap.follow_0)
            holder.setTextColorRes(R.id.tv_follow, R.color.color_EA0014)
            tvFollow.text = "关注"
        } else {
            llFollow.setBackgroundResource(R.drawable.shape_bcbcbc_white_90)
            ivFollow.setImageResource(R.mipmap.follow_1)
            holder.setTextColorRes(R.id.tv_follow, R.color.color_bcbcbc)
            tvFollow.text = "已关注"
        }
    }
}
