package com.calvovex.rtc.internal

import android.text.TextUtils
import com.calvovex.rtm.bean.CCAccount

/**
 * A coroutine that logs in through the RTM client, registering a visitor account
 * first when only a visitor name is given.
 *
 * @property account The account object containing the login information.
 * @property rtcClient The RtcClientImpl whose RTM client performs the login.
 */
internal class LoginCoroutine(private val account: CCAccount, private val rtcClient: RtcClientImpl) {

    fun execute() {
        // Login name with password takes priority. If that pair and the visitor name are all
        // empty, nothing happens and no callback fires.
        if (!TextUtils.isEmpty(account.loginName) && !TextUtils.isEmpty(account.password)) {
            rtcClient.rtmClient.login(account)
        } else if (!TextUtils.isEmpty(account.visitorName)) {
            val info = rtcClient.rtmClient.registVisitor(account.visitorName!!)
            if (info == null) {
                // Registering the visitor failed, so login stops with code 3090.
                rtcClient.mRtcEventHandler?.onLoginFailed("3090")
                return
            }

            val ccAccount = CCAccount(info.user.user, info.user.passwd)
            // The new visitor account gets the caller's app id and capture setting, which the
            // constructor does not set.
            ccAccount.appID = account.appID
            ccAccount.capture = account.capture
            rtcClient.rtmClient.login(ccAccount)
        }
    }
}
