/*
 * Writes images to storage. saveBitmap encodes a given bitmap as JPEG at a path the caller
 * chooses, while viewSaveToImage first renders a view into a new bitmap and writes it as PNG under
 * the app's files. Both close their stream through try-with-resources and report failure by
 * returning null rather than throwing.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves bitmaps and views as image files.
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as a JPEG at path (its folder is created) and returns path, or null when
     * it could not be written.
     */
    public static String saveBitmap(String path, Bitmap bitmap, Context context) {
        File file = new File(path);
        // The result of mkdirs is ignored; if the folder cannot be made, the stream constructor
        // throws and the method returns null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    /**
     * Draws the view on a transparent bitmap and saves it as "name.png" in the app's picture
     * folder; null when the view is not laid out or the file could
     * not be written.
     */
    public static File viewSaveToImage(View view, String name) {
        // An unmeasured view has zero size, and createBitmap rejects a zero width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // When external storage is unavailable, getExternalFilesDir returns null and internal
        // files are used instead.
        File dir = view.getContext().getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = view.getContext().getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
