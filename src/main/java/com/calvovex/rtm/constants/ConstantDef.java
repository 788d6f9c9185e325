/*
 * Holds the shared constants of the messaging layer: string prefixes, result and error codes,
 * storage keys, selection request codes and timing values. LoginManager compares login results
 * against LOGIN_RESULT_OK and LOGIN_WEBSOCKET_OK to choose the next connection step, and tests
 * login names against VISITOR_PREFIX. The class has no state or behaviour beyond these values.
 */
package com.calvovex.rtm.constants;

public class ConstantDef {

    public static final String LOCAL_IMAGE_PRE_SUFFIX = "file://";
    public static final String VISITOR_PREFIX = "Visitor";
    public static final String CUSTOM_PREFIX = "Custom";
    public static final int BG_SERVICE_CLOSED = 0x0010;


    public static final int ROSTER_UPDATE_SUCCESS = 1;
    public static final int ROSTER_UPDATE_FAILED = 0;




    /*
     * item 类型常量定义
     */
    public static final String MESSAGE_TYPE_USER = "user";
    public static final String MESSAGE_TYPE_GROUP = "group";

    /**
     * 解散群组
     */
    public static final int GROUP_DISSOLVE = 1;
    /**
     * 退出群组
     */
    public static final int GROUP_QUIT = 2;


    /*************************************************************************
     ***************          同步返回结果值定义                  ***************
     *************************************************************************/
    /**
     * SDK 初始 失败
     */
    public final static int SDK_INIT_FAILED = 1;

    /**
     * Several codes share a value: ACCESS_VOLATION_ERR and AUTH_ILLEGALITY are both 400, and
     * AUTH_SERVER_ERROR and LOOKUP_SERVER_ERR are both 500. A numeric result alone cannot tell
     * these pairs apart, and a switch cannot use both codes of a pair as case labels.
     */
    public final static int ACCESS_VOLATION_ERR = 400;
    public final static int AUTH_ACCOUNT_LOCKED = 405;
    public final static int AUTH_FORBIDDEN = 404;
    public final static int AUTH_ILLEGALITY = 400;
    public final static int AUTH_LOGINNAME_ERR = 401;
    public final static int AUTH_PASSWORD_OVERDUE = 407;
    public final static int AUTH_PASS_ERROR = 402;
    public final static int AUTH_SERVER_ERROR = 500;
    public final static int AUTH_SYSTEM_MAINTAIN = 406;
    public final static int AUTH_UNAVAILABLE = 403;
    public final static int AUTH_UNKNOW_ERROR = 408;
    public final static int LOOKUP_SERVER_ERR = 500;
    public final static int LOGIN_IS_BREAK_DOWN = -5;
    /**
     * 登录 成功
     */
    public final static int LOGIN_RESULT_OK = 10001;
    public final static int LOGIN_INIT_USER_DB_ERROR = -3;

    /**
     * LoginManager.dispatchLoginResult starts the WebSocket login on LOGIN_RESULT_OK and requests
     * a roster update on LOGIN_WEBSOCKET_OK. The connecting and failed codes here only reach
     * listeners.
     */
    public final static int LOGIN_WEBSOCKET_OK = 1002;
    public final static int LOGIN_WEBSOCKET_CONNECTING = 1003;
    public final static int LOGIN_WEBSOCKET_FAILED = 2002;

    /*************************************************************************
     ***************          存储KEY值定义                  ***************
     *************************************************************************/

    /**
     * 获取是否 开启 通知 的开关
     */
    public static final String SWITCH_SHOW_NOTIFY = "SHOW_NOTIFY";
    /**
     * 获取是否 开启 声音 通知
     */
    public static final String SWITCH_SHOW_NOTIFY_AUDIO = "SHOW_NOTIFY_AUDIO";
    /**
     * 获取是否 开启 详情 通知 的开关
     */
    public static final String SWITCH_SHOW_NOTIFY_DETAIL = "SHOW_NOTIFY_DETAIL";
    /**
     * 获取是否 开启 震动 通知
     */
    public static final String SWITCH_SHOW_NOTIFY_VIBRATOR = "SHOW_NOTIFY_VIBRATOR";


    /*************************************************************************
     ***************          SELECT_TYPE             ***************
     *************************************************************************/
    public final static int INPUT_SIGN = 0x0102;//签名
    /**
     * Request codes for selection screens sit in the 0x10xx range, while the INPUT_ codes use
     * 0x01xx, so the two groups never collide.
     */
    public final static int SELECT_TYPE_CREATE_GROUP = 0x1000;//选择-创建群组
    public final static int SELECT_TYPE_CREATE_DISCUSS = 0x1001;//选择-创建讨论组
    public final static int SELECT_TYPE_GROUP_ADD = 0x1002;//选择-添加群组成员
    public final static int SELECT_TYPE_FORWARD_MSG = 0x1003;//选择-消息转发
    public final static int SELECT_TYPE_CONFERENCE = 0x1004;//选择-创建音视频会议
    public final static int INPUT_GROUP_NAME = 0x0100;//输入群组名称
    public final static int INPUT_GROUP_PUB = 0x0101;//输入群组公告


    public final static String VOICE_FILE_ID_TAG = "voice-";
    public final static String VOICE_FILE_SUFFIX = ".ts";


    public final static int PING_INTERVAL = 60000;
    /**
     * Derived as three ping intervals: 60000 * 3 = 180000, in the same unit as PING_INTERVAL.
     */
    public final static int KEEP_ALARM_INTERVAL = PING_INTERVAL * 3;

    public static final String DEPART_ROOT_ID = "depart_root";

    public static final String MEET_NOTIFY_UID = "UID_SYSTEM";
    public static final String MEET_NOTIFY_CID = "CID_SYSTEM";
}
