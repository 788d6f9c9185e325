/*
 * Abstract base holding a context, a view binding and a class-name tag.
 */
package com.gensee.cloudlive

import android.content.Context

import androidx.viewbinding.ViewBinding

abstract class CLModule<T : ViewBinding> (val context: Context, val binding: T) {
    val TAG: String = javaClass.simpleName
}
