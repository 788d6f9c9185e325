/*
 * The environment choices: test, online or a custom server.
 */
package com.calvovex.rtm.bean

/**
 * 环境服务类型
 */
enum class Server {
    TEST, ON_LINE, CUSTOM
}
