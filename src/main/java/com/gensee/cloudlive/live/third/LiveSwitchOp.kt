/*
 * Switches the live room when a launch code arrives while the activity is running. The code is
 * parsed into ThirdLiveParams, and its liveId is compared with the stored one. On a change,
 * webcast info is fetched and a PasteBoardDialogFragment asks the user to confirm. On confirmation
 * the room is switched in place through switchLive, or the new info is stored in Join.liveInfo and
 * the activity exits. The isLogin flag marks a switch in progress: parseThirdLiveParam refuses new
 * codes while it is set, and joinLiveEnd or resetBySelfExit clear it.
 */
package com.gensee.cloudlive.live.third

import android.content.Context
import androidx.lifecycle.lifecycleScope

import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.CloudLiveActivity
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.login.Join
import com.gensee.cloudlive.login.PasteBoardDialogFragment
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudsdk.util.GSLog

/**
 * 切换逻辑
 */
class LiveSwitchOp {
    internal val TAG = javaClass.name

    /**
     * 是否通过第三方参数拉起，默认为false
     */
    internal var isThirdLiveParams = false

    /**
     * 是否正在登录，false表示未登录，true表示正在登录
     */
    private var isLogin = false

    /**
     * Parameters of the room currently joined. They are replaced only when the user confirms a
     * switch, or seeded from joinParam on a non third-party start, and set to null by
     * resetBySelfExit.
     */
    internal var thirdLiveParams: ThirdLiveParams? = null

    /**
     * 延迟初始化
     */
    internal val join: Join by lazy {
        Join()
    }

    /**
     * Kept so that a second switch request can dismiss the dialog left over from the first.
     */
    internal var pasteBoardDialogFragment: PasteBoardDialogFragment? = null


    /**
     * Returns false while a switch is in progress, or when a third-party launch has no liveId;
     * otherwise it returns true, even when nothing changes. For example, with stored liveId "A", a
     * code with liveId "B" opens the dialog, while a code with "A" is only logged.
     */
    fun parseThirdLiveParam(
        context: CloudLiveActivity,
        lunachCode: String?,
        isThirdLiveParams: Boolean
    ): Boolean {
        if (isLogin) {
            GSLog.d(TAG, "parseThirdLiveParam() called cancel,because live is logining....")
            return false
        }
        GSLog.d(
            TAG,
            "enter isThirdLiveParams:" + isThirdLiveParams + " thirdLiveParams:" + thirdLiveParams
        )
        // A null launch code yields null params, which makes a third-party launch return false
        // below.
        val tmpThirdLiveParams: ThirdLiveParams? =
            if (lunachCode == null) null else join.parseThirdLiveParams(lunachCode)
        if (isThirdLiveParams) {
            if (tmpThirdLiveParams?.liveId == null) {
                return false
            }
            GSLog.d(
                TAG,
                "parseThirdLiveParam() called with: tmpThirdLiveParams?.liveId = " + tmpThirdLiveParams?.liveId + ", this.thirdLiveParams?.liveId = " + thirdLiveParams?.liveId + ", joinParam.webcastId = " + CloudLiveCore.cloudLive.joinParam.webcastId
            )
            // The stored params are not updated here; they change only in the dialog's confirm
            // callback, so cancelling keeps the old room as the comparison base.
            if (tmpThirdLiveParams?.liveId != thirdLiveParams?.liveId) {
                GSLog.d(
                    TAG,
                    "switch live isThirdLiveParams:" + isThirdLiveParams + " thirdLiveParams:" + thirdLiveParams
                )
                showSwitchLiveMsg(context, tmpThirdLiveParams, isThirdLiveParams)
            } else {
                GSLog.d(
                    TAG,
                    "parseThirdLiveParam() called with: liveId is equal " + tmpThirdLiveParams?.liveId
                )
            }
        } else {
            //赋初值，切换直播间时需要判断值是否变化
            thirdLiveParams = ThirdLiveParams(
                CloudLiveCore.cloudLive.joinParam?.webcastId ?: null,
                "",
                "",
                "",
                ""
            )
        }
        return true
    }


