/*
 * Keeps one process-wide stack of open activities. Callers push each activity as it starts and pop
 * it when it goes away; the other methods read the top entry, scan for a live activity, or finish
 * several entries at once. Only backTo, popAll and removeAllExceptOne call finish(), while pop,
 * release and clear only forget entries.
 */
package com.gensee.cloudlive.utils

import android.app.Activity
import com.gensee.cloudlive.CloudLiveActivity
import java.util.Stack

/**
 * description : activity的堆栈管理类
 */
object ActivityManager {

    /**
     * activity栈
     */
    private val activities: Stack<Activity> = Stack<Activity>()

    fun getTopActivity(): Activity? {
        return if (activities.size <= 0) {
            null
        } else activities.peek()
    }

    /**
     * 添加Activity到堆栈
     */
    fun push(activity: Activity) {
        activities.push(activity)
    }

    /**
     * @param activity
     * @return 从集合中删除一个activity，并返回
     */
    private fun delete(activity: Activity): Activity? {
        return activity.takeIf { activities.remove(it) }
    }

    fun pop(activity: Activity): Activity? {
        // If the activity is the same instance as the top entry, it is popped. Otherwise it is
        // removed from wherever it sits by equals, or null is returned if it is absent.
        return if (activities.isEmpty() || activity !== activities.peek()) delete(activity) else activities.pop()
    }

    /**
     * 回退到指定的activity，并返回最后一个被关闭的activity
     * @param activity 回退的目标activity
     */
    fun backTo(activity: Activity?, ): Activity? {
        var last: Activity? = null
        if (activity != null && !activities.isEmpty()) {
            // If the target is not on the stack, this loop finishes and removes every activity.
            while (!activities.isEmpty() && activity != activities.peek()) {
                last = activities.pop()
                last?.finish()
            }
        }
        return last
    }

    fun haveLiveActivity(): Boolean {
        for (i in activities.indices) {
            if (activities[i] is CloudLiveActivity) {
                return true
            }
        }
        return false
    }

    fun release() {
        clear()
    }

    /**
     * 从堆栈中删除并且彻底释放所有activity
     */
    fun popAll() {
        if (activities == null) {
            return
        }
        while (!activities.isEmpty()) {
            val activity = activities.pop()
            activity?.finish()
            delete(activity)
        }
    }

    /**
     * Works from the top down and stops at survivorOne, so activities below it stay; if
     * survivorOne is absent, the stack ends empty.
     */
    fun removeAllExceptOne(survivorOne: Activity) {
        while (!activities.isEmpty()) {
            val activity = activities.peek()
            if (activity === survivorOne) {
                break
            }
            activity?.finish()
            activity?.let { delete(it) }
        }
    }

    fun clear() {
        activities.clear()
    }
}
