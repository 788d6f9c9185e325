/*
 * Stateless Android helpers, all in the companion object, so they are called as
 * GenseeUtils.method() with a Context, View or value passed in. They cover network and permission
 * checks, picking a camera preview size, clipboard access, finding the hosting Activity, showing
 * or hiding the soft keyboard, app name and version text, saving a bitmap to the shared image
 * store, short string checks, and switching the HTTP host and SDK test flag. Most of them keep no
 * state between calls. The exception is resetEnvironmentStatus, which writes to GSHttpManager and
 * SDKConfig.
 */
package com.gensee.cloudlive.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gensee.cloudsdk.SDKConfig
import com.gensee.cloudsdk.http.GSHttpManager
import com.gensee.cloudsdk.util.GSLog
import java.io.FileNotFoundException

class GenseeUtils {
    companion object {
        var TAG:String = "GenseeUtils"
        /**
         * Returns false when no active network info is reported; otherwise returns that network's
         * connected state.
         */
        fun isNetConneced(context: Context): Boolean {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkinfo : NetworkInfo? = connManager.activeNetworkInfo
            return if (networkinfo == null) {
                false
            }else {
                networkinfo.isConnected
            }
        }

        fun isOverMarshmallow(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }


        fun checkPackagePermission(context: Context, sType: String?): Boolean {
            val pm = context.packageManager
            // A null permission name throws here because of the not-null assertion, instead of
            // returning false.
            return PackageManager.PERMISSION_GRANTED == pm.checkPermission(sType!!, context.packageName)
        }//end of checkPackagePermission

        /**
         * Each size is treated as portrait: width is its shorter side and height is its longer
         * side. So w/h should also be short/long. Example: w=720, h=1280 gives a target of 0.5625.
         * A 1920x1080 size fits the ratio with a difference of 640, but 1280x720 fits with a
         * difference of 0 and is chosen.
         */
        fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
            if (sizes == null) {
                return null
            }
            val ASPECT_TOLERANCE = 0.05
            val targetRatio = w.toDouble() / h
            var optimalSize: Camera.Size? = null
            var minDiff = java.lang.Double.MAX_VALUE
            var targetHeight = h
            for (size in sizes) {
                val width = if (size.width > size.height) size.height else size.width
                val height = if (size.height < size.width) size.width else size.height

                val ratio = width.toDouble() / height
                // Sizes whose ratio is more than 0.05 away from the target are skipped. Among
                // those left, the strict less-than keeps the first size with the smallest height
                // difference.
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                    continue
                }
                if (Math.abs(height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(height - targetHeight).toDouble()
                }
            }

            // If no size fits the ratio, the ratio is ignored and the size whose longer side is
            // closest to h wins. An empty list returns null.
            if (optimalSize == null) {
                minDiff = java.lang.Double.MAX_VALUE
                for (size in sizes) {
                    val height = if (size.height > size.width) size.height else size.width
                    if (Math.abs(height - targetHeight) < minDiff) {
                        optimalSize = size
                        minDiff = Math.abs(height - targetHeight).toDouble()
                    }
                }
            }
            return optimalSize
        }

