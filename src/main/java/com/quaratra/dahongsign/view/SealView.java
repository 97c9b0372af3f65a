package com.quaratra.dahongsign.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A round seal: an outer ring, a star in the middle, the first text along the upper arc and the
 * second text under the star (align 1) or along the lower arc (align 2). An inner ring is drawn
 * when its width is above 0, and the whole seal can be turned.
 */
public class SealView extends View {

    /**
     * One paint is reused for every part; its style, stroke width and text size are reset before
     * each part is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.RED;
    private String textFirst = "";
    private String textSecond = "";
    /**
     * The size is in sp and converted to pixels when drawn.
     */
    private int firstTextSize = 15;
    /**
     * The inner ring's stroke width in pixels; 0 or less omits the inner ring.
     */
    private int smallOvalWidth;
    /**
     * 2 bends the second text along the lower arc; any other value draws it straight under the
     * star.
     */
    private int secondTextAlign = 1;
    /**
     * Degrees of clockwise rotation about the view's center.
     */
    private int rotate;

    public SealView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Unlike setColor, this setter and those below only store the value; the view must be
     * invalidated for the change to show.
     */
    public void setTextFirst(String textFirst) {
        this.textFirst = textFirst;
    }

    public void setFirstTextSize(int firstTextSize) {
        this.firstTextSize = firstTextSize;
    }

    public void setSmallOvalWidth(int smallOvalWidth) {
        this.smallOvalWidth = smallOvalWidth;
    }

    public void setTextSecond(String textSecond) {
        this.textSecond = textSecond;
    }

    public void setSecondTextAlign(int secondTextAlign) {
        this.secondTextAlign = secondTextAlign;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Every measure is derived from radius, so the seal scales with the view. The parts are drawn
     * in order: outer ring, inner ring, star, upper text, then second text, all inside one rotated
     * canvas state.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using 95% of half the shorter side leaves a margin for strokes; a 200×200 view gives a
        // radius of 95.
        float radius = Math.min(cx, cy) * 0.95f;
        // Before layout the view has zero size, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        // save and restore confine the rotation to this drawing pass.
        canvas.save();
        canvas.rotate(rotate, cx, cy);
        paint.setColor(color);

        // The ring is a twentieth of the radius, 4.75 for a radius of 95. It is drawn at radius −
        // ring/2 so its outer edge lies exactly on the radius.
        float ring = radius / 20;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        canvas.drawCircle(cx, cy, radius - ring / 2, paint);
        if (smallOvalWidth > 0) {
            paint.setStrokeWidth(smallOvalWidth);
            // The inner ring always sits at three quarters of the radius, whatever its width.
            canvas.drawCircle(cx, cy, radius * 0.75f, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        drawStar(canvas, cx, cy, radius / 4);

        // The text size in pixels depends on the screen density, so the same firstTextSize takes a
        // different share of the seal on different devices.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, firstTextSize, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text's baseline lies inside the ring by twice the ring width plus one text height.
        // For example, a radius of 95, a ring of 4.75 and 40 px text give 95 − 9.5 − 40 = 45.5.
        float textRadius = radius - ring * 2 - textSize;
        RectF oval = new RectF(cx - textRadius, cy - textRadius, cx + textRadius, cy + textRadius);
        Path top = new Path();
        // The arc starts at 150° (lower left, with angles clockwise from three o'clock) and sweeps
        // 240° clockwise over the top to 30° at the lower right. The centered paint places the
        // text in the middle of that path.
        top.addArc(oval, 150, 240);
        canvas.drawTextOnPath(textFirst, top, 0, 0, paint);

        if (textSecond != null && !textSecond.isEmpty()) {
            // The second text is drawn at 70% of the first text's size.
            paint.setTextSize(textSize * 0.7f);
            if (secondTextAlign == 2) {
                Path bottom = new Path();
                RectF lower = new RectF(oval);
                lower.inset(-textSize * 0.7f, -textSize * 0.7f);
                // The negative sweep runs from 150° back through the bottom to 30°, so the text
                // reads left to right and upright. The glyphs extend toward the center from this
                // path, and widening the oval by the smaller text size pushes the baseline outward
                // to make room for them.
                bottom.addArc(lower, 150, -120);
                canvas.drawTextOnPath(textSecond, bottom, 0, 0, paint);
            } else {
                // The centered text's baseline sits half a radius below the center, under the
                // star.
                canvas.drawText(textSecond, cx, cy + radius / 2, paint);
            }
        }
        canvas.restore();
    }

    private void drawStar(Canvas canvas, float cx, float cy, float outer) {
        Path star = new Path();
        // The inner points lie at 40% of the outer radius, which sets how sharp the star's tips
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart alternate between outer and inner radius, starting at the top
            // (π/2). y subtracts the sine because screen y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
