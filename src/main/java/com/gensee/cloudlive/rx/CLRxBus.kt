/*
 * A process-wide event bus. post pushes any object into one shared subject, and toObservable gives
 * each listener only the events of the type it asks for. Subscriptions can be grouped under a
 * subscriber key with register, then disposed of together with unregister.
 */
package com.gensee.cloudlive.rx

import com.gensee.cloudsdk.util.GSLog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object CLRxBus {
    private val TAG = javaClass.simpleName

    /**
     * toSerialized lets onNext be called from several threads. A PublishSubject replays nothing,
     * so events posted before a listener subscribes never reach it.
     */
    val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val compositeDisposableMap: HashMap<Any, CompositeDisposable> by lazy {
        HashMap<Any, CompositeDisposable>()
    }

    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * ofType also passes subclasses of T.
     */
    inline fun <reified T> toObservable(): Observable<T> = bus.ofType(T::class.java)

    fun register(subscriber: Any, disposable: Disposable) {
        // Reuses the group this subscriber already has, so repeated calls add up in it.
        val compositeDisposable = compositeDisposableMap[subscriber] ?: CompositeDisposable()
        compositeDisposable.add(disposable)
        compositeDisposableMap[subscriber] = compositeDisposable

    }

    fun unregister(subscriber: Any) {
        val disposable = compositeDisposableMap[subscriber]
        if (disposable == null)
            GSLog.d(TAG, "try to unregister,but subscriber unregistered")
        else {
            // clear disposes every subscription in the group before the key is dropped.
            disposable.clear()
            compositeDisposableMap.remove(subscriber)
        }
    }
}
