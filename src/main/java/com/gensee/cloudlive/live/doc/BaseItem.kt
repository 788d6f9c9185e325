/*
 * Mutable pair of a label and the click listener that goes with it.
 */
package com.gensee.cloudlive.live.doc

import android.view.View

class BaseItem(var text: String, var listener: View.OnClickListener) {
}
