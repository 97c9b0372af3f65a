/*
 * Download callback for a contract file. OkGo writes the response into filesPath under the given
 * name. On success, it dismisses the adapter's loading dialog, tells the media store about the
 * File passed to the constructor, shows a completion toast and opens filesPath through the
 * adapter. On error, only the loading dialog is dismissed after the default handling.
 */
package com.quaratra.dahongsign.ui.contract

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import java.io.File

class ContractAllListAdapterDownloadFileCallback(private val filesPath: String, filesContractName: String, private val adapter: ContractAllListAdapter, private val file: File) : FileCallback(filesPath, filesContractName) {
    override fun onSuccess(response: Response<File>) {
        adapter.mLoading.dismiss()
        // On API 19 and above, the single file path is scanned and the resulting uri is
        // rebroadcast. Older releases instead broadcast a media-mounted intent for the file's
        // parent directory, and any exception there is only printed.
        if (Build.VERSION.SDK_INT >= 19) {
            MediaScannerConnection.scanFile(adapter.mContext, arrayOf(file.absolutePath), null) { path, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                adapter.mContext.sendBroadcast(mediaScanIntent)
            }
        } else {
            try {
                val filePath = file.parent
                val file = File(filePath)
                adapter.mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.absoluteFile)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ToastUtils.showShort("文件下载完成")
        adapter.openPath(filesPath)
    }

    override fun downloadProgress(progress: Progress) {
        val fraction = progress.fraction
        println("====================" + fraction.toString())
        super.downloadProgress(progress)
    }

    override fun onError(response: Response<File>) {
        super.onError(response)
        adapter.mLoading.dismiss()
    }
}
