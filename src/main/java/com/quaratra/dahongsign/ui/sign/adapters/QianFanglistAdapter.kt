/*
 * Lists signing parties as draggable item_img_text_b rows. When a positive maxCount is given, only
 * the first maxCount beans are shown. A bean without userName becomes an add-person or
 * add-enterprise placeholder; a filled bean shows its name, phone and an avatar chosen from
 * showHead, type and isReal. A bean lacking a head image triggers a one-off real-name lookup that
 * writes back into the bean and redraws its row. The flags and setters change only rows bound
 * afterwards.
 */
package com.quaratra.dahongsign.ui.sign.adapters

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.IsRealBean
import com.quaratra.dahongsign.net.callback.JsonCallback
import com.quaratra.dahongsign.net.entity.BaseEntity
import com.quaratra.dahongsign.net.http.HttpUtils
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.quaratra.dahongsign.utils.UserUtils
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 签署方的列表adapter
 */
class QianFanglistAdapter :BaseQuickAdapter<SignDotBean?,BaseViewHolder>, DraggableModule {

    /**
     * When true, the logged-in user's row shows the self tag.
     */
    var isGone =false
    private var isShowNum =false
    /**
     * 0 keeps the layout's own close icon. Any other value is a drawable id, shown with 10px
     * padding.
     */
    private var ivRightResource:Int =0
    var canDelete:Boolean = true
    /**
     * 0 or less means no cap on the rows shown.
     */
    private var mMaxCount:Int = 0

    constructor(data:MutableList<SignDotBean?>?):super(R.layout.item_img_text_b,data)

    constructor(data:MutableList<SignDotBean?>?,maxCount:Int):super(R.layout.item_img_text_b,data) {
        mMaxCount = maxCount
    }

    override fun convert(helper:BaseViewHolder , entity: SignDotBean?) {
        // Null entries are skipped without touching the row's views.
        if (entity == null) return


        if (TextUtils.isEmpty(entity.headImg) && entity.needGet) {
            getIsReal(entity, helper.layoutPosition)
        }
        // An empty userName marks an unfilled slot. Only tv_empty is shown, reading the add text
        // followed by signatoryName.
        if (TextUtils.isEmpty(entity.userName)) {
            helper.setGone(R.id.ll_content, true)
            helper.setGone(R.id.ll_self, true)
            helper.setGone(R.id.tv_empty, false)
            if (entity.type == 0) helper.setText(R.id.tv_empty, "+ 添加个人" + entity.signatoryName)
            else helper.setText(R.id.tv_empty, "+ 添加企业" + entity.signatoryName)
        } else {
            helper.setGone(R.id.ll_content, false)
            helper.setGone(R.id.ll_self, true)
            helper.setGone(R.id.tv_empty, true)
            // Numbering is 1-based, so row 0 shows "1".
            if (isShowNum) helper.setText(R.id.tv_num, (helper.layoutPosition + 1).toString() + "")
            helper.setGone(R.id.tv_num, !isShowNum)
            val imageView = helper.getView<RoundedImageView>(R.id.iv_type)
            if (entity.type == 0) {
                helper.setText(R.id.tv_title, entity.userName)
                // With showHead false, plain icons are shown regardless of verification. With
                // showHead true, the registered or unregistered icon is used, and headImg is
                // loaded (icon_per as default) only when verified and a URL exists.
                if (entity.showHead) {
                    if (TextUtils.equals(entity.isReal, "1")) {
                        if (TextUtils.isEmpty(entity.headImg)) {
                            helper.setImageResource(R.id.iv_type, R.mipmap.icon_personal_register)
                        } else {
                            GlideUtils.loadHeadImageDefault(context, entity.headImg, imageView as ImageView,R.mipmap.icon_per)
                        }
                    } else {
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_personal_unregister)
                    }
                } else {
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_per)
                }
                helper.setText(R.id.tv_content, entity.userPhone)
            } else {
                helper.setText(R.id.tv_title, entity.enterpriseName)
                if (entity.showHead) {
                    if (TextUtils.equals(entity.isReal, "1")) {
                        if (TextUtils.isEmpty(entity.headImg)) {
                            helper.setImageResource(R.id.iv_type, R.mipmap.icon_enterprise_register)
                        } else {
                            GlideUtils.loadHeadImageDefault(context, entity.headImg, imageView as ImageView,R.mipmap.icon_per)
                        }
                    } else {
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_enterprise_unregister)
                    }
                } else {
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_building)
                }
                helper.setText(R.id.tv_content, entity.userName + "  " + entity.userPhone)
            }

            if (ivRightResource != 0 ) {
                helper.setImageResource(R.id.iv_close,ivRightResource)
                helper.getView<ImageView>(R.id.iv_close).setPadding(10,10,10,10)
            }
            if (!isGone ){
                if (ivRightResource != 0) {
                    helper.setGone(R.id.iv_close,!isShowNum)
                }else {
                    helper.setGone(R.id.iv_close, isGone)
                }
            } else {
                if (TextUtils.equals(entity.userPhone,UserUtils.getInstance().tel)){
                    helper.setGone(R.id.iv_close,true)
                    helper.setGone(R.id.ll_self,false)
                }else {
                    helper.setGone(R.id.iv_close,false)
                    helper.setGone(R.id.ll_self, true)
                }
            }
            // This runs after the branches above, so canDelete alone decides the close button's
            // final visibility. Those branches still decide ll_self.
            helper.setGone(R.id.iv_close,!canDelete)
        }
    }

    /**
     * The key is the phone for type 0 and the enterprise name otherwise. An empty key sends no
     * request.
     */
    private fun getIsReal(entity: SignDotBean, layoutPosition: Int) {
        var param = ""
        if (entity.type == 0) {
            if (TextUtils.isEmpty(entity.userPhone)) {
                return
            }
            param = entity.userPhone
        } else {
            if (TextUtils.isEmpty(entity.enterpriseName)) {
                return
            }
            param = entity.enterpriseName
        }
        HttpUtils.signUserOrEnterpriseIsReal(entity.type.toString(),param,object : JsonCallback<BaseEntity<IsRealBean>>(){
            override fun onSuccess(response: Response<BaseEntity<IsRealBean>>) {
                val entity1 = response.body()
                if (TextUtils.equals("200",entity1.code)) {
                    val body = entity1.result
                    if (body != null ) {
                        entity.needGet = false
                        entity.headImg = body.headImg
                        entity.isReal = body.isReal.toString()
                        // needGet is cleared only here, so a failed call repeats on the next bind.
                        notifyItemChanged(layoutPosition)
                    }
                }

            }

            override fun onError(response: Response<BaseEntity<IsRealBean>>) {
                super.onError(response)
            }
        })
    }

    /**
     * For example, 5 beans with maxCount 3 show 3 rows, while maxCount 0 shows all 5. Beans past
     * the cap stay in data but are never bound.
     */
    override fun getItemCount(): Int {
        return if (mMaxCount>0) Math.min(data.size,mMaxCount) else data.size
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }

    /**
     * Does not redraw; rows already on screen keep the old icon until they are rebound.
     */
    fun setIvRightResource(ivRightResource: Int) {
        this.ivRightResource = ivRightResource
    }

    /**
     * Does not redraw; visible rows change only when they are rebound.
     */
    fun setShowNum(showNum: Boolean) {
        isShowNum = showNum
    }
}
