/*
 * Holds the values passed in by a third-party launch, and decides whether they allow an immediate
 * room join and whether any of them breaks the length or character rules.
 */
package com.gensee.cloudlive.live.third

import com.gensee.cloudlive.utils.GenseeUtils

/**
 * 第三方跳转信息
 */
class ThirdLiveParams(val liveId: String?,       //活动ID
                      val passCode: String?,     //参会密码
                      val nickName: String?,     //用户昵称
                      val remarksInfo: String?,  //备注信息
                      val thirdPartyId: String?  //第三用户ID
) {


    //是否能直接加入房间
    // 当前第三方就只判断这3个参数即可进入
    fun isDirectJoinRoom(): Boolean {
        // All three fields must be non-null and non-empty; remarksInfo and thirdPartyId are not
        // consulted.
        return !liveId.isNullOrEmpty() && !nickName.isNullOrEmpty() && !passCode.isNullOrEmpty()
    }

    override fun toString(): String {
        return "ThirdLiveParams(liveId=$liveId, passCode=$passCode, nickName=$nickName)"
    }

    //参数是否有错误
    fun checkParamsError(): Boolean {
        // A null field counts as length 0, so a null or empty liveId fails the exact-19 check and
        // returns true (error).
        val mailLen = thirdPartyId?.length ?: 0
        val remDesLen = remarksInfo?.length ?: 0
        val nickNameLen = nickName?.length ?: 0
        val passCodeLen = passCode?.length ?: 0
        val liveIdLen = liveId?.length ?: 0

        //长度超过规范 error
        if (mailLen > 64 ||
                remDesLen > 256 ||
                nickNameLen > 20 ||
                passCodeLen > 15 ||
                liveIdLen != 19) {
            return true
        }
        //密码有错误 error
        if (passCode != null && passCode.isNotEmpty() && !GenseeUtils.isLetterDigit(passCode)) {
            return true
        }
        //liveID 有错误  error
        return liveId != null && liveId.isNotEmpty() && !GenseeUtils.isDigit(liveId)
    }


}
