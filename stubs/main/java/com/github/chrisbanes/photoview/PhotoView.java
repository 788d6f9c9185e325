// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only outside Maven Central): the
// zoomable image view of the big image dialog, here a plain ImageView that fits the picture.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fits the picture once; unlike PhotoView, pinch and double-tap zoom do nothing here.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
