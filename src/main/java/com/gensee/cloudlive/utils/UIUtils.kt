/*
 * Adds the fragment on top of the otherPopFragment container and records the transaction on the
 * back stack under the same tag, so pressing Back removes it.
 */
package com.gensee.cloudlive.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.gensee.cloudlive.R

object UIUtils {

    fun pushPopFragment(act: FragmentActivity, fragment: Fragment, tag: String){
        act.supportFragmentManager.beginTransaction()
                .add(R.id.otherPopFragment, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }
}
