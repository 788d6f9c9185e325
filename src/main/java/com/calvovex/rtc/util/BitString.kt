package com.calvovex.rtc.util

/**
 * The 32 bits of value as a string of '0' and '1', most significant first.
 */
fun to32bitString(value: Int): String =
    Integer.toBinaryString(value).padStart(32, '0')

/**
 * A string of bits read as a binary number, in decimal.
 */
fun toDecimal(bits: String): String = java.lang.Long.parseLong(bits, 2).toString()
