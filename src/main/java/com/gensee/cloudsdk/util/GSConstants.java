/*
 * Holds SDK-wide constants: join results and join types, error codes with their message strings,
 * and the gift icon keys. getGiftResID maps those keys to drawables from the glivesdk resource
 * class. The SDK-side error codes are negative numbers clustered around -263263250. The positive
 * codes sit in a separate range.
 */
package com.gensee.cloudsdk.util;

import com.gensee.glivesdk.glivesdk.R;

public class GSConstants {
    /**
     * JOIN_SUCCESS and JOIN_FAIL are result flags, separate from the join-type values below even
     * where the numbers coincide.
     */
    public static final int JOIN_SUCCESS = 1;

    public static final int JOIN_FAIL = 0;

    /**
     * Join-type values are not contiguous (4 and 6 to 8 are unused), so compare them against these
     * constants instead of ranges.
     */
    public static final int JOIN_TYPE_FREE = 0;
    public static final int JOIN_TYPE_PASSWORD = 1;

    public static final int JOIN_TYPE_APPLY = 2;
    public static final int JOIN_TYPE_WHITE_LIST = 3;
    public static final int JOIN_TYPE_WX = 5;
    public static final int JOIN_TYPE_SESSION_KEY = 9;
    public static final int JOIN_TYPE_SESSION_PASSWORD = 10;


    public static final int ERROR_LIVE_NOT_EXIST = 1000;

    public static final int ERROR_LIVE_NOT_FOUND = 2014;


    public static final int ERROR_LIVE_LICENSE_FULL = 6000;

    public static final int ERROR_LIVE_SERVER_EXCEPTION = 6022;

    /**
     * Message strings are paired with codes at failure sites; for example, updateName sends
     * ERROR_PARAM_EMPTY as the description with ERROR_PARAM.
     */
    public static final String ERROR_RESPONS_EMPTY = "接口返回空数据";


    public static final int LOD_DELETE_ERROR = -263263260;


    public static final String EXCEPTION_MSG = "error in sdk";
    public static final int EXCEPTION_ERROR = -263263262;

    public static final int ERROR_PARAM = -263263261;
    public static final String ERROR_PARAM_EMPTY = "传入参数不能为空";

    public static final int ERROR_RTC_MODULE = -263263241;
    public static final int ERROR_RTM_MODULE = -263263240;

    public static final String SDK_ERR_MSG_LIVE_STATUS = "直播开始后才可用";
    public static final int ERROR_LIVE_STATUS = -263263251;
    public static final int ERROR_LIVE_NOT_START = -263263248;


    public static final int NET_REQ_ERROR = -263263263;


    public static final int ERROR_UPLOAD_FILE_TYPE = -263263248;
    public static final int ERROR_UPLOAD_NO_SPACE = -263263249;
    public static final int ERROR_JOIN_ROOM = -263263249;
    public static final int ERROR_LOGIN_CC = -263263250;
    public static final int ERROR_UPLOAD_READ_FILE = -263263250;
    public static final int ERROR_LIVE_PASSWORD = -263263247;
    public static final int ERROR_LIVE_TYPE = -263263246;
    public static final int ERROR_SERVER_INVALID = -263263245;
    public static final int ERROR_SDK_INNER = -263263244;
    public static final int ERROR_LOD_SHARE = -263263252;
    public static final int ERROR_SCREEN_SHARE = -263263253;
    public static final String SDK_ERR_MSG_SHOW_RIGHT = "没有演示权";
    public static final int ERROR_NO_SHOW_RIGHT = -263263259;
    public static final int ERROR_DELETE_DOC = -263263258;
    public static final int ERROR_UPLOAD_FILE_SIZE = -263263257;
    public static final int ERROR_PHONE_CONNECT_DISABLE = -263263256;
    public static final int ERROR_LOD_SWITCH_MODE = -263263255;
    public static final int ERROR_LOD_MAX_COUNT = -263263254;
    /**
     * Failure code used by the main-control and presenter checks in GSPerTransferImpl.
     */
    public static final int ERROR_ROLE_OR_PERMISSION = -263263242;

    /**
     * NO_MAINCONTROLLER and ROLE_NOT_ANCHORASSISTANTGUEST are reported by the GSCallbackUtil check
     * helpers.
     */
    public static final int NO_MAINCONTROLLER = -263263266;
    public static final int ROLE_ERROR = -263263265;
    /**
     * Reported both when a non-guest calls upgradeHost and when a non-anchor calls
     * grantGuestToHost.
     */
    public static final int ROLE_NOT_GUEST = -263263243;
    public static final int NOT_LOGIN = -263263264;
    public static final int ROLE_NOT_ANCHORASSISTANT = -263263267;
    public static final int ROLE_NOT_ANCHORASSISTANTGUEST = -263263268;


    /**
     * These keys are matched exactly, and case-sensitively, by getGiftResID.
     */
    public static final String PIC_URL_PREFIX_HONGBAO = "hongbao";
    public static final String GIFT_ICON_1 = "giftIcon1";
    public static final String GIFT_ICON_2 = "giftIcon2";
    public static final String GIFT_ICON_3 = "giftIcon3";
    public static final String GIFT_ICON_4 = "giftIcon4";
    public static final String GIFT_ICON_5 = "giftIcon5";
    public static final String GIFT_ICON_6 = "giftIcon6";
    public static final String GIFT_ICON_7 = "giftIcon7";

    /**
     * Calls equals on the constant, so a null colorType is fine; "giftIcon3" gives cl_gift_icon3,
     * "hongbao" gives cl_cash_packet, and any unknown key returns 0, which Android never uses as a
     * valid resource id.
     */
    public static int getGiftResID(String colorType) {
        if (PIC_URL_PREFIX_HONGBAO.equals(colorType)) {
            return R.drawable.cl_cash_packet;
        } else if (GIFT_ICON_1.equals(colorType)) {
            return R.drawable.cl_gift_icon1;
        } else if (GIFT_ICON_2.equals(colorType)) {
            return R.drawable.cl_gift_icon2;
        } else if (GIFT_ICON_3.equals(colorType)) {
            return R.drawable.cl_gift_icon3;
        } else if (GIFT_ICON_4.equals(colorType)) {
            return R.drawable.cl_gift_icon4;
        } else if (GIFT_ICON_5.equals(colorType)) {
            return R.drawable.cl_gift_icon5;
        } else if (GIFT_ICON_6.equals(colorType)) {
            return R.drawable.cl_gift_icon6;
        } else if (GIFT_ICON_7.equals(colorType)) {
            return R.drawable.cl_gift_icon7;
        }
        return 0;
    }
}
