/*
 * Lists copied-to parties as item_img_text rows, each with an avatar, a title and a close button.
 * When a bean is bound with no head image and needGet is still true, getIsReal asks the server for
 * its real-name status. On a "200" reply with a result, the callback writes headImg and isReal
 * into that same bean, clears needGet and redraws the row, so later binds skip the request.
 * convert picks the avatar from type and isReal.
 */
package com.quaratra.dahongsign.ui.sign.adapters

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.IsRealBean
import com.quaratra.dahongsign.net.callback.JsonCallback
import com.quaratra.dahongsign.net.entity.BaseEntity
import com.quaratra.dahongsign.net.http.HttpUtils
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean
import com.quaratra.dahongsign.utils.GlideUtils
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 抄送的列表adapter
 */
class ChaoSonglistAdapter constructor(data:MutableList<SignDotBean>):BaseQuickAdapter<SignDotBean,BaseViewHolder>(R.layout.item_img_text,data) {

    override fun convert(helper:BaseViewHolder, entity:SignDotBean ) {
        // needGet is cleared only after a successful reply that carries a result. A failed or
        // non-200 call therefore repeats on the next bind of this row.
        if (TextUtils.isEmpty(entity.headImg) && entity.needGet) {
            getIsReal(entity, helper.layoutPosition)
        }
        val imageView = helper.getView<RoundedImageView>(R.id.iv_type)
        // Type 0 uses the personal icons and userName; any other type uses the enterprise icons
        // and enterpriseName. A verified party with a head image URL gets that image loaded
        // instead of the registered icon.
        if (entity.type == 0) {
            if (TextUtils.equals(entity.isReal, "1")) {
                if (TextUtils.isEmpty(entity.headImg)) {
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_personal_register)
                } else {
                    GlideUtils.loadHeadImage(context, entity.headImg, imageView as ImageView)
                }
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_personal_unregister)
            }
            helper.setText(R.id.tv_title, entity.userName + "\t" + entity.userPhone)
        } else {
            if (TextUtils.equals(entity.isReal, "1")) {
                if (TextUtils.isEmpty(entity.headImg)) {
                    helper.setImageResource(R.id.iv_type, R.mipmap.icon_enterprise_register)
                } else {
                    GlideUtils.loadHeadImage(context, entity.headImg, imageView as ImageView)
                }
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_enterprise_unregister)
            }
            helper.setText(R.id.tv_title, entity.enterpriseName + "\t" + entity.userPhone)
        }
        // The close button shows only for beans with canEdit set.
        helper.setGone(R.id.iv_close, !entity.canEdit)
    }

    /**
     * The lookup key is the phone for type 0 and the enterprise name otherwise. When that key is
     * empty, no request is sent.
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
                        // Because the bean was changed in place, redrawing layoutPosition picks up
                        // the new headImg and isReal.
                        notifyItemChanged(layoutPosition)
                    }
                }

            }

            override fun onError(response: Response<BaseEntity<IsRealBean>>) {
                super.onError(response)
            }
        })
    }
}
