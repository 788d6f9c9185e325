package com.calvovex.rtc.util

import io.reactivex.subjects.PublishSubject

/**
 * Event bus of the media layer (signal strength changes).
 */
class RxBus private constructor() {
    /**
     * Serialized so post may be called from several threads without breaking the subject's
     * one-event-at-a-time rule.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
