/*
 * Groups meeting-level error codes as string constants in one object, mixing a 9xxx range for
 * join, create, delete and room-ending events with other four- and five-digit codes for room
 * lookup, tokens, locking and capacity.
 */
package com.calvovex.rtc.constants

object MeetErrorCode {
    const val JOIN_MEET_ERROR = "9001"          //入会失败
    const val CREATE_MEET_ERROR = "9002"        //创建会议失败
    const val DELETE_MEET_ERROR = "9003"        //删除会议失败
    const val OPERATE_ERROR = "9004"            //操作失败
    const val JOIN_ROOM_OTHER_PLATFORM = "9005" //加入房间失败，已经在其他平台
    const val REMOVED_ROOM = "9006"             //您已被移除房间
    const val EXIT_ROOM = "9007"                //会议已被销毁，用户退出房间
    const val ENDED_ROOM = "9008"               //会议已结束
    const val WILL_END_ROOM = "9009"            //即将结束
    const val ROOM_NOT_FOUND = "1200"           //会议不存在
    const val INVALID_ACCESS_TOKEN = "1121"     //无效的token
    const val MEET_NOT_EXIT_OR_NOT_START = "1301"//会议不存在或者未开始
    const val ROOM_ID_INVALIAD = "1303"         //入会信息不正确
    const val ROOM_LOCKED = "1305"              //房间被锁定
    const val HAVE_JOINED_ROOM = "1409"         //你已加入房间
    const val OVER_MAX_NUMBER = "1410"          //试看人数过多
    const val ONLINE_OVER_BUY_MAX_NUM = "1411"  //当前在线人数超过购买额度
    const val ONLINE_OVER_MAX_NUM = "1412"      //当前在线人数超过系统限制
    /**
     * Same string as ILLEGAL_PARAMETER in ErrorCode, so context must show which constant set
     * applies.
     */
    const val CANCEL_JOIN_ROOM = "10001"        //已取消加入房间
}
