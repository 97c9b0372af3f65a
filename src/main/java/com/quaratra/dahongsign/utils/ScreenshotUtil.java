/*
 * Captures an Activity's whole window, or a single View, from its drawing cache and writes it as a
 * JPEG into the device's DCIM folder. It then asks the media scanner to index the file so it shows
 * in the gallery. Both public entry points enable the drawing cache, pass its bitmap to
 * saveImageToGallery, and only then disable and destroy the cache; the bitmap belongs to that
 * cache, so it must be written before the teardown. getDCIM picks the folder and returns an empty
 * path when external storage is not mounted or the folder cannot be made.
 */
package com.quaratra.dahongsign.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图工具类
 */
public class ScreenshotUtil {

    /**
     * 保存activity界面截屏
     * @param activity
     */
    public static void saveScreenshotFromActivity(Activity activity){

        // The decor view is the window's root, so its cache covers everything the activity's
        // window draws.
        View view = activity.getWindow( ).getDecorView( );
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        saveImageToGallery(bitmap, activity);
        view.setDrawingCacheEnabled( false );
        view.destroyDrawingCache();
    }

    /**
     * 保存view界面截屏
     * @param view
     */
    public static void saveScreenshotFromView(View view, Activity activity){
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        saveImageToGallery(bitmap, activity);
        view.setDrawingCacheEnabled( false );
        view.destroyDrawingCache();
    }

    //保存一个File文件，同时更新相册
    private static void saveImageToGallery(Bitmap bmp, Activity context) {
        //生成路径

        File appDir = new File(getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming the file by the current millisecond keeps successive screenshots from overwriting
        // each other, unless two saves fall within the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the toast appears only when compress, flush
            // and close all finish without an IOException.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ToastUtils.showShort("保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, the scanner indexes just this file; the null MIME array lets it
            // infer the type, and on completion the content Uri is also broadcast as
            // ACTION_MEDIA_SCANNER_SCAN_FILE.
            MediaScannerConnection.scanFile(context, new String[] {
                            file.getAbsolutePath() },
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            try {
                // Older releases instead get an ACTION_MEDIA_MOUNTED broadcast for the folder that
                // holds the file, and any failure is only logged.
                String relationDir = file.getParent();
                File file1 = new File(relationDir);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(file1.getAbsoluteFile())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getDCIM(){

        String sdStatus = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdStatus)) {
            return "";
        }

        // Tries a lowercase dcim folder first and then DCIM, creating DCIM if neither exists; a
        // failed mkdirs yields an empty string, and every other path returned ends in a slash.
        String path = Environment.getExternalStorageDirectory().getPath() + "/dcim/";
        File filePathPublic = new File(path);
        if (filePathPublic.exists()) {
            return path;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            filePathPublic = new File(path);
            if (filePathPublic.exists()) {
                return path;
            } else {
                boolean dir = filePathPublic.mkdirs();
                return dir?path:"";
            }

        }

    }
}
