/*
 * Supplies GSAudioTalk with login data, the RTC and RTM clients, and whether the current user is
 * an audience member.
 */
package com.gensee.cloudsdk.core.mic;

import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.RtmClient;

public interface IGSAudioTalk {

    LoginResponseData loginResponseData();
    RtcClient ysRtcClient();

    RtmClient ysRtmClient();

    boolean isSelfAudience();
}
