/*
 * Shows a folder tree in a bottom sheet, lets the user mark one selectable folder, and reports its
 * name and id. The adapter holds the selected id. Row taps and the adapter's own callback set it,
 * and the more icon toggles a folder's showSub. On OK, the id is looked up through the whole tree,
 * sub lists included, and the listener receives typeName and id after the dialog closes.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.adapter.SelectFolderAdapter;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;

import java.util.List;

/**
 * 选择归档文件夹（或模板分类）。文件夹树由调用方按权限标好 canSelect
 */
public class SelectFolderDialog extends Dialog {

    private OnCheckListener onCheckListener;
    /**
     * Top-level folders only. Adapter positions index this list, and nested folders live in each
     * bean's subList.
     */
    private final List<FolderBean> folders;
    private SelectFolderAdapter adapter;
    private final TextView tvTitle;

    public SelectFolderDialog(Context context, List<FolderBean> folders, String isAdmin, String selectId, SubjectBean subject) {
        super(context, R.style.ShoppingDeleteDialog);
        this.folders = folders;
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_folder, null);
        tvTitle = mView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Whatever the adapter reports through this callback becomes the selected id. The field is
        // read inside the lambda, which runs only after it has been assigned.
        adapter = new SelectFolderAdapter(folders, info -> this.adapter.setSelectId(info));
        recyclerView.setAdapter(adapter);
        adapter.setShowMore(true);
        // A null selectId becomes empty, so OK shows the prompt until a folder is picked.
        adapter.setSelectId(selectId == null ? "" : selectId);
        adapter.addChildClickViewIds(R.id.iv_more);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Flips the expanded flag and redraws only that row.
            folders.get(position).showSub = !folders.get(position).showSub;
            adapter.notifyItemChanged(position);
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // Folders that the caller marked as not selectable ignore taps.
            if (folders.get(position).canSelect) {
                adapter.setSelectId(folders.get(position).id);
            }
        });
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Looked up by id rather than by position, so a folder chosen inside an expanded sub
            // list is found too.
            FolderBean folder = find(this.folders, adapter.getSelectId());
            if (folder == null) {
                ToastUtils.showShort("请选择文件夹");
                return;
            }
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onOk(folder.typeName, folder.id);
            }
        });
        super.setContentView(mView);
    }

    /**
     * Searches depth-first, checking each folder before its subList. Take a list [A], where A
     * holds [B] and B holds [X]: looking up X checks A, then B, then matches X, before moving on
     * to A's next sibling.
     */
    private static FolderBean find(List<FolderBean> list, String id) {
        // Null lists end the recursion at leaf folders; an empty id matches nothing.
        if (list == null || TextUtils.isEmpty(id)) {
            return null;
        }
        for (FolderBean bean : list) {
            if (TextUtils.equals(id, bean.id)) {
                return bean;
            }
            FolderBean sub = find(bean.subList, id);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    /**
     * true 为模板分类筛选，false 为合同归档文件夹
     */
    public void setModel(boolean isTemplateFilter) {
        // Only changes the title; without this call the title keeps the layout's own text.
        tvTitle.setText(isTemplateFilter ? "选择模板分类" : "选择归档文件夹");
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public void show() {
        super.show();
        // Full-width window with bottom gravity and zero decor padding, applied after super.show.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public interface OnCheckListener {
        void onOk(String name, String id);
    }
}
