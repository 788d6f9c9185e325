/*
 * Pairs each error code string with a readable description constant, grouped by leading digit: 1
 * for parameters, 4 for login, network, stream and permission errors, and 5 for room membership
 * and host-granted rights.
 */
package com.calvovex.rtc.constants

/**
 * Codes are strings, so compare them with equals, not numerically; this value also equals
 * MeetErrorCode.CANCEL_JOIN_ROOM, so the code alone does not tell the two apart.
 */
const val ILLEGAL_PARAMETER = "10001"
const val ILLEGAL_PARAMETER_DESC = "非法参数"

const val NOT_LOGIN = "40001"
const val NOT_LOGIN_DESC = "Not logged in"

const val NOT_LINKING = "40002"
const val NOT_LINKING_DESC = "disconnect form the room,check your network"

const val NOT_FOUND_STREAM = "40003"
const val NOT_FOUND_STREAM_DESC = "not found surefire stream"

const val NOT_VIDEO_STREAM_FAILED = "40004"
const val NOT_VIDEO_STREAM_FAILED_DESC = "publish stream not found video"

const val REPEAT_PUBLISH = "40005"
const val REPEAT_PUBLISH_DESC = "stream has been published."

const val SEND_EMPTY_MESSAGE = "40006"
const val SEND_EMPTY_MESSAGE_DESC = "send content is empty."

const val NEED_PERMISSION = "40007"
const val NEED_PERMISSION_DESC = "Permission denied"

const val NOT_SUBSCRIBE = "40008"
const val NOT_SUBSCRIBE_DESC = "stream not subscribe"

const val NOT_PUBLISH = "40009"
const val NOT_PUBLISH_DESC = "not publish"

const val CREATE_STREAM_FAIL = "40010"
const val CREATE_STREAM_FAIL_DESC = "create stream failed"

const val CANCEL_PUBLISH = "40011"
const val CANCEL_PUBLISH_DESC = "cancel publish"

const val SUBSCRIBE_REPEAT = "40012"
const val SUBSCRIBE_REPEAT_DESC = "repeat subscribe"

const val NOT_JOIN_ROOM = "50001"
const val NOT_JOIN_ROOM_DESC = "Not joined room"

/**
 * Both 5xxxx permission codes tell the user to ask the host for audio or share rights.
 */
const val NEED_SPEAK_PERMISSION = "50002"
const val NEED_SPEAK_PERMISSION_DESC = "need audio permission,please apply to the host."

const val NEED_SHARE_PERMISSION = "50003"
const val NEED_SHARE_PERMISSION_DESC = "need share permission,please apply to the host."


const val EXIT_ROOM_DESC = "leave room"
