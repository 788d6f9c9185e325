package com.gensee.cloudlive.utils.extension

import com.gensee.cloudlive.rx.registerInBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hands each item to onNext on the main thread, until owner unregisters from CLRxBus (BaseActivity
 * and BaseFragment do so in onDestroy).
 */
fun <T : Any> Observable<T>.observeOnMainThread(owner: Any, onNext: (T) -> Unit) {
    observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }.registerInBus(owner)
}

/**
 * Its own JVM name keeps it apart from the extension, which compiles to the same static
 * observeOnMainThread(Observable, Object, Function1).
 */
@JvmName("observeOnMainThreadOf")
fun <T : Any> observeOnMainThread(observable: Observable<T>, owner: Any, onNext: (T) -> Unit) =
    observable.observeOnMainThread(owner, onNext)
