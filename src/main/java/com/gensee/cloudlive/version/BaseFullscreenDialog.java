/*
 * Base dialog that drops the title bar in its constructors and, in onCreate, makes the window
 * transparent and full-screen. Subclasses set their own content.
 */
package com.gensee.cloudlive.version;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog without title that covers the whole screen over a transparent background; the content
 * draws its own panel.
 */
public class BaseFullscreenDialog extends Dialog {

    public BaseFullscreenDialog(Context context) {
        super(context);
        init();
    }

    public BaseFullscreenDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * A window feature must be requested before content is added, so this runs from the
     * constructors rather than onCreate.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT both ways replaces the dialog's default size. This runs after
            // super.onCreate.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
