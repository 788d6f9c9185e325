package com.calvovex.rtc.internal

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Hands every RtcClient call to the one RtcClientImpl. Once the client is destroyed the target is
 * reset, and calls through old proxies do nothing and return null (false for Boolean results).
 */
class RtcClientProxy(target: RtcClientImpl) : InvocationHandler {
    /**
     * Volatile so a reset on one thread is seen by calls made on others.
     */
    @Volatile
    private var target: RtcClientImpl? = target

    fun resetTarget() {
        target = null
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Null cannot be unboxed into boolean, so a cleared target returns false there.
        val impl = target ?: return if (method.returnType == java.lang.Boolean.TYPE) false else null
        return try {
            method.invoke(impl, *(args ?: arrayOf()))
        } catch (e: InvocationTargetException) {
            // Rethrows the implementation's own exception rather than the reflection wrapper.
            throw e.targetException
        }
    }
}
