package com.calvovex.rtm.constants

/**
 * for default error code
 */
object ErrorCode {

    /***********************  菜单/loading/进度条,交互类型  10000+ *****************************************************/
    /**
     * 取消加入会议
     */
    const val CANCEL_JOIN_ROOM = "10001"
    /**
     * 接受邀请
     */
    const val ACCEPT_INVITE = "10003"
    /**
     * 拒绝邀请
     */
    const val REFUSE_INVITE = "10004"
    /**
     * 缺少登录账号
     */
    const val LACK_LOGIN_ACCOUNT = "10002"
    /**
     * 忙线邀请
     */
    const val BUSY_INVITE = "10005"
    /**
     * 由于网络原因，邀请无效
     */
    const val ERROR_INVITE = "10006"
    /**
     * 账号密码错误
     */
    const val LOGIN_ACCOUNT_ERROR = "10009"
    /**
     * sdk 尚未初始化
     */
    const val SDK_NOT_INIT = "10007"
    /**
     * 服务端尚未配置
     */
    const val SERVER_NOT_INIT = "10008"
    /**
     * 该企业且不允许发起临时会议
     */
    const val NOT_ALLOWED_CREATE_ROOM = "10010"


    /**********************  会议、业务异常,通过Toast/Dialog提示    9000+ *******************************************/

    /**
     * 加入会议失败
     */
    const val JOIN_MEET_ERROR = "9001"
    /**
     * 创建会议失败
     */
    const val CREATE_MEET_ERROR = "9002"
    /**
     * 删除会议失败
     */
    const val DELETE_MEET_ERROR = "9003"
    /**
     * 操作失败
     */
    const val OPERATE_ERROR = "9004"
    /**
     * "您的账号在其他平台加入房间"
     */
    const val JOIN_ROOM_OTHER_PLATFORM = "9005"
    /**
     * 您已被移除房间
     */
    const val REMOVED_ROOM = "9006"
    /**
     * 因网络原因，您已退出房间
     */
    const val EXIT_ROOM = "9007"
    /**
     *  房间结束
     */
    const val ENDED_ROOM = "9008"

    /**
     *  房间即将结束
     */
    const val WILL_END_ROOM = "9009"
    /**
     *  本人结束房间
     */
    const val INITIATIVE_END_ROOM = "9010"

    /**
     *  本人离开房间
     */
    const val INITIATIVE_LEAVE_ROOM = "9011"
    /**
     *  最小化房间
     */
    const val MINIMIZE_ROOM = "9012"
    /**
     *  因服务端原因, 房间退出失败
     */
    const val EXIT_ROOM_SERVER_ERROR = "9013"
    /**
     *  因网络原因, 房间退出失败
     */
    const val EXIT_ROOM_NET_ERROR = "9014"


    /********************************** 接口业务异常 1000+ *************************************/

    /**
     * 无效的accessToke
     */
    const val INVALID_ACCESS_TOKEN = "1121"

    /**
     * 非法房间号
     */
    const val ROOM_ID_INVALIAD = "1303"
    /**
     * 房间不存在
     */
    const val ROOM_NOT_FOUND = "1200"

    /**
     * 房间被锁定
     */
    const val ROOM_LOCKED = "1305"

    /**
     * 已加入会议
     */
    const val HAVE_JOINED_ROOM = "1409"

    /**
     * 超过最大参与方数
     */
    const val OVER_MAX_NUMBER = "1410"

    /**
     * 超过允许购买的最大参与方数
     */
    const val ONLINE_OVER_BUY_MAX_NUM = "1411"

    /**
     * 超过在线用户最大并发数
     */
    const val ONLINE_OVER_MAX_NUM = "1412"

    /**
     * 会议不存在或还未开始
     */
    const val MEET_NOT_EXIT_OR_NOT_START = "1301"

    /**
     * 设置登录账户错误
     */
    const val ACCOUNT_ERROR = "3022"
    /**
     * 注册失败
     */
    const val REGISTER_FAILED = "3090"
    /**
     * 密码错误
     */
    const val PASSWORD_INCORRECT = "3023"
    /**
     * 登录次数超限
     */
    const val LOGIN_LIMIT = "3031"

}
