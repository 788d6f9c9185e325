package com.gensee.cloudlive.utils.extension

import java.lang.reflect.Proxy

/**
 * An instance of the interface T whose methods do nothing (all its methods return void), for
 * delegating the callbacks a class does not handle.
 */
inline fun <reified T : Any> noOpDelegate(): T {
    val type = T::class.java
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
}

/**
 * Milliseconds as "HH:mm:ss", e.g. 65000 gives "00:01:05".
 */
fun Long.toFileDuration(): String {
    val seconds = this / 1000
    // Hours don't wrap at 24: 90000000 ms gives "25:00:00".
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