    /**
     * 展示切换直播间的弹窗
     */
    private fun showSwitchLiveMsg(
        context: CloudLiveActivity,
        tmpthirdLiveParams: ThirdLiveParams?,
        istmpThirdLiveParams: Boolean
    ) {
        // Invalid params show an error dialog whose button does nothing, and no webcast info is
        // fetched.
        if (tmpthirdLiveParams?.checkParamsError() == true) {
            context.showErrMsg(
                context.getString(com.gensee.cloudlive.R.string.cl_tip),
                context.getString(com.gensee.cloudlive.R.string.cl_thirdliveparam_error)
            ) { dialog, which ->
                //不做处理
            }
            GSLog.d(TAG, "showSwitchLiveMsg() called thirdLiveParams error")
        } else {
            // A missing liveId is sent as an empty string; the failure callback only logs, so the
            // user sees nothing on failure.
            join.getWebcastInfo(tmpthirdLiveParams?.liveId ?: "", { liveInfo ->
                run {
                    // The fetched info carries the nickname, pass code and other user fields from
                    // the launch code, so the dialog and a later join use them.
                    liveInfo.nickName = tmpthirdLiveParams?.nickName ?: ""
                    liveInfo.passCode = tmpthirdLiveParams?.passCode ?: ""
                    liveInfo.remarksInfo = tmpthirdLiveParams?.remarksInfo ?: ""
                    liveInfo.thirdPartyId = tmpthirdLiveParams?.thirdPartyId ?: ""
                    GSLog.d(TAG, "showSwitchLiveMsg() called liveInfo:$liveInfo")
                    context.runOnUiThread {
                        // The callback may arrive off the main thread; launchWhenResumed also
                        // defers the fragment transaction until the activity is resumed, avoiding
                        // a show after the state has been saved.
                        context.lifecycleScope.launchWhenResumed {
                            context.cancelCustomDialog()
                            // Any earlier dialog still attached is dismissed, so only one switch
                            // prompt is shown at a time.
                            if (pasteBoardDialogFragment != null
                                && pasteBoardDialogFragment!!.isAdded
                            ) {
                                pasteBoardDialogFragment?.dismiss()
                            }
                            pasteBoardDialogFragment =
                                PasteBoardDialogFragment.newInstance("")
                            pasteBoardDialogFragment?.show(
                                context.supportFragmentManager,
                                "PasteBoardDialogFragment"
                            )
                            pasteBoardDialogFragment?.updateLiveInfo(
                                liveInfo
                            ) { webcastInfo ->
                                //标记当前是通过第三方参数拉起的会议
                                this@LiveSwitchOp.thirdLiveParams = tmpthirdLiveParams
                                this@LiveSwitchOp.isThirdLiveParams = istmpThirdLiveParams
                                if (tmpthirdLiveParams?.isDirectJoinRoom() == true) {
                                    switchLive(context)
                                } else {
                                    //记录新的直播信息并退出当前会议
                                    Join.liveInfo = webcastInfo
                                    resetBySelfExit()
                                    context.exit()
                                }
                            }
                        }
                    }
                }
            }, { code, errorMsg ->
                GSLog.d(TAG, "showSwitchLiveMsg() called with: code = $code, errorMsg = $errorMsg")
            })
        }
    }

