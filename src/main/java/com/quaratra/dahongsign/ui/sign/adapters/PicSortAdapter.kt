/*
 * Shows picked pictures in a draggable item_pic_sort list. Each image loads from its compressPath
 * with a placeholder, and each row is labelled with its page number over the total. Setting
 * isPreview hides the delete icons on rows bound after the change.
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

/**
 * 图片排序的adapter
 */
class PicSortAdapter(private val mContext:Context, data:MutableList<LocalMedia>?):BaseQuickAdapter<LocalMedia,BaseViewHolder>(R.layout.item_pic_sort,data),DraggableModule{
    var isPreview = false//判断是否是预览模式

    override fun convert(helper: BaseViewHolder, img: LocalMedia) {
        val ivPhoto = helper.getView<ImageView>(R.id.iv_photo)
        val file = File(img.compressPath)
        Glide.with(mContext).load(file).placeholder(R.drawable.ps_image_placeholder).into(ivPhoto);
        // Position 2 in a list of 5 reads "3/5".
        helper.setText(R.id.tv_current_page,(helper.layoutPosition + 1).toString() + "/" + data.size)

        helper.setGone(R.id.iv_delete,isPreview)
    }
}
