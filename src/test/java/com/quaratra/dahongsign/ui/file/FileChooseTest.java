/*
 * Checks the two file choosers, which scan external storage and post the picked file on the
 * LiveDataBus channel named by the liveDataName extra. A forever observer on that channel receives
 * each pick. The general chooser scans the whole storage. The second chooser reads only the
 * Download/WeiXin folder, and its type extra decides which file kinds it lists.
 */
package com.quaratra.dahongsign.ui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.ui.main.HomeTest;
import com.quaratra.dahongsign.utils.LiveDataBus;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/** F2: pick a contract file from storage or from WeChat's download folder. */
public class FileChooseTest extends AppTest {

    /**
     * Creates the directories as needed. The assertion fails if the file already exists, which
     * would mean a file was left over from an earlier test.
     */
    private static void file(File dir, String name) throws IOException {
        dir.mkdirs();
        assertTrue(new File(dir, name).createNewFile());
    }

    @Test
    public void pickingAFileHandsItToTheScreenThatAsked() throws IOException {
        // Storage permissions are granted so the scans can read the folders.
        grantAll();
        File storage = Environment.getExternalStorageDirectory();
        file(new File(storage, "docs"), "lease.pdf");
        // Of the four files placed on storage, the general chooser with type 1 must list three.
        file(storage, "notes.txt");
        file(new File(storage, "Download/WeiXin"), "offer.docx");
        file(new File(storage, "Download/WeiXin"), "offer.pdf");
        AtomicReference<PDFFileInfo> picked = new AtomicReference<>();
        // The forever observer needs no lifecycle owner and records every file posted on the
        // channel.
        LiveDataBus.get().with("select_file_sign", PDFFileInfo.class).observeForever(picked::set);

        FileChooseActivity choose = launch(FileChooseActivity.class, new Intent()
                .putExtra("liveDataName", "select_file_sign").putExtra("type", 1));
        RecyclerView rows = choose.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        choose.findViewById(R.id.tv_ok).performClick();
        // OK with no row selected only shows a toast and posts nothing.
        waitFor(() -> "请选择文件".equals(HomeTest.toast()));

        // Measuring and laying out the list creates its view holders; without this
        // findViewHolderForAdapterPosition finds none to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> picked.get() != null);
        // Posting the pick also finishes the chooser.
        assertTrue(choose.isFinishing());

        // WeChat's folder only, Word files only when the caller asks for type 0.
        WxChooseActivity wx = launch(WxChooseActivity.class, new Intent()
                .putExtra("liveDataName", "select_file_sign").putExtra("type", 0));
        RecyclerView wxRows = wx.findViewById(R.id.recycler_view);
        // With type 0 only one of the two files in that folder is listed, the Word file.
        waitFor(() -> wxRows.getAdapter().getItemCount() == 1);
        wxRows.measure(0, 0);
        wxRows.layout(0, 0, 1000, 2000);
        wxRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        wx.findViewById(R.id.tv_ok).performClick();
        // The second pick replaces the first in the observer's reference.
        waitFor(() -> "offer.docx".equals(picked.get().getFileName()));
    }
}
