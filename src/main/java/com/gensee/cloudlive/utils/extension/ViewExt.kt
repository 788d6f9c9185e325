/*
 * Short helpers for view visibility and for setting images, colours and text from resource ids.
 * Each one exists as an extension and, for visibility, also as a plain function that Java can
 * call. setVisible maps false to GONE, never INVISIBLE, so hidden views give up their space.
 */
package com.gensee.cloudlive.utils.extension

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * VISIBLE when show is true, GONE otherwise.
 */
fun View.setVisible(show: Boolean) = if (show) visible() else gone()

// The same as plain functions taking the view
@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * The JVM names are required: the extension gone() also compiles to a static gone(View), and the
 * two would clash.
 */
@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

@JvmName("setVisibleOf")
fun setVisible(view: View, show: Boolean) = view.setVisible(show)

fun ImageView.setImage(@DrawableRes resId: Int) = setImageResource(resId)

/**
 * ContextCompat resolves the colour against the view's context.
 */
fun TextView.colorWithRes(@ColorRes resId: Int) = setTextColor(ContextCompat.getColor(context, resId))

fun TextView.textWithRes(@StringRes resId: Int) = setText(resId)
