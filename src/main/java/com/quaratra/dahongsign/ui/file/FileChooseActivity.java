/*
 * Lets the user pick one document from device storage and hands it back through LiveDataBus.
 * initData scans the folders from getRoots on a background thread through findFiles. Back on the
 * UI thread it replaces mList and clears the selection. Tapping a row only moves the adapter's
 * selection; OK posts the selected PDFFileInfo on the channel named by the "liveDataName" extra
 * and closes the screen. Subclasses change the folders searched and the title by overriding
 * getRoots and getTitleText.
 */
package com.quaratra.dahongsign.ui.file;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.utils.LiveDataBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 从手机存储中选择文档，选中的文件以 PDFFileInfo 发到 liveDataName 通道后关闭。
 * type 0 只要 Word，其余为 pdf/Word/Excel
 */
public class FileChooseActivity extends BaseActivity {

    private String liveDataName;
    /**
     * Read from the "type" extra; when the extra is absent it defaults to 1, the wider set of
     * extensions.
     */
    private int type;
    private List<PDFFileInfo> mList = new ArrayList<>();
    private FileChooseAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_choose;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        liveDataName = getIntent().getStringExtra("liveDataName");
        type = getIntent().getIntExtra("type", 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getTitleText());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FileChooseAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        // Tapping only selects; nothing is sent until OK is pressed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setSelectPos(position));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            int pos = mAdapter.getSelectPos();
            // After a load the selection is -1, so pressing OK before tapping a row only shows the
            // prompt.
            if (pos < 0 || pos >= mList.size()) {
                ToastUtils.showShort("请选择文件");
                return;
            }
            // The posted value is the same object held in mList.
            LiveDataBus.get().with(liveDataName, PDFFileInfo.class).postValue(mList.get(pos));
            finish();
        });
    }

    protected String getTitleText() {
        return "选择文件";
    }

    /**
     * 查找文件的目录
     */
    protected List<File> getRoots() {
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStorageDirectory());
        return roots;
    }

    @Override
    protected void initData() {
        mLoading.show();
        // The recursive file walk runs off the main thread; the results are applied through
        // runOnUiThread.
        new Thread(() -> {
            List<PDFFileInfo> files = findFiles(getRoots(), type);
            runOnUiThread(() -> {
                // If the screen is already closing, the scan result is dropped.
                if (isFinishing()) {
                    return;
                }
                mLoading.dismiss();
                mList.clear();
                mList.addAll(files);
                // Clears any earlier choice, since old positions would point into the new list.
                mAdapter.setSelectPos(-1);
                findViewById(R.id.empty_view).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * 在 roots 下查找文档，最新的在前。type 0 只要 Word，其余为 pdf/Word/Excel
     */
    public static List<PDFFileInfo> findFiles(List<File> roots, int type) {
        List<PDFFileInfo> files = new ArrayList<>();
        for (File root : roots) {
            scan(root, type, files);
        }
        // Newest first, by comparing the time strings in reverse. This works because the
        // fixed-width format written in scan sorts the same way as time. Files from the same
        // minute compare equal and keep scan order, since Collections.sort is stable.
        Collections.sort(files, (a, b) -> b.getTime().compareTo(a.getTime()));
        return files;
    }

    private static void scan(File dir, int type, List<PDFFileInfo> files) {
        // listFiles returns null for a missing or unreadable folder, so such roots and subfolders
        // are skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                // Folders whose names start with a dot are not entered; files are matched by
                // extension only.
                if (!file.getName().startsWith(".")) {
                    scan(file, type, files);
                }
            } else if (isDocument(file.getName(), type)) {
                files.add(new PDFFileInfo(file.getName(), file.getAbsolutePath(), file.length(),
                        TimeUtils.millis2String(file.lastModified(), "yyyy-MM-dd HH:mm")));
            }
        }
    }

    private static boolean isDocument(String name, int type) {
        // Lowercased with Locale.ROOT so names such as "REPORT.DOCX" still match.
        String lowerName = name.toLowerCase(Locale.ROOT);
        boolean word = lowerName.endsWith(".doc") || lowerName.endsWith(".docx");
        // Type 0 accepts only .doc and .docx; any other type also accepts .pdf, .xls and .xlsx.
        if (type == 0) {
            return word;
        }
        return word || lowerName.endsWith(".pdf") || lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx");
    }
}
