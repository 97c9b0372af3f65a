/*
 * Shows a single-choice list of documents, each with a type icon, name, formatted size and time.
 * setSelectPos stores the chosen row and redraws the whole list, so both the old and new markers
 * change; getSelectPos reads the choice back.
 */
package com.quaratra.dahongsign.ui.file

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.PDFFileInfo
import com.quaratra.dahongsign.utils.PDFUtil
import java.util.Locale

class FileChooseAdapter(context: Context?, data: MutableList<PDFFileInfo>?) :
    BaseQuickAdapter<PDFFileInfo, BaseViewHolder>(R.layout.item_choose_file, data) {

    /**
     * -1 means nothing is chosen yet, since no bound row has that position.
     */
    private var selectPos = -1
    override fun convert(helper: BaseViewHolder, item: PDFFileInfo) {
        val pos = helper.layoutPosition
        val fileName: String = item.fileName
        // Locale.ROOT keeps the case mapping independent of the device language. For example,
        // "Report.DOCX" becomes "report.docx" and gets the Word icon.
        val lowerName = fileName.lowercase(Locale.ROOT)
        if (lowerName.endsWith(".pdf")) {
            helper.setImageResource(R.id.img, R.mipmap.pdf)
        } else if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx")) {
            helper.setImageResource(R.id.img, R.mipmap.word)
        } else if (lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx")) {
            helper.setImageResource(R.id.img, R.mipmap.excel)
        }
        helper.setText(R.id.tv_name, item.fileName)
        // PDFUtil turns the raw file size into display text.
        helper.setText(R.id.tv_size, PDFUtil.FormetFileSize(item.fileSize))
        helper.setText(R.id.tv_time, item.time)
        if (selectPos == pos) {
            helper.getView<View>(R.id.img_select).setBackgroundResource(R.mipmap.file_selected)
        } else {
            helper.getView<View>(R.id.img_select).setBackgroundResource(R.mipmap.file_unselected)
        }
    }

    fun getSelectPos(): Int {
        return selectPos
    }

    /**
     * A full refresh rather than two item updates, so the previously marked row is cleared as
     * well.
     */
    fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
        notifyDataSetChanged()
    }
}
