/*
 * Binds each lawyer card (name, firm, price, case types, rating, online state) and runs the chain
 * that starts at the card's call button. After the login and VIP checks, a tap opens the online
 * chat screen through goChat. The callback handed to that screen calls onlinePopupInfo, which
 * stores the fetched service info on the bean and opens the purchase dialog. A purchase goes
 * through addPhoneRecords to either the payment dialog or a success dialog, and a chosen platform
 * leads to postCall, whose response goes to the registered OnPaymentClickListener.
 */
package com.quaratra.dahongsign.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.ColorMatrix
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.dialog.DialogUtil
import com.quaratra.dahongsign.dialog.PaymentDialog
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog
import com.quaratra.dahongsign.dialog.PurchasePhoneDialog
import com.quaratra.dahongsign.entity.PayInfoEntity
import com.quaratra.dahongsign.net.callback.JsonCallback
import com.quaratra.dahongsign.net.entity.BaseEntity
import com.quaratra.dahongsign.net.http.HttpUtils
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerCaseTypeAdapter
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.quaratra.dahongsign.utils.IntentUtils
import com.quaratra.dahongsign.utils.MyCommonUtil
import com.quaratra.dahongsign.utils.UserUtils
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class LawyerAdapter(mContext: Context, data: MutableList<LawyerIntroBean>?) :
    BaseQuickAdapter<LawyerIntroBean, BaseViewHolder>(R.layout.item_lawyer, data) {

    /**
     * Used for every dialog, layout manager, image load and navigation in this adapter.
     * showPurchasePhoneDialog casts it to Activity, so it must be an Activity when that path runs.
     */
    var mContext: Context = mContext
    /**
     * Receives postCall's response; while it is null, a successful payment request only hides the
     * loading dialog.
     */
    private var mOnPaymentClickListener: OnPaymentClickListener? = null

    /**
     * One loading dialog, built once from the constructor context and shared by addPhoneRecords,
     * onlinePopupInfo and postCall. Each of them shows it before its request and dismisses it in
     * both onSuccess and onError.
     */
    private val mLoading: Dialog = DialogUtil.loadingDialog(mContext, "加载中")

    /**
     * Runs on every bind, so a recycled row gets a new three-column grid and adapter for the
     * current bean's case types.
     */
    private fun initShanChang(caseTypeList: MutableList<CaseTypeBean>, recyclerView: RecyclerView) {
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(mContext, 3 )
        val goodBeGoodAdapter = LawyerCaseTypeAdapter(caseTypeList)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = goodBeGoodAdapter
    }

    /**
     * Every view that depends on the bean is set in both branches of each choice, so a recycled
     * row keeps no state from the previous lawyer.
     */
    override fun convert(holder: BaseViewHolder, bean: LawyerIntroBean) {
        var position :Int= holder.layoutPosition
        holder.setText(R.id.tv_name, bean.lawyerName)
        holder.setText(R.id.tv_law_firm, bean.lawFirm)

        //个人介绍
        holder.setText(R.id.tv_intro, bean.resume)
        //服务费用
        holder.setText(R.id.tv_service_price, MyCommonUtil.formatMoney(bean.consultingPrice.toString()))
        ////时间单位
        val time = bean.consultingTime / 60
        holder.setText(R.id.tv_time_unit, "/" + time + "小时")

        //擅长案件
        var rvShanChangAJ: RecyclerView = holder.getView(R.id.rv_case_type)
        initShanChang(bean.caseTypeName, rvShanChangAJ)

        holder.setText(R.id.tv_service_count, bean.serviceNum)

        holder.setText(R.id.tv_fans_num, bean.fansCount)

        //评分
        var rc_time = holder.getView<RecyclerView>(R.id.rb_time)
        // A score whose toInt() is 0 hides the star row and shows tv_praise instead; any other
        // score is drawn by MyCommonUtil.setStar.
        if (bean.lawyerScore.toInt() == 0) {
            holder.setGone(R.id.rb_time, true)
            holder.setGone(R.id.tv_praise, false)

        } else {
            holder.setGone(R.id.rb_time, false)
            holder.setGone(R.id.tv_praise, true)
            MyCommonUtil.setStar(mContext, rc_time, bean.lawyerScore)
        }

        val phoneServiceInfoBean = bean.phoneServiceInfo
        var iv_head: RoundedImageView = holder.getView(R.id.iv_head)

        val matrix = ColorMatrix()
        // Only the exact string "0" counts as offline. Any other value, null included, takes the
        // online branch, which enables the status views and sets the online call icon.
        if (TextUtils.equals("0", bean.isOnline)) {
            //黑白
            matrix.setSaturation(0.01f)
            holder.setEnabled(R.id.v_online, false)
            holder.setEnabled(R.id.tv_online_status, false)
            holder.setImageResource(R.id.iv_call, R.mipmap.lawyer_call_offline)
            holder.setText( R.id.tv_online_status, "离线")
        } else {
            holder.setEnabled(R.id.v_online, true)
            holder.setEnabled(R.id.tv_online_status, true)
            matrix.setSaturation(1f)
            holder.setText(R.id.tv_online_status, "在线")
            holder.setImageResource(R.id.iv_call, R.mipmap.lawyer_call_online)
        }

        val vip = UserUtils.getInstance().getIsVip()
        // The call icon is gone when the current user's VIP flag is exactly "1".
        holder.setGone(R.id.iv_call, TextUtils.equals("1", vip))

        GlideUtils.loadHeadImage(mContext, bean.lawyerHeadimg, iv_head)
        // The listener is reattached on every bind and captures this row's bean, so a tap always
        // acts on the lawyer currently shown.
        holder.getView<View>(R.id.iv_call).setOnClickListener { view: View? ->
            //如果没有登录，则跳转到登录页面
            if (!UserUtils.getInstance().isLogin()) {
                IntentUtils.loginActivity(mContext)
                return@setOnClickListener
            }


            if (TextUtils.equals("1", UserUtils.getInstance().isVip)) {
                return@setOnClickListener
            }

            goChat( bean)
        }

    }

    /**
     * Reads bean.phoneServiceInfo, which onlinePopupInfo sets just before calling this. A purchase
     * here always reaches addPhoneRecords with isChat false.
     */
    private fun showPurchasePhoneDialog(bean: LawyerIntroBean) {

        val dialog = PurchasePhoneDialog(
            mContext as Activity,
            bean,
            bean.phoneServiceInfo
        )
        dialog.show()
        dialog.setOnCheckListener(object : PurchasePhoneDialog.OnCheckListener {
            override fun onPurchase(
                serviceTypeName: String,
                serviceType: String,
                phoneStr: String,
                amount: String,
                content: String
            ) {
                var bean2 = bean.phoneServiceInfo

                addPhoneRecords(false, bean, dialog, bean2, bean.id, serviceTypeName, serviceType, phoneStr, amount, content)
            }

            override fun onDismiss() {

            }
        })
    }

    /**
     * 添加
     * @param bean
     * @param dialog
     * @param phoneServiceInfoBean
     * @param lawyerId
     * @param phoneStr
     * @param amount
     */
    private fun addPhoneRecords(
        isChat: Boolean,
        bean: LawyerIntroBean,
        dialog: PurchasePhoneDialog,
        phoneServiceInfoBean: PhoneServiceInfoBean,
        lawyerId: String,
        serviceTypeName: String,
        serviceType: String,
        phoneStr: String,
        amount: String,
        content: String
    ) {
        // Codes "200" and "201" both count as success and close the purchase dialog. After that,
        // an ischarge of "1" opens the payment dialog, and any other value opens the success
        // dialog. Other codes toast the server message and leave the purchase dialog open. A null
        // body only hides the loading dialog.
        mLoading.show()

        HttpUtils.consultationRecords(
            lawyerId, serviceType, serviceTypeName, phoneStr, amount, content,
            object : JsonCallback<BaseEntity<String>>() {
                override fun onSuccess(response: Response<BaseEntity<String>>?) {
                    mLoading.dismiss()
                    val body = response?.body()
                    if (null != body) {
                         if (TextUtils.equals("200", body.code) ||
                             TextUtils.equals("201", body.code)) {
                            dialog.dismiss()
                            if (TextUtils.equals("1", phoneServiceInfoBean.ischarge)) {
                                showPaymentDialog(bean, phoneServiceInfoBean)
                            } else {
                                dialog.dismiss()
                                showSuccessDialog(bean, isChat)
                            }
                        } else {
                            ToastUtils.showShort(body.msg)
                        }


                    }
                }

                override fun onError(response: Response<BaseEntity<String>>?) {
                    super.onError(response)
                    mLoading.dismiss()
                    // A 500 response with the message "Server Error" toasts "500:Server Error"; a
                    // null response gives "null:null".
                    ToastUtils.showShort("${response?.code()}:${response?.message()}")
                }
            })

    }

    /**
     * The current user cannot chat with their own account, and a null or empty lawyer name is
     * replaced by a placeholder. The block passed to LawyerOnlineActivity is the only caller of
     * onlinePopupInfo, and so the only route to the purchase dialog. Exceptions thrown while
     * building the user info or opening the screen are printed and otherwise ignored.
     */
    fun goChat(bean: LawyerIntroBean) {
        if (TextUtils.equals(UserUtils.getInstance().uid, bean.userId)) {
            ToastUtils.showShort("无法聊天的对象")
            return
        }

        var name = bean.lawyerName
        if (name.isNullOrEmpty()) {
            name = "姓名为空"
        }
        try {
            val userInfo = UserInfo(bean.accid, name, bean.lawyerHeadimg)

            IntentUtils.LawyerOnlineActivity(mContext, userInfo) {

                onlinePopupInfo(bean)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun onlinePopupInfo(lawyerIntroBean: LawyerIntroBean) {
        mLoading.show()
        // Only code "200" is accepted, and only the first entry of a non-empty result is used. It
        // is written onto the bean, which is the adapter's own list item, so later steps read it
        // from there. An empty or null result ends the flow once the loading dialog is hidden.
        HttpUtils.onlinePopupInfo(lawyerIntroBean.id, object :
            JsonCallback<BaseEntity<List<PhoneServiceInfoBean>>>() {

            override fun onSuccess(response: Response<BaseEntity<List<PhoneServiceInfoBean>>>) {
                mLoading.dismiss()
                val body = response.body()
                if (TextUtils.equals("200", body.code)) {
                    if (body.result != null && body.result.size > 0) {
                        var payInfoBean = body.result[0]
                        if (payInfoBean != null) {
                            lawyerIntroBean.phoneServiceInfo = payInfoBean
                            showPurchasePhoneDialog(lawyerIntroBean)
                        }
                    }
                } else {
                    ToastUtils.showShort(body.msg)
                }
            }

            override fun onError(response: Response<BaseEntity<List<PhoneServiceInfoBean>>>) {
                super.onError(response)
                mLoading.dismiss()
                ToastUtils.showShort(response.message())
            }
        })

    }

    /**
     * bo is the isChat flag. When it is true, Ok opens the chat screen with no head image and no
     * follow-up callback, then dismisses the dialog. When it is false, Ok only dismisses. With bo
     * true, a null bean or a self-chat leaves the dialog open.
     */
    private fun showSuccessDialog(bean: LawyerIntroBean?, bo: Boolean) {
        val dialog = PhoneServiceSuccessDialog(mContext)
        dialog.setOnClickListener(object : PhoneServiceSuccessDialog.OnClickListener {
            override fun onOk() {
                if (bo) {
                    if (bean != null) {
                        if (TextUtils.equals(UserUtils.getInstance().uid, bean.userId)) {
                            ToastUtils.showShort("无法聊天的对象")
                            return
                        }

                        var name = bean.lawyerName
                        if (name.isNullOrEmpty()) {
                            name = "姓名为空"
                        }
                        try {
                            val userInfo = UserInfo(bean.accid, name, "")
                            IntentUtils.LawyerOnlineActivity(mContext, userInfo)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        dialog.dismiss()
                    }

                } else {
                    dialog.dismiss()
                }

            }

            override fun onNo() {

            }
        })
        dialog.show()
    }



    /**
     * Both branches end in postCall with the same arguments, because postCall2 forwards them
     * unchanged. The platform code is passed on as its decimal string.
     */
    private fun showPaymentDialog(lawyerIntroBean: LawyerIntroBean, bean: PhoneServiceInfoBean) {

        val paymentDialog = PaymentDialog(mContext)
        paymentDialog.setOnItemClickListener { payPlatform: Int ->

            if (TextUtils.equals("3", bean.type)) {
                postCall2(payPlatform.toString(), bean.serviceProductId, bean.type, lawyerIntroBean)

            } else {
                postCall(payPlatform.toString(), bean.serviceProductId, bean.type, lawyerIntroBean)

            }

        }
        paymentDialog.show()
    }

    fun setOnPaymentClickListener(onPaymentClickListener: OnPaymentClickListener?) {
        mOnPaymentClickListener = onPaymentClickListener
    }

    private fun postCall2(orderPayType: String, serviceProductId: String, type: String, lawyerIntroBean: LawyerIntroBean) {
        postCall(orderPayType, serviceProductId, type, lawyerIntroBean)
    }

    /**
     * The whole BaseEntity goes to the listener without any code check, so the listener has to
     * inspect the code itself. On failure, the exception's message is toasted.
     */
    private fun postCall(orderPayType: String, serviceProductId: String, type: String, lawyerIntroBean: LawyerIntroBean) {

        mLoading.show()

        HttpUtils.payStarCoin(orderPayType, serviceProductId, type, "", object : JsonCallback<BaseEntity<PayInfoEntity>>() {


            override fun onSuccess(response: Response<BaseEntity<PayInfoEntity>>) {
                mLoading.dismiss()
                val bean = response.body()
                mOnPaymentClickListener?.onPaymentClick(orderPayType, bean, type, lawyerIntroBean)

            }

            override fun onError(response: Response<BaseEntity<PayInfoEntity>>) {
                super.onError(response)
                mLoading.dismiss()
                ToastUtils.showShort(response.exception.message)
            }
        })


    }

    /**
     * Implemented by the host to carry out the payment. It receives the platform code from
     * PaymentDialog, the raw pay-info response, the service type and the lawyer.
     */
    interface OnPaymentClickListener {
        fun onPaymentClick(
            chooesPayType: String,
            bean: BaseEntity<PayInfoEntity>,
            type: String,
            lawyerIntroBean: LawyerIntroBean
        )
    }
}
