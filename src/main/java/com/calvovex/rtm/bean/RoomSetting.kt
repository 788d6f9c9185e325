/*
 * Editable room properties; each constant carries its string key in type.
 */
package com.calvovex.rtm.bean

/**
 * 房间属性项
 * */
enum class RoomSetting(val type: String) {
    NAME("name"),
    TOPIC("topic")
}
