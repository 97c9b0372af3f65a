/*
 * Binds each LegalServiceBean to an item_my_legal_service row: lawyer head image and name, product
 * texts, a transfer tag, a product-type icon, price, an order-status label colored through
 * CommonUtils, and up to four action buttons. Which buttons show depends on productType and
 * orderState, decided inline for type "4" and through setBottomBtn for types "3" and "11". Buttons
 * 1 and 2 open the appeal screen for the order id, button 3 opens a chat with the lawyer, and
 * button 4 dials the lawyer's phone.
 */
package com.quaratra.dahongsign.ui.my

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.LegalServiceBean
import com.quaratra.dahongsign.utils.CommonUtils
import com.quaratra.dahongsign.utils.GlideUtils
import com.quaratra.dahongsign.utils.IntentUtils
import com.quaratra.dahongsign.utils.MyCommonUtil
import com.makeramen.roundedimageview.RoundedImageView

class MyLegalServiceAdapter(
    private val mContext: Context,
    list: MutableList<LegalServiceBean>
) : BaseQuickAdapter<LegalServiceBean, BaseViewHolder>(R.layout.item_my_legal_service, list) {

    override fun convert(holder: BaseViewHolder, data: LegalServiceBean) {
        val ivHead: RoundedImageView = holder.getView(R.id.iv_head)
        GlideUtils.loadHeadImage(context, data.lawyerHeadimg, ivHead)

        holder.setText(R.id.tv_user_name, data.lawyerName)
        holder.setText(R.id.tv_type_name, data.productTypeName)
        holder.setText(R.id.tv_goods_name, data.productTypeExplain)
        // The transfer tag shows only when changeLawyerOrder equals "1".
        holder.setGone(R.id.tv_transfer, !TextUtils.equals("1", data.changeLawyerOrder))

        val productType = data.productType
        // Picks the icon from productType; the button block below applies the same type-to-icon
        // mapping again.
        if (TextUtils.equals("1", productType)) holder.setImageResource(R.id.iv_icon, R.mipmap.icon_confirm_contract)
        else if (TextUtils.equals("3", productType)) holder.setImageResource(
            R.id.iv_icon,
            R.mipmap.icon_confirm_contract_custom
        )
        else if (TextUtils.equals("4", productType)) holder.setImageResource(
            R.id.iv_icon,
            R.mipmap.icon_confirm_online_consultation
        )
        else if (TextUtils.equals("11", productType)) holder.setImageResource(
            R.id.iv_icon,
            R.mipmap.icon_confirm_lawyer_letter
        )

        // The price is shown as productPrice with a leading currency sign and no further
        // formatting.
        holder.setText(R.id.tv_price, "￥${data.productPrice}")

        val orderState = data.orderState

        // The label text and its color both come from CommonUtils, keyed on the same orderState
        // string.
        holder.setText(R.id.tv_status, CommonUtils.getServiceState(orderState))
        CommonUtils.setUserServiceStateColor(holder.getView(R.id.tv_status), orderState)

        // All four buttons are hidden first, so a recycled row never keeps buttons from an earlier
        // item; the branches below only reveal buttons, and type "1" reveals none.
        holder.setGone(R.id.tv_btn_1, true)
        holder.setGone(R.id.tv_btn_2, true)
        holder.setGone(R.id.tv_btn_3, true)
        holder.setGone(R.id.tv_btn_4, true)

        if (TextUtils.equals("1", productType)) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.icon_confirm_contract)
        } else if (TextUtils.equals("3", productType)) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.icon_confirm_contract_custom)
            setBottomBtn(orderState, holder)
        } else if (TextUtils.equals("4", productType)) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.icon_confirm_online_consultation)
            // For type "4", button 3 (chat) shows for states "1" to "5" and "7" to "9", and its
            // label changes by state. Button 1 adds to it for "1" and "2", and button 2 for "3" to
            // "5", "7" and "9". State "8" shows button 3 alone, and "6" or any unlisted state
            // shows nothing.
            if (TextUtils.equals("1", orderState)) {
                holder.setGone(R.id.tv_btn_1, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "立即咨询")
            } else if (TextUtils.equals("2", orderState)) {
                holder.setGone(R.id.tv_btn_1, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "继续咨询")
            } else if (TextUtils.equals("3", orderState)) {
                holder.setGone(R.id.tv_btn_2, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "继续咨询")
            } else if (TextUtils.equals("4", orderState)) {
                holder.setGone(R.id.tv_btn_2, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "继续咨询")
            } else if (TextUtils.equals("5", orderState)) {
                holder.setGone(R.id.tv_btn_2, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "继续咨询")
            } else if (TextUtils.equals("6", orderState)) {
                // no buttons
            } else if (TextUtils.equals("7", orderState)) {
                holder.setGone(R.id.tv_btn_2, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "再次咨询")
            } else if (TextUtils.equals("8", orderState)) {
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "再次咨询")
            } else if (TextUtils.equals("9", orderState)) {
                holder.setGone(R.id.tv_btn_2, false)
                holder.setGone(R.id.tv_btn_3, false)
                holder.setText(R.id.tv_btn_3, "再次咨询")
            }
        } else if (TextUtils.equals("11", productType)) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.icon_confirm_lawyer_letter)
            setBottomBtn(orderState, holder)
        }

        // Listeners are replaced on every bind, so a click always acts on the item currently bound
        // to this row; buttons 1 and 2 lead to the same appeal screen.
        holder.getView<TextView>(R.id.tv_btn_1).setOnClickListener {
            IntentUtils.appealServiceActivity(mContext, data.id)
        }

        holder.getView<TextView>(R.id.tv_btn_2).setOnClickListener {
            IntentUtils.appealServiceActivity(mContext, data.id)
        }

        // The chat is opened with this item's lawyer user id, accid, name and head image.
        holder.getView<TextView>(R.id.tv_btn_3).setOnClickListener {
            CommonUtils.gotoChat(
                context,
                data.lawyerUserId,
                data.accid,
                data.lawyerName,
                data.lawyerHeadimg
            )
        }

        holder.getView<TextView>(R.id.tv_btn_4).setOnClickListener {
            // call receives lawyerPhone as stored, together with a fixed label string.
            MyCommonUtil.call(mContext, data.lawyerPhone, "拨打电话")
        }
    }

    /**
     * Reveals buttons for types "3" and "11" by orderState: "1" and "2" show buttons 1 and 4, "3"
     * to "5" show 2 and 4, and "7" and "9" show only 2. "6", "8" or any other value show none. It
     * never hides anything, so it relies on convert having hidden all four buttons first.
     */
    private fun setBottomBtn(orderState: String?, holder: BaseViewHolder) {
        if (TextUtils.equals("1", orderState)) {
            holder.setGone(R.id.tv_btn_1, false)
            holder.setGone(R.id.tv_btn_4, false)
        } else if (TextUtils.equals("2", orderState)) {
            holder.setGone(R.id.tv_btn_1, false)
            holder.setGone(R.id.tv_btn_4, false)
        } else if (TextUtils.equals("3", orderState)) {
            holder.setGone(R.id.tv_btn_2, false)
            holder.setGone(R.id.tv_btn_4, false)
        } else if (TextUtils.equals("4", orderState)) {
            holder.setGone(R.id.tv_btn_2, false)
            holder.setGone(R.id.tv_btn_4, false)
        } else if (TextUtils.equals("5", orderState)) {
            holder.setGone(R.id.tv_btn_2, false)
            holder.setGone(R.id.tv_btn_4, false)
        } else if (TextUtils.equals("6", orderState)) {
            // no buttons
        } else if (TextUtils.equals("7", orderState)) {
            holder.setGone(R.id.tv_btn_2, false)
        } else if (TextUtils.equals("8", orderState)) {
            // no buttons
        } else if (TextUtils.equals("9", orderState)) {
            holder.setGone(R.id.tv_btn_2, false)
        }
    }
}
