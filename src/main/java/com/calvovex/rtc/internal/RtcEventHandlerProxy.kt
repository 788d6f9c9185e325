/*
 * Acts as the InvocationHandler behind a proxy. Every method called on the proxy is run
 * reflectively on the wrapped handler, under the same name.
 */
package com.calvovex.rtc.internal

import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtm.base.LogUtil

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Passes each event to the app's handler and logs it.
 */
class RtcEventHandlerProxy(private val handler: IRtcEventHandler) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        LogUtil.d("RtcEventHandler", method.name)
        return try {
            method.invoke(handler, *(args ?: arrayOf()))
        } catch (e: InvocationTargetException) {
            // Rethrows the handler's own exception instead of the reflective wrapper, so callers
            // see what the handler threw.
            throw e.targetException
        }
    }
}
