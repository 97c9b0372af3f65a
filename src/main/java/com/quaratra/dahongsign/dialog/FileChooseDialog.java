/*
 * Shows a bottom sheet listing documents found under external storage, or hands off to the system
 * file manager. The list starts empty and fills from a background scan that is posted back to the
 * main thread. A row tap only marks the selection; OK dismisses the dialog and then reports the
 * selected file's path and name to the listener. The choose-file button dismisses the dialog and
 * calls onChooseFile instead.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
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
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.ui.file.FileChooseActivity;
import com.quaratra.dahongsign.ui.file.FileChooseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部文件选择：列出手机里的文档，或交给系统文件管理选择
 */
public class FileChooseDialog extends Dialog {

    private OnCheckListener onCheckListener;
    /**
     * Shared with the adapter and changed only on the main thread, by the post below.
     */
    private final List<PDFFileInfo> mList = new ArrayList<>();

    public FileChooseDialog(Activity context, boolean isContract) {
        super(context, R.style.ShoppingDeleteDialog);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_file_choose, null);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        // isContract only picks the title text.
        tvTitle.setText(isContract ? "选择合同文件" : "选择附件");
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FileChooseAdapter adapter = new FileChooseAdapter(context, mList);
        recyclerView.setAdapter(adapter);
        // Tapping a row marks it; nothing is reported until OK is pressed.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectPos(position));
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.tv_choose_file).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onChooseFile();
            }
        });
        mView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            int pos = adapter.getSelectPos();
            // Rejects no selection (-1), and any position outside the list, before indexing into
            // it.
            if (pos < 0 || pos >= mList.size()) {
                ToastUtils.showShort("请选择文件");
                return;
            }
            // Dismisses before calling back, so the listener can open another screen or dialog.
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onOk(mList.get(pos).getFilePath(), mList.get(pos).getFileName());
            }
        });
        super.setContentView(mView);
        // The storage walk runs off the main thread.
        new Thread(() -> {
            List<PDFFileInfo> files = FileChooseActivity.findFiles(
                    Collections.singletonList(Environment.getExternalStorageDirectory()), 1);
            // Results are posted to the view's thread because the adapter's list must change on
            // the main thread. The selection is then reset so that no row starts chosen.
            recyclerView.post(() -> {
                mList.addAll(files);
                adapter.setSelectPos(-1);
            });
        }).start();
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public void show() {
        // Full-width window with bottom gravity and zero decor padding, applied after super.show.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public interface OnCheckListener {
        void onOk(String path, String fileName);

        void onChooseFile();
    }
}
