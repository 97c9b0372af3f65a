/*
 * Binds lawyer profile rows with BaseQuickAdapter: convert fills each row's name, firm, resume,
 * service and fan counts, a nested three-column grid of case types, either a rating bar or a
 * no-rating label, and online status. checkPosition marks the single row whose check icon shows as
 * selected. Callers set it, then refresh the rows so convert rereads it. A payment listener is
 * held for callers through setOnPaymentClickListener.
 */
package com.quaratra.dahongsign.ui.main

import android.app.Dialog
import android.content.Context
import android.graphics.ColorMatrix
import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.dialog.DialogUtil
import com.quaratra.dahongsign.entity.PayInfoEntity
import com.quaratra.dahongsign.net.entity.BaseEntity
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerCaseTypeAdapter
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.makeramen.roundedimageview.RoundedImageView

class ChangeLawyerAdapter(
    var mContext: Context, data: MutableList<LawyerIntroBean>
) : BaseQuickAdapter<LawyerIntroBean, BaseViewHolder>(R.layout.item_change_lawyer, data) {

    private val mLoading: Dialog
    private var mOnPaymentClickListener: OnPaymentClickListener? = null

    /**
     * -1 selects no row, since layout positions start at 0; convert reads this only when a row is
     * bound.
     */
    var checkPosition=-1

    init {
        mLoading = DialogUtil.loadingDialog(mContext, "加载中")
    }



    /**
     * A new layout manager and adapter are built on every bind, so a recycled row's grid always
     * shows the current bean's case types.
     */
    private fun initShanChang(list: List<CaseTypeBean>, view: RecyclerView) {
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        val sc_adapter = LawyerCaseTypeAdapter(list)
        view.layoutManager = gridLayoutManager
        view.adapter = sc_adapter
    }

    override fun convert(holder: BaseViewHolder, bean: LawyerIntroBean) {
        val position = holder.layoutPosition
        val tvSelected = holder.getView<ImageView>(R.id.iv_check)

        // Compares the holder's layout position, not an item id, so the selection follows the
        // position if items are inserted or removed.
        tvSelected.isSelected = checkPosition == position

        holder.setText(R.id.tv_name, bean.lawyerName)
        holder.setText(R.id.tv_law_firm, bean.lawFirm)
        holder.setText(R.id.tv_intro, bean.resume)

        val rv_case_type = holder.getView<RecyclerView>(R.id.rv_case_type)
        // The cast throws if caseTypeName is null or not a list.
        val caseTypeList: List<CaseTypeBean> = bean.caseTypeName as List<CaseTypeBean>
        initShanChang(caseTypeList, rv_case_type)
        holder.setText(R.id.tv_service_count, bean.serviceNum)
        holder.setText(R.id.tv_fans_num, bean.fansCount)
        val ratingBar = holder.getView<AppCompatRatingBar>(R.id.rb_time)
        // toInt truncates. A score of 0.5 becomes 0 and shows the no-rating label, while 3.5
        // becomes 3 and the bar shows the full 3.5.
        val myScore = bean.lawyerScore.toInt()

        // setGone(id, true) hides the view, so exactly one of the rating bar and the label stays
        // visible.
        if(myScore == 0){
            //未评
            holder.setGone(R.id.rb_time,true)
            holder.setGone(R.id.tv_praise,false)
        }else{
            holder.setGone(R.id.rb_time,false)
            holder.setGone(R.id.tv_praise,true)
            ratingBar.rating = bean.lawyerScore
        }

        val ivHead = holder.getView<RoundedImageView>(R.id.iv_head)
        val cma = ColorMatrix()

        // Only the exact string "0" counts as offline; null or any other value takes the online
        // branch.
        if (TextUtils.equals("0", bean.isOnline)){
            //离线
            cma.setSaturation(0.01f)
            holder.setEnabled(R.id.v_online,false)
            holder.setEnabled(R.id.tv_online_status,false)
            holder.setText(R.id.tv_online_status,"离线")
        }else{
            holder.setEnabled(R.id.v_online,true)
            holder.setEnabled(R.id.tv_online_status,true)
            cma.setSaturation(1f)
            holder.setText(R.id.tv_online_status,"在线")
        }

        GlideUtils.loadHeadImage(mContext, bean.lawyerHeadimg, ivHead)
    }

    fun setOnPaymentClickListener(onPaymentClickListener: OnPaymentClickListener?) {
        this.mOnPaymentClickListener = onPaymentClickListener
    }

    /**
     * Implementers get the chosen pay type, the server's payment response, a type string and the
     * lawyer row it concerns.
     */
    interface OnPaymentClickListener {
        /**
         * 去支付
         */
        fun onPaymentClick(
            chooesPayType: String,
            bean: BaseEntity<PayInfoEntity>,
            type: String,
            lawyerIntroBean: LawyerIntroBean
        )
    }
}
