// Stand-in for uCrop (com.yalantis.ucrop), not served by any registry here: crops the image to the asked aspect ratio, centred, with no crop screen, and returns it as a crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    private static final int MAX_SIZE = 2048;
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the other images of a multi-crop; this stand-in crops source only. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    /**
     * Writes the cropped image to the destination and hands fragment.onActivityResult(requestCode)
     * RESULT_OK with the output uri (extra MediaStore.EXTRA_OUTPUT) and size, or RESULT_CANCELED.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        boolean[] delivered = {false};
        imageEngine.loadImage(context, source, MAX_SIZE, MAX_SIZE, bitmap -> {
            if (delivered[0]) return;
            delivered[0] = true;
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (bitmap != null) {
                Bitmap cropped = crop(bitmap);
                Bitmap.CompressFormat format = destination.toString().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                    cropped.compress(format, 90, out);
                    data = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination)
                            .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                            .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight())
                            .putExtra("com.yalantis.ucrop.CropAspectRatio", cropped.getWidth() / (float) cropped.getHeight());
                    resultCode = Activity.RESULT_OK;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result is handed straight to the fragment from inside the image engine's
            // callback, whereas uCrop starts its crop activity and the result comes back through
            // the activity-result flow after the user crops.
            fragment.onActivityResult(requestCode, resultCode, data);
        });
    }

    private Bitmap crop(Bitmap bitmap) {
        if (options.aspectRatioX <= 0 || options.aspectRatioY <= 0) return bitmap;
        float ratio = options.aspectRatioX / options.aspectRatioY;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    public static class Options {
        private float aspectRatioX;
        private float aspectRatioY;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        /** The crop screen's zoom limit; there is no crop screen here, so it has no effect. */
        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        }
    }
}
