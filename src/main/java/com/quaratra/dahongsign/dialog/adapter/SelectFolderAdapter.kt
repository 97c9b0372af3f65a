/*
 * Renders a folder tree. Each row shows its name, a check mark when its id equals selectId, and
 * grey text when it cannot be selected. When a folder has children and showSub is true, the row's
 * nested RecyclerView gets a new SelectFolderAdapter for that sub-list, with selectId and showMore
 * copied down, so the tree can nest to any depth. Inside a nested list, tapping the expand icon
 * flips that child's showSub, and tapping a selectable child reports its id through the shared
 * listener.
 */
package com.quaratra.dahongsign.dialog.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quaratra.dahongsign.R
import com.quaratra.dahongsign.entity.FolderBean
import com.quaratra.dahongsign.listener.OnChildDataChangedListener

/**
 * - 选择文件夹数据适配器
 */
@SuppressLint("SetTextI18n")
class SelectFolderAdapter(data: MutableList<FolderBean>?, val listener: OnChildDataChangedListener) :  BaseQuickAdapter<FolderBean, BaseViewHolder>(R.layout.item_select_folder, data) {

    /**
     * Controls whether the expand icon's visibility is set from the sub-list; the setter rebinds
     * all rows.
     */
    private var showMore = false

    @SuppressLint("NotifyDataSetChanged")
    fun setShowMore(showMore: Boolean) {
        this.showMore = showMore
        notifyDataSetChanged()
    }

    /**
     * Compared with each FolderBean id to place the check mark. An empty value matches only beans
     * whose id is also empty.
     */
    var selectId = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: FolderBean) {
        val pos = holder.layoutPosition
        holder.setText(R.id.tv_content, data.typeName)
        holder.setGone(R.id.iv_check, !TextUtils.equals(selectId, data.id))
        if (data.canSelect)
            holder.setTextColorRes(R.id.tv_content, R.color.black)
        else
            holder.setTextColorRes(R.id.tv_content, R.color.gray_99)
        // Selected state of the expand icon mirrors showSub, so the drawable can show expanded or
        // collapsed.
        holder.getView<ImageView>(R.id.iv_more).isSelected = data.showSub
        val subList = data.subList
        // The expand icon's visibility is only set when showMore is on. Otherwise it keeps
        // whatever the layout or a recycled row left.
        if (showMore) {
            holder.setVisible(R.id.iv_more, subList != null && subList.size > 0)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        if (subList != null && subList.size > 0 && data.showSub) {
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A new child adapter is built on every bind, so expansion state has to live in the
            // beans' showSub flags rather than in an adapter.
            val adapter = SelectFolderAdapter(subList, listener)
            recyclerView.adapter = adapter
            // Passing selectId down lets the check mark appear at any depth. The setter's full
            // rebind is harmless on a fresh adapter.
            adapter.selectId = selectId
            adapter.showMore = showMore
            adapter.addChildClickViewIds(R.id.iv_more)
            adapter.setOnItemChildClickListener { _, view, pos ->
                if (view.id == R.id.iv_more) {
                    // Flipping showSub and rebinding only that row makes its own convert build or
                    // hide the next level.
                    subList[pos].showSub = !subList[pos].showSub
                    adapter.notifyItemChanged(pos)
                }
            }
            // Selection from nested rows is reported upward through the listener. Clicks on
            // top-level rows are handled by whoever owns this adapter.
            adapter.setOnItemClickListener { _, _, pos ->
                if (subList[pos].canSelect) {
                    listener.onChildDataChanged(subList[pos].id)
                }
            }
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyData() {
        notifyDataSetChanged()
    }
}
