/*
 * Slides a view vertically by its own height over DURATION (300 ms). fromBottomToUp and
 * enterUp2Bottom bring the view into place from below or above, while fromUpToBottom and
 * enterBottom2Up move it down or up out of place and set it GONE when the animation ends. Offsets
 * use view.height at call time, so a view not yet laid out (height 0) does not move.
 */
package com.gensee.cloudlive.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AnimationUtils {

    companion object {

        val DURATION = 300L

        /**
         * 由底部至上滑动
         */
        fun fromBottomToUp(view: View) {
            // Starts one height below the view and ends at its laid-out position; for example,
            // with height 200 it moves from y+200 to y. Visibility is left unchanged, so the
            // caller must make the view visible.
            val translateAnimation =
                    TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply {
                        duration = DURATION
                    }
            view.startAnimation(translateAnimation)
        }

        /**
         * 由上至底部滑动
         */
        fun fromUpToBottom(view: View) {
            TranslateAnimation(0f, 0f, 0f,
                view.height.toFloat()).apply {
                duration = DURATION
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    // The translation does not move the view's real layout, so hiding it here
                    // keeps it from showing again at its original place once the animation ends.
                    override fun onAnimationEnd(animation: Animation?) {
                        view.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }

                })
            }.run {
                view.startAnimation(this)
            }
        }

        /**
         * 由上至底部出现
         */
        fun enterUp2Bottom(view: View) {
            // Shorthand with no listener, so the view stays visible after entering.
            enterUp2Bottom(view, false)
        }

        /**
         * 由上至底部出现
         */
        fun enterUp2Bottom(view: View, bAnimationListener: Boolean) {
            val translateAnimation =
                    TranslateAnimation(0f, 0f, -view.height.toFloat(),
                        0f).apply {
                        duration = DURATION
                        // When true, the view is set GONE at the end even though it has just slid
                        // into place.
                        if (bAnimationListener) {
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {

                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    view.visibility = View.GONE
                                }

                                override fun onAnimationStart(animation: Animation?) {
                                }
                            })
                        }
                    }
            view.startAnimation(translateAnimation)
        }

        /**
         * 由下至上
         */
        fun enterBottom2Up(view: View) {
            val translateAnimation =
                    TranslateAnimation(0f, 0f, 0f, -view.height.toFloat()).apply {
                        duration = DURATION
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                view.visibility = View.GONE
                            }

                            override fun onAnimationStart(animation: Animation?) {
                            }

                        })
                    }
            view.startAnimation(translateAnimation)
        }
    }
}
