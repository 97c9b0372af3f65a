/*
 * Loads images into views with a fallback drawable, and fetches bitmaps for sharing.
 * downloadImageToByteArray works on the application context and sends every outcome through
 * deliver: a loaded bitmap, the decoded fallback for an empty URL, or the fallback after a failed
 * load. deliver shrinks the bitmap with toThumb into JPEG bytes and passes those bytes and the
 * full bitmap to the listener.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quaratra.dahongsign.R;

import java.io.ByteArrayOutputStream;

/**
 * Image loading with Glide. The model is a URL or a drawable resource id.
 */
public class GlideUtils {

    /**
     * WeChat refuses a share whose thumbnail is larger than 32 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * One resource serves as both the loading placeholder and the error image. The model may be a
     * URL string or a drawable resource id.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * As loadImage; a placeholder of 0 shows nothing while loading.
     */
    public static void loadImageDefault(Context context, String url, ImageView imageView, int placeholder) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // The builder is kept in a variable so the placeholder and error image can be added only
        // for a nonzero resource.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(imageView);
    }

    /**
     * Head images fall back to the app's default avatar mipmap while loading and on failure.
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.mipmap.head_default);
    }

    /**
     * This is loadImage restricted to a URL model, with the caller's placeholder used for both
     * loading and error.
     */
    public static void loadHeadImageDefault(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    /**
     * Fetches the image (the fallback drawable when the URL is empty or fails) and hands on a
     * thumbnail small enough for WeChat together with the full bitmap.
     */
    public static void downloadImageToByteArray(Context context, String url, int fallback, OnImageDownloadedListener listener) {
        // The application context ties the Glide request to the application rather than to an
        // activity, so leaving the screen does not cancel it. No assertValidRequest check is made
        // on this path.
        Context appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(url)) {
            // decodeResource returns null when the resource cannot be decoded as a bitmap; deliver
            // then passes null for both arguments.
            deliver(BitmapFactory.decodeResource(appContext.getResources(), fallback), listener);
            return;
        }
        Glide.with(appContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                deliver(resource, listener);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                deliver(BitmapFactory.decodeResource(appContext.getResources(), fallback), listener);
            }

            // No bitmap is kept by this target, because onResourceReady hands it on at once, so
            // there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * A null listener drops the result. A null bitmap skips compression and reports null thumbnail
     * bytes.
     */
    private static void deliver(Bitmap bitmap, OnImageDownloadedListener listener) {
        if (listener != null) {
            listener.onImageDownloaded(bitmap == null ? null : toThumb(bitmap), bitmap);
        }
    }

    private static byte[] toThumb(Bitmap bitmap) {
        // The longer side is limited to 300 px and never enlarged. For example, 1200×800 gives a
        // scale of 0.25 and a 300×200 thumbnail, while 200×100 keeps a scale of 1.
        float scale = Math.min(1f, 300f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, …) keeps very thin images from reaching zero width or height. For example,
        // 3000×5 scales to 300×0.5, which truncates to 0 and is raised to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // JPEG quality steps down 90, 80, … 20 until the bytes fit THUMB_MAX_BYTES. After the
        // attempt at 20 the quality becomes 10 and the loop stops, so that last attempt is
        // returned even if it is still larger.
        do {
            // reset discards the previous attempt's bytes, so each pass measures only its own
            // output.
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > THUMB_MAX_BYTES && quality > 10);
        return out.toByteArray();
    }

    /**
     * Called once per download: directly from downloadImageToByteArray when the URL is empty,
     * otherwise from the Glide target. thumbData holds JPEG bytes.
     */
    public interface OnImageDownloadedListener {
        void onImageDownloaded(byte[] thumbData, Bitmap bitmap);
    }
}
