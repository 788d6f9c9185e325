package com.calvovex.adapter.base;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * A deferred call of a static method, queued to the writer thread and run there by invoke().
 * Boxed arguments (Long, Integer, Boolean) match primitive parameters.
 */
public class Delegation {
    private static final String TAG = "Delegation";
    private final String className;
    private final String methodName;
    private final Object[] args;

    public Delegation(String className, String methodName, Object[] args) {
        this.className = className;
        this.methodName = methodName;
        // A null args is stored as an empty array, so invoke() then matches only methods taking no
        // parameters.
        this.args = args == null ? new Object[0] : args;
    }

    /**
     * Finds the static method by name and argument count and calls it; false when the class or
     * method is missing, the call throws, or it returns Boolean.FALSE.
     */
    public boolean invoke() {
        try {
            // Only public methods are listed; the first with the same name and parameter count is
            // called, and parameter types are not compared.
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length) {
                    Object ret = m.invoke(null, args);
                    // A void method returns null and counts as success; only Boolean.FALSE fails.
                    return !Boolean.FALSE.equals(ret);
                }
            }
            Log.e(TAG, "no method " + className + "." + methodName);
        } catch (java.lang.Exception e) {
            Log.e(TAG, "invoke " + className + "." + methodName + " failed", e);
        }
        return false;
    }
}
