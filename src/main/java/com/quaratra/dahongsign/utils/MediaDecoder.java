/*
 * Grabs one frame of a local video and delivers it as a bitmap on a worker thread from
 * ExecutorManager. The source and listener are set through chained setters, then start runs the
 * decode, so the listener must handle thread switching itself.
 */
package com.quaratra.dahongsign.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Takes one frame out of a local video file, off the main thread.
 */
public class MediaDecoder {

    private int type;
    private String path;
    private OnMediaDecoderListener listener;

    public static MediaDecoder create() {
        return new MediaDecoder();
    }

    /**
     * The kind of source; 1 is a video file on the device, the only kind used.
     */
    public MediaDecoder setType(int type) {
        this.type = type;
        return this;
    }

    public MediaDecoder setDataSource(String path) {
        this.path = path;
        return this;
    }

    public MediaDecoder setListener(OnMediaDecoderListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Decodes the frame at timeMs with a MediaMetadataRetriever option (2 = the closest sync
     * frame) and hands it to the listener on a background thread.
     */
    public void start(int option, long timeMs) {
        ExecutorManager.run(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // timeMs is converted to microseconds, as getFrameAtTime expects; 1500 ms becomes
                // 1,500,000 µs.
                Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, option);
                // When the retriever returns no frame or throws, the listener is not called, so
                // the caller gets no signal at all.
                if (bitmap != null && listener != null) {
                    listener.onDecodeFrame(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the retriever even after a failure; a failure during
                // release itself is ignored.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
    }

    public interface OnMediaDecoderListener {
        void onDecodeFrame(Bitmap bitmap);
    }
}
