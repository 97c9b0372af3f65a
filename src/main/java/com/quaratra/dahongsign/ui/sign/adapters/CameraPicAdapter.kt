/*
 * Shows each picked LocalMedia as a center-cropped thumbnail in item_camera_pic. Glide loads the
 * file at its compressPath and shows a placeholder until the image is ready. DraggableModule hooks
 * the list into the library's drag support.
 */
package com.quaratra.dahongsign.ui.sign.adapters

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

class CameraPicAdapter(private val mContext:Context, data:MutableList<LocalMedia>?):BaseQuickAdapter<LocalMedia,BaseViewHolder>(R.layout.item_camera_pic,data),DraggableModule {

    override fun convert(helper:BaseViewHolder , img:LocalMedia ) {
        val ivPhoto = helper.getView<ImageView>(R.id.iv_photo)
        val file = File(img.compressPath)
        Glide.with(mContext).load(file).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(ivPhoto);

    }
}
