package com.calvovex.rtm.bean

/**
 * Owner changes may come from setting, owner URL, recovery or passcode.
 */
enum class RoomOwnerChangeReason {
    OWNER_SET, //设置房间创建者
    USE_OWNER_URL_IN, //用创建者url参加房间
    OWNER_RECOVER, //收回创建者能授予的权限
    OWNER_PASSCODE, //创建者授予自己passcode
}
