/*
 * Pairs an emoji key with a resource id and a drawable, all in public mutable fields that the
 * constructor fills.
 */
package com.gensee.cloudsdk.entity.chat;

import android.graphics.drawable.Drawable;

public class GSEmoji {
    public String key;
    public int resId;
    public Drawable drawable;

    public GSEmoji(String key, int resId, Drawable drawable) {
        this.key = key;
        this.resId = resId;
        this.drawable = drawable;
    }
}
