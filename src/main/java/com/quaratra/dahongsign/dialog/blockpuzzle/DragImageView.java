/*
 * Slider captcha: a vertical layout holds an inner PictureView that draws the background and the
 * piece, with a SeekBar below it whose progress (0..MAX) sets the piece's left edge. Nothing is
 * drawn or reported until setUp has been given both bitmaps; before that the picture is 0 high.
 * Moving the slider only redraws. On release the progress becomes an x in background-bitmap
 * pixels, which goes to DragListenner. ok and fail recolour the shared frame paint, and starting a
 * new drag clears it again.
 */
package com.quaratra.dahongsign.dialog.blockpuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

/**
 * Slider captcha: the background picture with the puzzle piece over it, and a slider under it
 * that moves the piece. On release the piece's x, in pixels of the background picture, goes to
 * the drag listener.
 */
public class DragImageView extends LinearLayout {

    /**
     * Slider resolution: progress is used as a fraction of the free track, both for drawing and
     * for the reported x.
     */
    private static final int MAX = 1000;
    private Bitmap cover;
    private Bitmap block;
    private final PictureView pictureView;
    private final SeekBar seekBar;
    /**
     * Frame around the picture, shared by the listener and onDraw: transparent while dragging,
     * green or red after a verdict.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DragListenner dragListenner;

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6);
        pictureView = new PictureView(context);
        addView(pictureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pictureView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Clears an earlier red frame when the user tries again; the repaint comes from
                // onProgressChanged.
                framePaint.setColor(Color.TRANSPARENT);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dragListenner != null && cover != null && block != null) {
                    // Example: cover 310 px wide, block 47 px, progress 500 gives 500/1000 × 263 =
                    // 131.5. The cast to double keeps int division from truncating the fraction to
                    // 0.
                    dragListenner.onDrag((double) seekBar.getProgress() / MAX * (cover.getWidth() - block.getWidth()));
                }
            }
        });
    }

    /**
     * Shows a new picture and piece and puts the slider back to the start.
     */
    public void setUp(Bitmap cover, Bitmap block) {
        this.cover = cover;
        this.block = block;
        framePaint.setColor(Color.TRANSPARENT);
        // The piece starts again at the left edge.
        seekBar.setProgress(0);
        // A layout pass is needed because PictureView's height comes from the cover's aspect
        // ratio.
        pictureView.requestLayout();
        pictureView.invalidate();
    }

    /**
     * Whether the slider can be moved.
     */
    public void setSBUnMove(boolean movable) {
        seekBar.setEnabled(movable);
    }

    /**
     * The check passed: a green frame, and the slider stays where it is.
     */
    public void ok() {
        framePaint.setColor(Color.GREEN);
        // A disabled bar takes no touches, so onStopTrackingTouch and the drag callback don't fire
        // again.
        seekBar.setEnabled(false);
        pictureView.invalidate();
    }

    /**
     * The check failed: a red frame and the slider goes back to the start.
     */
    public void fail() {
        framePaint.setColor(Color.RED);
        // The piece is drawn at the left edge again and the slider stays enabled for another try.
        seekBar.setProgress(0);
        pictureView.invalidate();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    public interface DragListenner {
        void onDrag(double x);
    }

    private class PictureView extends View {

        PictureView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Keeps the cover's aspect ratio in integer math: a width of 1080 with a 310×155 cover
            // gives 1080×155/310 = 540. With no cover the view is 0 high.
            int height = cover == null ? 0 : width * cover.getHeight() / cover.getWidth();
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (cover == null) {
                return;
            }
            // One factor maps bitmap pixels to view pixels for both bitmaps, so the piece stays
            // lined up with its hole.
            float scale = (float) getWidth() / cover.getWidth();
            canvas.drawBitmap(cover, null, new RectF(0, 0, getWidth(), getHeight()), null);
            if (block != null) {
                float blockWidth = block.getWidth() * scale;
                // Same fraction as the reported x, taken over the view's free width. With a 1080
                // view and a 310 cover the scale is about 3.484 and the block is about 163.7 wide;
                // progress 500 gives 458.1, which is 131.5 × 3.484.
                float left = (float) seekBar.getProgress() / MAX * (getWidth() - blockWidth);
                // The piece's top is at 0, and its height is scaled like its width.
                canvas.drawBitmap(block, null, new RectF(left, 0, left + blockWidth, block.getHeight() * scale), null);
            }
            // Drawn last so it lies over both bitmaps; while the paint is transparent nothing
            // shows.
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
