// Stand-in for SVGAPlayer (com.opensource.svgaplayer), stand-in, not rebuilt: a renderer, here a plain image view.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays no SVGA animation, unlike SVGAPlayer's view.
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
