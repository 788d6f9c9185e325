/*
 * Abstract login screen: subclasses supply the webcast id, nickname and password and assign the
 * lateinit views, and the base class validates input, starts a login through Join.ybLogin and
 * reacts to results arriving on CLRxBus. While a login is in flight, Join.liveIsLogining is true
 * and a progress dialog is shown. Both end when a LoginRespInfo arrives or when the ybLogin
 * callback fires. The views must be assigned before addWatchEvent or updateLoginStatus runs, or
 * the lateinit access throws.
 */
package com.gensee.cloudlive.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.CloudLiveActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.LiveSettingEvent
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.extension.jumpActivity
import com.gensee.cloudlive.utils.extension.observeOnMainThread
import com.gensee.cloudsdk.util.GSLog

abstract class LoginFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Lazily created once per fragment; the same Join starts the login and turns result codes into
     * message text.
     */
    private val join by lazy { Join() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Subscribing in onCreate means the bus listeners are already in place before login() can
        // run.
        subscribe()
    }

    override fun onStart() {
        super.onStart()

        val color = resources.getColor(R.color.cl_white, null)
        setStatusBar(color, true)
        setNavigationBarColor(color, true)
    }

    @SuppressLint("CheckResult")
    private fun subscribe() {
        // Every LoginRespInfo clears the in-flight flag and the dialog first; result 1 opens
        // CloudLiveActivity and leaves this screen, any other value shows the message
        // joinLiveErrorMsg builds.
        CLRxBus.bus.ofType(LoginRespInfo::class.java).observeOnMainThread(this) {
            Join.liveIsLogining = false
            dismissProgressDialog()
            if (it.result == 1) {
                //登录成功
                jumpActivity(CloudLiveActivity::class.java, null)
                back()
            } else {
                val msg = join.joinLiveErrorMsg(requireContext(), it)
                showCancelErrMsg(getString(R.string.cl_tip), msg)
            }
        }

        CLRxBus.bus.ofType(LiveSettingEvent::class.java).observeOnMainThread(this) { extia ->
            val isConform =
                CloudLiveCore.cloudLive.getLiveSettingInfo()?.video_source_ratio ?: 0 == 0
            if (!isConform) {
                dismissProgressDialog()
                //不允许不支持的格式进入
                showCancelErrMsg(
                    getString(R.string.cl_tip),
                    getString(R.string.cl_live_type_not_support)
                )
            }
        }
    }

    abstract fun getWebcastId(): String
    abstract fun getNickName(): String
    abstract fun getPassword(): String

    protected lateinit var loginBtn: AppCompatButton
    protected lateinit var joinInputPasswordClearIv: ImageView
    protected lateinit var joinInputNicknameEdt: AppCompatEditText
    protected lateinit var joinInputNicknameClarIv: ImageView
    protected lateinit var joinInputPasswordEdt: AppCompatEditText

    protected fun login() {
        val joinParamsInfo = getWebcastId()
        val nickName = getNickName()
        val password = getPassword()
        // Ids shorter than 19 characters are rejected before any dialog or flag change. An
        // 18-character id only shows cl_webcastid_error.
        if (joinParamsInfo.length < 19) {
            showCancelErrMsg(getString(R.string.cl_tip), getString(R.string.cl_webcastid_error))
            return
        }
        showProgressDialog("")
        GSLog.d(TAG, "login() called input, so yblogin")
        // Set before the call so other code can see a login is pending; it is cleared on both the
        // bus result path and the callback path.
        Join.liveIsLogining = true
        // This callback only ever shows an error dialog, so the success path rests entirely on the
        // LoginRespInfo subscriber above.
        join.ybLogin(
            requireContext(),
            joinParamsInfo,
            nickName, password, getThirdMarks(), getThirdPartyUserId()
        ) { code, errmsg ->
            runMainThread {
                // The UI work is posted through runMainThread because nothing here assumes which
                // thread calls the callback.
                Join.liveIsLogining = false
                dismissProgressDialog()
                val msg = join.pwdChekErrorMsg(requireContext(), code, errmsg)
                showCancelErrMsg(getString(R.string.cl_tip), msg)
            }
        }
    }

    /***
     * 监听各个输入框
     */
    fun addWatchEvent() {
        // 清空密码按钮
        joinInputPasswordClearIv.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides this icon and re-checks the login
            // button.
            joinInputPasswordEdt.setText("")
        }
        // 密码输入框内容后清空按钮显示隐藏监听
        joinInputPasswordEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The clear icon shows only while the field has text. Each edit re-runs
            // updateLoginStatus so the button tracks all three fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    joinInputPasswordClearIv.setVisibility(View.GONE)
                } else {
                    joinInputPasswordClearIv.setVisibility(View.VISIBLE)
                }
                updateLoginStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // 清空昵称按钮
        joinInputNicknameClarIv.setOnClickListener {
            joinInputNicknameEdt.setText("")
        }
        // 昵称输入框内容后清空按钮显示隐藏监听
        joinInputNicknameEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Same rule for the nickname field: the icon is hidden when it is empty and the button
            // is re-checked.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    joinInputNicknameClarIv.setVisibility(View.GONE)
                } else {
                    joinInputNicknameClarIv.setVisibility(View.VISIBLE)
                }
                updateLoginStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Falls back to an empty string when no join params are stored; subclasses may override the
     * source.
     */
    open fun getThirdPartyUserId(): String {
        return CLiveSharePreferences.getJoinParams()?.thirdPartyUserId ?: ""
    }

    open fun getThirdMarks(): String {
        return CLiveSharePreferences.getJoinParams()?.thirdPartyRemark ?: ""
    }

    /**
     * Enables the button only when all three values are non-empty. A short webcast id still
     * enables it, because the 19-character check runs later in login().
     */
    fun updateLoginStatus() {
        val webcastId = getWebcastId()
        val password = getPassword()
        val nickName = getNickName()
        loginBtn.isEnabled =
            webcastId.isNotEmpty() && password.isNotEmpty() && nickName.isNotEmpty()
    }
}
