/*
 * Draws a span's drawable so its vertical centre sits midway between the text's ascent and descent
 * lines, rather than at the baseline or bottom.
 */
package com.gensee.cloudsdk.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent=-30, descent=8 gives text middle (108+70)/2=89; a
        // drawable with bounds bottom 20 gives transY=79, so the image spans 79..99 around 89.
        int transY = (y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2;
        // Save and restore keep this translation from shifting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY); // 绘制图片位置
        b.draw(canvas);
        canvas.restore();
    }
}
