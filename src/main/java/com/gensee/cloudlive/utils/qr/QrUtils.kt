/*
 * Turns text into a square black-on-white QR bitmap, pixel by pixel, from zxing's bit matrix. Any
 * encoding failure yields null.
 */
package com.gensee.cloudlive.utils.qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class QrUtils {

    /**
     * A size x size QR code of content, black on white, or null when it can't be encoded.
     */
    fun encodeAsBitmap(content: String, size: Int): Bitmap? {
        // MARGIN 1 keeps a quiet zone one module wide around the code.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = try {
            MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        // The index walks the matrix row by row: x = it % width, y = it / width. With width 200,
        // index 401 is x 1, y 2. The matrix width, not size, sets the bitmap size.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
