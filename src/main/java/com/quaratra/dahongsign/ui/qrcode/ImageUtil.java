/*
 * Two stateless static helpers that turn a drawable resource or base64 text into a Bitmap.
 */
package com.quaratra.dahongsign.ui.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Bitmaps from resources and from base64 text.
 */
public class ImageUtil {

    public static Bitmap getBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A drawable with no intrinsic size reports -1 here, and createBitmap rejects sizes below
        // 1. max(1, …) therefore gives such a drawable a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are set to the whole canvas so it fills the bitmap at its
        // intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null when the text is not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed base64 makes decode throw IllegalArgumentException, so only well-formed text
        // reaches the null-on-non-image case described above.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
