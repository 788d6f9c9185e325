/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.calvovex.rtc.bean

public class `From$$ExternalSyntheticBackport0` {
}
