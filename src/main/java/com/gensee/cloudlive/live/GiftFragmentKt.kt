/*
 * Turns counts and fen amounts into short display strings, truncating with FLOOR to keep digits,
 * "w" marking ten-thousands and "k" thousands.
 */
@file:JvmName("GiftFragmentKt")

package com.gensee.cloudlive.live

import java.math.RoundingMode

fun Long.format(): String {
    val formatter = java.text.DecimalFormat("0.0")
    formatter.roundingMode = RoundingMode.FLOOR
    return when {
        this >= 10000 -> {
            // Example: 12345 becomes 1.2345, shown as "1.2w"; 1500 in the next branch becomes
            // "1.5k".
            val temp = this * 0.0001
            "${formatter.format(temp)}w"
        }
        this >= 1000 -> {
            val temp = this * 0.001
            "${formatter.format(temp)}k"
        }
        else -> "$this"
    }
}

fun Long.praiseFormat(): String {
    val formatter = java.text.DecimalFormat("0.0")
    formatter.roundingMode = RoundingMode.FLOOR
    return when {
        this >= 10000 -> {
            // Without a thousands branch, 9999 stays "9999".
            val temp = this * 0.0001
            "${formatter.format(temp)}w"
        }
        else -> "$this"
    }
}

//将分转元
fun Long.RMBformat(): String {
    // Example: 1234567 fen is 12345.67 yuan, so it shows "1.2w"; 995 fen shows "9.95".
    val temp = this * 1.0 / 100
    return when {
        temp >= 10000 -> {
            val formatter = java.text.DecimalFormat("0.0")
            formatter.roundingMode = RoundingMode.FLOOR
            "${formatter.format(temp / 10000)}w"
        }
        else -> {
            val formatter = java.text.DecimalFormat("0.00")
            formatter.roundingMode = RoundingMode.FLOOR
            "${formatter.format(temp)}"
        }
    }
}
