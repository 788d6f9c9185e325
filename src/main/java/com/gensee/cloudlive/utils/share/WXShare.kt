/*
 * Builds WeChat share requests through the Tencent Open SDK: a web page card with a thumbnail, an
 * image given by file path, or an image from an in-memory bitmap. Each share method creates and
 * registers one IWXAPI on first use, keeps it in wxapi for later calls, and stops with a toast
 * when WeChat is not installed. It then fills a WXMediaMessage and sends it to a chat session when
 * isWX is true, or to the timeline otherwise. Thumbnails come from copying a stream or asset into
 * the external cache, decoding it, and shrinking it with bmpToByteArray or bitmap2Bytes.
 */
package com.gensee.cloudlive.utils.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.gensee.cloudsdk.util.GSLog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class WXShare {
    val TAG = WXShare::class.java.simpleName
    val APP_KEY_WX = "YOUR_WX_APP_ID" // 微信分享
    /**
     * Null until the first share call sets it; checkVersionValid dereferences it with !!, so it
     * may only run after that.
     */
    var wxapi: IWXAPI? = null

    private val DEF_URL = "http://www.shareportal.example"
    /**
     * When inputStream is null, the bundled asset img/shareImage.png is copied to the cache as
     * logo_144_rect.png and used as the thumbnail; a null url falls back to DEF_URL and a null
     * title to an empty string.
     */
    fun shareWX(
        context: Context,
        title: String?,
        content: String?,
        url: String?,
        isWX: Boolean,
        inputStream: InputStream?,
        inputStreamName: String?,
    ) {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, APP_KEY_WX)
            wxapi!!.registerApp(APP_KEY_WX)
        }
        wxapi?.let { iWXApi ->
            if (!iWXApi.isWXAppInstalled()) {
                Toast.makeText(context, "wx not instal", Toast.LENGTH_SHORT).show()
                return
            }
            val webPage = WXWebpageObject()
            webPage.webpageUrl = url ?: DEF_URL
            val msg = WXMediaMessage(webPage)
            msg.title = title ?: ""
            // The description is set only for chat sessions; timeline posts carry just the title.
            if (isWX) {
                msg.description = content ?: ""
            }
            val imgPath = if (null != inputStream)
                copyImgInputStream(context, inputStream, inputStreamName)
            else copyImg(context, "img/shareImage.png", "logo_144_rect.png")
            val thumBmp = BitmapFactory.decodeFile(imgPath)
            // If decoding fails, the message is still sent, without a thumbnail.
            if (null != thumBmp) {
                msg.thumbData = bmpToByteArray(thumBmp, true)
                thumBmp.recycle()
            }
            val req = SendMessageToWX.Req()
            // The millisecond timestamp serves as the request's transaction id.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene =
                if (isWX) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            iWXApi.sendReq(req)
        }
    }

    fun shareWXImage(context: Context, isWX: Boolean, imgPath: String) {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, APP_KEY_WX)
            wxapi!!.registerApp(APP_KEY_WX)
        }
        wxapi?.let { iWXApi ->
            if (!iWXApi.isWXAppInstalled()) {
                Toast.makeText(context, "wx not instal", Toast.LENGTH_SHORT).show()
                return
            }
            val imageObject = WXImageObject()
            // A FileProvider content URI is used only when the installed WeChat reports a
            // supported API level at or above the fixed threshold and the device runs Android N or
            // later; otherwise the raw file path is passed.
            if (checkVersionValid(context) && checkAndroidNotBelowN()) {
                imageObject.setImagePath(getFileUri(context, File(imgPath)))
            } else {
                imageObject.setImagePath(imgPath)
            }
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject
            val bmp = BitmapFactory.decodeFile(imgPath)
            if (null != bmp) {
                // The thumbnail is JPEG-compressed toward a 32,000-byte limit.
                msg.thumbData = bitmap2Bytes(bmp, 32)
                bmp.recycle()
            }
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene =
                if (isWX) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            val result = iWXApi.sendReq(req)
            GSLog.d(TAG, "wxapi.sendReq(req) result:${result}")
        }

    }

    fun shareWXImage(context: Context, isWX: Boolean, bitmap: Bitmap) {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, APP_KEY_WX)
            wxapi!!.registerApp(APP_KEY_WX)
        }
        wxapi?.let { iWXApi ->
            if (!iWXApi.isWXAppInstalled()) {
                Toast.makeText(context, "wx not instal", Toast.LENGTH_SHORT).show()
                return
            }
            // The bitmap is embedded directly, and no separate thumbnail is attached.
            val imageObject = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene =
                if (isWX) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            val result = iWXApi.sendReq(req)
            GSLog.d(TAG, "wxapi.sendReq(req) result:${result}")
        }
    }

    /**
     * Returns null when the file is absent. The authority "<packageName>.fileprovider" must match
     * a provider the app declares, and read access is granted to the com.tencent.mm package so
     * WeChat can open the URI.
     */
    fun getFileUri(context: Context, file: File?): String? {
        if (file == null || !file.exists()) {
            return null
        }
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    fun checkVersionValid(context: Context): Boolean {
        val isWXSupportSdk = wxapi!!.wxAppSupportAPI >= 0x27000D00
        return isWXSupportSdk

    }

    fun checkAndroidNotBelowN(): Boolean {
        val isAndroidNotBelowN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        return isAndroidNotBelowN
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // crop to a square with the shorter side, drawn at most 150 pixels a side to fit WeChat's
        // thumbnail size limit
        val side = if (bmp.height > bmp.width) bmp.width else bmp.height
        val thumbSide = minOf(side, 150)
        val bitmap = Bitmap.createBitmap(
            thumbSide,
            thumbSide, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The source rect is the top-left side×side square, so the crop keeps the top or left
        // edge. For a 400×300 bitmap, side is 300 and thumbSide is 150, so the top-left 300×300
        // region is scaled to 150×150.
        canvas.drawBitmap(
            bmp, Rect(0, 0, side, side),
            Rect(0, 0, thumbSide, thumbSide), null
        )
        // With needRecycle the caller's bitmap is released once drawn and must not be used
        // afterwards.
        if (needRecycle) {
            bmp.recycle()
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        bitmap.recycle()
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun copyImg(context: Context, fromAssets: String?, tmpName: String?): String {
        // fromAssets must be non-null, and assets.open throws if the asset is missing, which is
        // not caught here.
        val `in` = context.resources.assets.open(fromAssets!!)
        return copyImgInputStream(context, `in`, tmpName)
    }

    private fun copyImgInputStream(
        context: Context,
        `in`: InputStream,
        tmpName: String?,
    ): String {
        // Requires external cache storage; a null externalCacheDir throws here.
        val pathDir = context.externalCacheDir!!.absolutePath
        val iconToPath = "$pathDir/$tmpName"
        val `is`: InputStream = `in`
        val fIcon = File(iconToPath)
        // If a file with this name already exists, it is returned unchanged and the stream is only
        // closed, so content is written once per name.
        if (!fIcon.exists()) {
            try {
                fIcon.createNewFile()
                val fos = FileOutputStream(fIcon)
                val buf = ByteArray(512)
                var len = 0
                while (`is`.read(buf).also { len = it } > 0) {
                    fos.write(buf, 0, len)
                }
                `is`.close()
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            `is`.close()
        }
        return iconToPath
    }

    /**
     * maxKb counts 1000-byte units. For maxKb 32 the limit is 32,000 bytes: a 50,000-byte encoding
     * at quality 100 is redone at 90, 80 and so on until it fits, and at quality 10 the result is
     * returned even if it is still larger.
     */
    fun bitmap2Bytes(bitmap: Bitmap, maxKb: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // Each pass lowers the JPEG quality by 10, from 90 down to 10, until the data fits.
        while (baos.size() > maxKb * 1000 && options != 10) {
            baos.reset()
            options -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        return baos.toByteArray()
    }


}
