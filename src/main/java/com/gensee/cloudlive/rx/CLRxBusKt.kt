/*
 * Extension that files a Disposable under a subscriber key in CLRxBus, so unregister can dispose
 * of it later.
 */
@file:JvmName("CLRxBusKt")

package com.gensee.cloudlive.rx

import io.reactivex.disposables.Disposable

fun Disposable.registerInBus(subscriber: Any) = CLRxBus.register(subscriber, this)