        /**
         * Reads only the text of the first clip item; a missing clip or non-text item yields an
         * empty string. By default it then replaces the clipboard with an empty plain-text clip,
         * so a second call gets nothing.
         */
        fun getClipBoard(context: Context, isClearClipBoard: Boolean = true): String {
            var clipBoardContent = ""
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboardManager.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val addedText = primaryClip.getItemAt(0).text
                clipBoardContent = addedText?.toString() ?: ""
            }
            if (isClearClipBoard) {
                val empty =  ClipData.newPlainText("",  "")
                clipboardManager.setPrimaryClip(empty)
            }
            return clipBoardContent
        }

        fun putClipBoard(context: Context, content: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val plainText =  ClipData.newPlainText("lable", content)
            clipboard.setPrimaryClip(plainText)
        }

        /**
         * Walks the ContextWrapper chain through baseContext until it reaches an Activity. Returns
         * null when the chain ends without one, for example with an application context.
         */
        fun getActivityFromView(view: View): Activity?  {
            var tempContext : Context = view.context
            while (tempContext is ContextWrapper) {
                if (tempContext is Activity) {
                    return tempContext
                }
                tempContext = tempContext.baseContext
            }
            return null
        }

        fun hideSoftInputmethod(context: Context) {
            // The cast throws ClassCastException if the context is not an Activity. Nothing is
            // hidden when no view in it has focus.
            val mActivity = context as Activity
            if (mActivity.currentFocus != null) {
                //获取InputMethodManager，隐藏软键盘
                (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    mActivity.currentFocus!!.applicationWindowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }

        fun showKeyboard(view: EditText) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }

        /**
         * The view must sit in an Activity context, or the not-null assertion throws. The view is
         * made focusable and focused first, because showSoftInput acts on the focused view.
         */
        fun showSoftInput(view: View, flags: Int) {
            val activity = getActivityFromView(view)!!
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            //设置可获得焦点
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            //请求获得焦点
            view.requestFocus()

            //设置弹出软键盘的回调
            val handler = Handler()
            // The receiver runs on a Handler for the calling thread's Looper. If the keyboard
            // reports hidden or unchanged-hidden, it toggles once more through toggleSoftInput.
            imm.showSoftInput(view, flags, object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                        //软键盘未弹出时再切换一次
                        toggleSoftInput(imm)
                    }
                }
            })

            //切换软键盘显示状态
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.SHOW_IMPLICIT)
        }

        fun toggleSoftInput(imm: InputMethodManager?) {
            // A null manager makes this a no-op.
            imm?.toggleSoftInput(0, 0)?:return
        }

        fun getGradientSpan(string: String?, startColor: Int, endColor: Int, lineHeight: Int): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder(string)
            val span: LinearGradientFontSpan = LinearGradientFontSpan(startColor, endColor, lineHeight)
            // The span covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later
            // at either end outside the gradient.
            spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableStringBuilder
        }

        //获取版本名称
        fun getVersionName(context: Context): String {
            //获取packagemanager的实例
            val packageManager = context.packageManager
            //context.packageName为当前应用的包名，flags传0
            try {
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                return packInfo.versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure while reading package info yields this fixed fallback version text.
                return "2.x"
            }
        }

        fun getAppName(context: Context?): String {
            if (context != null) {
                val packageManager = context.packageManager
                return context.applicationInfo.loadLabel(packageManager).toString()
            }
            return ""
        }

        fun getAppNameAndVersion(context: Context?): String {
            return if (context != null) {
                // Name and version are joined with no separator: "App" and "1.0" give "App1.0". A
                // null context gives the fixed text below.
                getAppName(context) + getVersionName(context)
            } else "GLive2.x"
        }

        fun saveImage(context: Context, bitmap: Bitmap, title: String, desc: String): Boolean {
            var isSuccessful = false
            // An image row is inserted with empty ContentValues before writing. A null uri leaves
            // os null, and that null is still passed to compress.
            var uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            try {
                var os = if (uri != null) context.contentResolver.openOutputStream(uri, "rw") else null
                // The JPEG is written at quality 100. The flag becomes true only when compress
                // reports success.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    isSuccessful = true
                    GSLog.e(TAG, "saveImage ok")
                } else {
                    GSLog.e(TAG, "saveImage fail")
                }
                os?.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                // Returning from finally makes the method return the flag even if an exception
                // other than FileNotFoundException is thrown inside the try.
                return isSuccessful
            }
        }


        /**
         * Text longer than maxLength is cut to maxLength characters and "..." is appended, so the
         * result can be up to maxLength+3 long. Example: "abcdef" with 3 becomes "abc...".
         */
        fun filterString(content: String, maxLength: Int): String {
            var filterString = content
            if (content.length > maxLength) {
                val charStr = content.substring(0, maxLength)
                filterString = charStr+"..."
            }
            return filterString
        }

        fun resetEnvironmentStatus() {
            // The stored status is inverted: a stored false selects the test host and sets
            // SDKConfig.isTest to true, and a stored true selects the other host.
            val isEnvironmentTestable = !CLiveSharePreferences.getEnvironmentStatus()
            GSHttpManager.getInstance().setLOCATION_URL(if (isEnvironmentTestable) "staging.example:18080" else "prod.example:18080")
            SDKConfig.isTest = isEnvironmentTestable//设置测试环境
        }


        fun isDigit(str: String): Boolean {
           // matches requires the whole string to fit. Only ASCII digits pass: "123" is true and
           // "12a" is false.
           return Regex("[0-9]*") matches str
        }

        fun isLetterDigit(str: String): Boolean {
            val regex = "[a-zA-Z0-9]*"
            // The whole string must be ASCII letters or digits: "abc1" is true and "a-1" is false.
            return str matches regex.toRegex()
        }


    }
}
