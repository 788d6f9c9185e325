/*
 * Turns shared text, scanned codes or Base64 launch codes into a live id or join parameters, and
 * joins a live session. Copied text is cut down to a URL. redirectUrl fetches that URL with
 * OkHttp, and the final URL is searched first for a "/login/" path segment, then for a "liveId="
 * query value. Results go out through onParseCallback, with "" for failure, often from an OkHttp
 * callback thread. ybLogin checks the password role before building a token parameter for
 * joinLive, and the two ErrorMsg functions turn result codes into localized text.
 */
package com.gensee.cloudlive.login

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.live.third.ThirdLiveParams
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudsdk.entity.joinparam.GSTokenParam
import com.gensee.cloudsdk.http.bean.login.LoginResponseData
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.util.GSConstants
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class Join {


    val TAG = Join::class.java.simpleName

    /**
     * Shared by all Join instances rather than held per instance.
     */
    companion object {
        var liveInfo: LiveInfo? = null
        var liveIsLogining = false
    }

    /**
     * Receives a live id, a raw URL when parseCopyMessage runs with isRedirect false, or "" on any
     * parse or request failure; after a redirect it is called on an OkHttp worker thread.
     */
    var onParseCallback: ((liveId: String) -> Unit)? = null

    fun parseCopyMessage(message: String, isRedirect: Boolean = true) {
        val u = message.split("，")
        if (u.isEmpty()) onParseCallback?.invoke("") else {
            val u1 = u[0].split("http")
            if (u1.size < 2) onParseCallback?.invoke("") else {
                val url = "http${u1[1]}"
                if (isRedirect) redirectUrl(url) else {
                    onParseCallback?.invoke(url)
                }
            }
        }
    }

    fun parseScanMessage(message: String) {
        // The scanned content is requested directly as a URL; text that is not a URL ends in the
        // catch block of redirectUrl and reports "".
        redirectUrl(message)
        GSLog.d(TAG, "parseScanMessage() called with: message = $message")
    }

    private fun parseLiveIdInfo(url: String) {
        // The audience form is tried first, and the anchor "liveId=" form is only a fallback when
        // it yields "".
        var liveId: String = parseAudienceRedirect(url)
        GSLog.d(TAG, "parseAudienceRedirect result:$liveId")
        if (liveId.isNullOrEmpty()) {
            liveId = parseAnchorRedirect(url)
            GSLog.d(TAG, "parseAnchorRedirect result:$liveId")
        }
        onParseCallback?.invoke(liveId)
    }

    /**
     *  解析观众重定向地址中的直播id
     */
    private fun parseAudienceRedirect(url: String): String {
        if (url.contains("/login/")) {
            val intent = Uri.parse(url)
            val scheme = intent.scheme
            var start = 0
            // Skips the scheme and "://", for example "https" gives start = 3 + 5 = 8.
            start = if (!scheme.isNullOrEmpty()) {
                start + 3 + scheme.length
            } else {
                0
            }
            val indexEnd = url.indexOf('?')
            val end = if (indexEnd < 0) url.length else indexEnd
            if (end <= start)
                return ""
            val useUrl = url.substring(start, end)
            val list = useUrl.split("/login/")
            if (list.size < 2)
                return ""

            return list[1]      //"1063139780_354441"
        } else
            return ""
    }



    /**
     * 获取主播／管理员直播id
     */
    private fun parseAnchorRedirect(url: String): String {
        var useUrl: String = url
        if (useUrl.contains("liveId=")) {
            // For "...?liveId=abc&x=1" the text after the first "liveId=" is cut at the next "&",
            // giving "abc".
            val list = useUrl.split("liveId=")
            if (list.size < 2) return ""
            useUrl = list[1]
            val list2 = useUrl.split("&")
            if (list2.isEmpty()) useUrl = "" else {
                useUrl = list2[0]
            }
        } else
            useUrl = ""
        return useUrl
    }

    private fun redirectUrl(url: String) {
        try {
            // OkHttp follows redirects by default, so the request on the final response carries
            // the URL after all redirects, and that URL is what gets parsed.
            val client = OkHttpClient()
            val request: Request = Request.Builder().url(url).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    GSLog.d(TAG, "onFailure() called with: call = $call, e = $e")
                    onParseCallback?.invoke("")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val url = response.request().url().url().toString()
                        GSLog.d(TAG, "redirectUrl:$url")
                        parseLiveIdInfo(url)
                    } else {
                        GSLog.d(TAG, "onResponse() called with: call = $call, response = $response")
                        onParseCallback?.invoke("")
                    }
                }
            })
        } catch (e: Exception) {
            // Catches synchronous errors, such as an invalid URL rejected by Request.Builder, and
            // reports them as "" the same way as network failures.
            onParseCallback?.invoke("")
        }
    }


    fun getWebcastInfo(
        liveId: String,
        success: ((liveInfo: LiveInfo) -> Unit)?,
        failure: ((code: Int, errorMsg: String) -> Unit)?
    ) {
        CloudLiveCore.getWebcastInfo(
            liveId,
            object : BasicCallback<LoginResponseData> {
                override fun onFail(code: Int, errorMsg: String) {
                    failure?.invoke(code, errorMsg)
                }

                override fun onSuccess(successData: LoginResponseData?) {
                    // Missing response data falls back to an empty title and a start time of 0.
                    val title = successData?.title ?: ""
                    val startTime = successData?.start_time ?: 0L
                    val liveInfo = LiveInfo(liveId, title, startTime)
                    success?.invoke(liveInfo)
                }
            })
    }


    /**
     * 校验直播类型后加入直播
     */
    fun ybLogin(
        context: Context,
        webcastId:String,
        nickname: String,
        password: String,
        remarksInfo: String?,
        thirdPartyId: String?,
        failure: ((code: Int, errorMsg: String) -> Unit)?
    ) {
        CloudLiveCore.cloudLive.setVideoSourceRatio(0)
        CloudLiveCore.authorOrGuestCheck(password, webcastId,
            object : BasicCallback<Int> {
                override fun onFail(code: Int, errorMsg: String) {
                    failure?.invoke(code, errorMsg)
                }

                override fun onSuccess(successData: Int?) {
                    // A null role becomes 0 and takes the else branch, so it is reported as a
                    // password error.
                    val type = successData ?: 0
                    val param = GSTokenParam().apply {
                        this.passCode = password
                        this.nickName = nickname
                        this.type = 12
                        this.webcastId = webcastId
                        thirdPartyRemark = remarksInfo ?: ""
                        thirdPartyUserId = thirdPartyId ?: ""
                    }
                    // Only roles 11 and 12 go on to joinLive; the preset type 12 is overwritten by
                    // the role the server confirmed.
                    when (type) {
                        11 -> param.type = 11
                        12 -> param.type = 12
                        else -> {
                            failure?.invoke(GSConstants.ERROR_LIVE_PASSWORD, "")
                            return
                        }
                    }
                    CloudLiveCore.joinLive(context, param)
                }
            })
    }

    fun pwdChekErrorMsg(context: Context, code: Int, errorMsg: String?): String {
        // A known code always wins over the server message; errorMsg is only used for unmapped
        // codes, and a blank one falls back to the generic password-failure text.
        var errMsg = if (errorMsg.isNullOrEmpty()) context.getString(R.string.cl_password_check_failure) else errorMsg
        when (code) {
            GSConstants.NET_REQ_ERROR -> errMsg = context.getString(R.string.cl_net_disconnect)
            GSConstants.ERROR_LIVE_PASSWORD -> errMsg = context.getString(R.string.cl_password_check_failure)
            GSConstants.ERROR_LIVE_NOT_EXIST, GSConstants.ERROR_LIVE_NOT_FOUND -> errMsg = context.getString(R.string.cl_live_not_exist)
            GSConstants.ERROR_LIVE_SERVER_EXCEPTION -> errMsg = context.getString(R.string.cl_live_server_exception)
        }

        return errMsg
    }


    fun joinLiveErrorMsg(context: Context, it: LoginRespInfo): String {
        val message = it.message
        // As in pwdChekErrorMsg, the server message is shown only when result matches none of the
        // codes below.
        var msg: String = if (message.isNullOrEmpty()) context.getString(R.string.cl_login_default_tip) else message
        when (it.result) {
            GSConstants.NET_REQ_ERROR, GSConstants.ERROR_LOGIN_CC, GSConstants.ERROR_JOIN_ROOM -> msg = context.getString(R.string.cl_net_disconnect)
            GSConstants.ERROR_LIVE_NOT_EXIST, GSConstants.ERROR_LIVE_NOT_FOUND -> msg = context.getString(R.string.cl_live_not_exist)
            GSConstants.ERROR_LIVE_TYPE -> msg = context.getString(R.string.cl_live_type_not_support)
            GSConstants.ERROR_LIVE_LICENSE_FULL -> msg = context.getString(R.string.cl_live_license_full)
            GSConstants.ERROR_LIVE_SERVER_EXCEPTION -> msg = context.getString(R.string.cl_live_server_exception)
            GSConstants.ERROR_SERVER_INVALID -> msg = context.getString(R.string.cl_live_server_invalid)
        }
        return msg
    }

    /**
     * Decodes Base64 with DEFAULT flags, builds a string from the bytes with the platform default
     * charset, and maps the JSON with Gson; any decode or parse exception is logged and gives
     * null.
     */
    fun parseThirdLiveParams(lunachCode: String): ThirdLiveParams? {
        var thirdLiveParams: ThirdLiveParams? = null
        try {
            val bytes = Base64.decode(lunachCode, Base64.DEFAULT)
            val json = String(bytes)
            val parseObject = Gson().fromJson(json, ThirdLiveParams::class.java)
            GSLog.d(TAG, "parseThirdLiveParams json:$json thirdLiveParams:$parseObject")
            thirdLiveParams = parseObject
        } catch (e: Exception) {
            GSLog.d(
                TAG,
                "parseThirdLiveParams() called exception with: lunachCode = $lunachCode e=$e"
            )
        }
        return thirdLiveParams
    }
}
