/*
 * Reuses the picker's scanning, selection and result posting, but searches two fixed download
 * folders under external storage and shows its own title. A folder that does not exist is skipped
 * because listing it returns null.
 */
package com.quaratra.dahongsign.ui.file;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从微信接收的文件中选择合同
 */
public class WxChooseActivity extends FileChooseActivity {

    @Override
    protected String getTitleText() {
        return "微信文件";
    }

    @Override
    protected List<File> getRoots() {
        File storage = Environment.getExternalStorageDirectory();
        List<File> roots = new ArrayList<>();
        roots.add(new File(storage, "Android/data/com.tencent.mm/MicroMsg/Download"));
        roots.add(new File(storage, "Download/WeiXin"));
        return roots;
    }
}
