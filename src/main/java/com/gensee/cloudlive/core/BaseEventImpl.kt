/*
 * Keeps a duplicate-free list of callbacks of type T, locked on the instance; add, remove and the
 * snapshot getter all take that lock.
 */
package com.gensee.cloudlive.core

open class BaseEventImpl<T> {

    private val _callbacks: MutableList<T> = arrayListOf()
    /**
     * Each read builds a new copy under the lock, so callers can iterate it while other threads
     * add or remove callbacks.
     */
    var callbacks: List<T> = arrayListOf()
        get() {
            val list: MutableList<T> = arrayListOf()
            synchronized(this) { list.addAll(_callbacks) }
            return list
        }

    open fun release() {

    }

    fun addCallback(event: T) {
        synchronized(this) {
            if (!_callbacks.contains(event))
                _callbacks.add(event)
        }
    }

    fun removeCallback(event: T) {
        synchronized(this) {
            if (_callbacks.contains(event))
                _callbacks.remove(event)
        }
    }
}