    /**
     * 切换直播间
     * 1.弹出所有的fragment
     * 2.已登录则先退出
     * 3.未登录则直接登录
     */
    internal fun switchLive(context: Context?) {
        // Contexts other than CloudLiveActivity are ignored. The fragment back stack is cleared
        // before any login, so the live screen is on top.
        if (context is CloudLiveActivity) {
            context.showProgressDialog("")
            popToLiveActivity(context)
            if (thirdLiveParams?.liveId == null) {
                return
            }
            // When already logged in, only leave() is called here and isLogin stays true;
            // switchNextLive runs ybLogin with the stored params.
            if (CloudLiveCore.cloudLive.isLogin) {
                isLogin = true
                CloudLiveCore.cloudLive.leave()
            } else {
                GSLog.d(TAG, "switchLive() called, param is all so yblogin")
                isLogin = true
                // The lambda handles a failed login: it clears all switch state, including the
                // third-party params, and shows the password-check error message.
                join.ybLogin(
                    context, thirdLiveParams?.liveId ?: "", thirdLiveParams?.nickName
                        ?: "", thirdLiveParams?.passCode ?: "",
                    thirdLiveParams?.remarksInfo, thirdLiveParams?.thirdPartyId
                ) { code, errorMsg ->
                    run {
                        context.runOnUiThread {
                            joinLiveEnd()
                            resetBySelfExit()
                            context.dismissProgressDialog()
                            context.showCancelErrMsg(
                                context.getString(com.gensee.cloudlive.R.string.cl_tip),
                                join.pwdChekErrorMsg(context, code, errorMsg)
                            )
                        }
                    }
                }
            }
        }
    }

    fun popToLiveActivity(context: CloudLiveActivity) {
        GSLog.d(TAG, "popToLiveActivity() called with: context = $context")
        // Each immediate pop lowers the back-stack count, so the loop ends once the count reaches
        // zero.
        while (context.supportFragmentManager.backStackEntryCount > 0) {
            context.supportFragmentManager.popBackStackImmediate()
        }
    }


    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    fun joinLiveError(context: Context, loginRespInfo: LoginRespInfo) {
        val msg = join.joinLiveErrorMsg(context, loginRespInfo)
        (context as BaseActivity).showCancelErrMsg(
            context.getString(com.gensee.cloudlive.R.string.cl_tip),
            msg
        )
    }

    fun isJoinByThirdLiveParams(): Boolean {
        return isThirdLiveParams;
    }

    /**
     * 切换下一个直播间
     */
    fun switchNextLive(context: Context) {
        // Runs only for sessions started from third-party params; after resetBySelfExit it returns
        // at once.
        if (!isThirdLiveParams) {
            GSLog.d(TAG, "switchNextLive() cancel, because isThirdLiveParams : $isThirdLiveParams")
            return
        }
        GSLog.d(TAG, "switchNextLive() called, switch next live, so yblogin")
        if (context is CloudLiveActivity) {
            context.runOnUiThread {
                context.switchLiveBefore()
                // isLogin is set before login, so launch codes that arrive meanwhile are refused
                // by parseThirdLiveParam.
                isLogin = true
                join.ybLogin(
                    context, thirdLiveParams?.liveId ?: "", thirdLiveParams?.nickName ?: "",
                    thirdLiveParams?.passCode ?: "", thirdLiveParams?.remarksInfo,
                    thirdLiveParams?.thirdPartyId
                ) { code, errorMsg ->
                    context.runOnUiThread {
                        // Same failure handling as in switchLive, with all state cleared before
                        // the error dialog.
                        resetBySelfExit()
                        joinLiveEnd()
                        context.dismissProgressDialog()
                        context.showCancelErrMsg(
                            context.getString(com.gensee.cloudlive.R.string.cl_tip),
                            join.pwdChekErrorMsg(context, code, errorMsg)
                        )
                    }
                }
            }
        }
    }


    /**
     * 登录流程结束，清除正在登录标记
     */
    fun joinLiveEnd() {
        // Clears only the in-progress flag; the third-party params stay for later switches.
        isLogin = false
    }


    /**
     * 用户自己退出会议时
     */
    fun resetBySelfExit() {
        // Clears all switch state, so switchNextLive does nothing and the next launch code is
        // compared against null.
        isThirdLiveParams = false
        thirdLiveParams = null
        isLogin = false
    }

    /**
     * 是否正在切换直播间
     */
    fun isSwitchLive(): Boolean {
        // True from the start of a switch login until joinLiveEnd or resetBySelfExit runs.
        return isLogin
    }


}
