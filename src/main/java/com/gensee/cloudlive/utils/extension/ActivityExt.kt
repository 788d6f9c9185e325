package com.gensee.cloudlive.utils.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Starts clazz; the bundle, when given, becomes the intent's extras.
 */
fun Activity.jumpActivity(clazz: Class<*>, bundle: Bundle?) {
    startActivity(Intent(this, clazz).apply { bundle?.let { putExtras(it) } })
}

/**
 * requireActivity throws while the fragment is not attached.
 */
fun Fragment.jumpActivity(clazz: Class<*>, bundle: Bundle?) = requireActivity().jumpActivity(clazz, bundle)

/**
 * Without its own JVM name this would clash with the extension above, which compiles to the same
 * static jumpActivity(Fragment, Class, Bundle).
 */
@JvmName("jumpActivityFrom")
fun jumpActivity(fragment: Fragment, clazz: Class<*>, bundle: Bundle?) = fragment.jumpActivity(clazz, bundle)

/**
 * Hides the soft keyboard of the window that holds view.
 */
fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing while the fragment has no view or no activity.
 */
fun Fragment.hideKeyboard() {
    // view is null before onCreateView and after onDestroyView.
    val view = view ?: return
    activity?.hideKeyboard(view)
}
