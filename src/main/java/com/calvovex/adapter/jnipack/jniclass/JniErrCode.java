/*
 * Defines integer result codes as offsets from three bases: 1000 for SDK errors, 2000 for network
 * link events and 3000 for business errors, with 0 meaning no error. Within the network range,
 * NETSTART+1, +11 and +21 give 2001, 2011 and 2021 for the link, break and becoosed variants of
 * the same channel.
 */
package com.calvovex.adapter.jnipack.jniclass;

public class JniErrCode {
    /**
     * The base fields must stay above every constant built from them, because Java rejects reading
     * a static field by simple name in an initializer placed before its declaration.
     */
    public static int BIZSTART=3000;
    public static int ERRSTART = 1000;
    public static int NETSTART=2000;
    public static int SDK_NOERROR=0;
    /**
     * SDK codes run from ERRSTART+1 to ERRSTART+11, that is from 1001 for SDK_NOINIT up to 1011
     * for SDK_GUIDINVALID.
     */
    public static int SDK_NOINIT=ERRSTART+1;
    public static int SDK_INITFAIL=ERRSTART+2;
    public static int SDK_PRMERROR=ERRSTART+3;
     public static int SDK_OPENERROR = ERRSTART+4;
     public static int SDK_NOTALLOW =ERRSTART+5;
     public static int SDK_STTOJSONFAIL=ERRSTART+6;
     public static int SDK_JSONTOFAIL=ERRSTART+7;
     public static int SDK_NONEWDATA=ERRSTART+8;
     public static int SDK_USERCANCEL=ERRSTART+9;
    public static int SDK_OPDBERROR=ERRSTART+10;
    public static int SDK_GUIDINVALID=ERRSTART+11;

    public static int NE_LINK_LOC=NETSTART+1;
    public static int NE_LINK_AUTH=NETSTART+2;
    public static int NE_LINK_WEBSOCKET=NETSTART+3;
    public static int NE_LINK_RES=NETSTART+4;
    public static int NE_LINK_SMALLFILE=NETSTART+5;

    public static int NE_BREAK_LOC=NETSTART+11;
    public static int NE_BREAK_AUTH=NETSTART+12;
    public static int NE_BREAK_WEBSOCKET=NETSTART+13;
    public static int NE_BREAK_RES=NETSTART+14;

    public static int NE_BECOOSED_LOC=NETSTART+21;
    public static int NE_BECOOSED_AUTH=NETSTART+22;
    public static int NE_BECOOSED_WEBSOCKET=NETSTART+23;
    public static int NE_BECOOSED_RES=NETSTART+24;

    /**
     * Business codes are grouped by offset: 3001 to 3004 for LOC, 3021 to 3032 for AUTH including
     * the captcha codes, 3051 to 3055 for RES and 3081 to 3085 for SES.
     */
    public static int BIZ_LOC_ILLEGAL=BIZSTART+1;
    public static int BIZ_LOC_NOEXIST=BIZSTART+2;
    public static int BIZ_LOC_UNALLOCATED=BIZSTART+3;
    public static int BIZ_LOC_SRVEXC=BIZSTART+4;

    public static int BIZ_AUTH_ILLEGAL=BIZSTART+21;
    public static int BIZ_AUTH_NOEXIST=BIZSTART+22;
    public static int BIZ_AUTH_PWDERROR=BIZSTART+23;
    public static int BIZ_AUTH_LOGINVALID=BIZSTART+24;
    public static int BIZ_AUTH_CANNOTUSE=BIZSTART+25;
    public static int BIZ_AUTH_LOCKED=BIZSTART+26;
    public static int BIZ_AUTH_REPAIR =BIZSTART+27;
    public static int BIZ_AUTH_PWDOUT =BIZSTART+28;
    public static int BIZ_AUTH_UNKNOW =BIZSTART+29;

    public static int BIZ_AUTH_SRVEXC =BIZSTART+30;

    public static int BIT_NEEDCAPTCHA=BIZSTART+31;
    public static int BIT_CAPTCHAERROR=BIZSTART+32;

    public static int BIZ_RES_ILLEGAL=BIZSTART+51;
    public static int BIZ_RES_SRVEXC=BIZSTART+52;
    public static int BIZ_RES_NOUPDATE=BIZSTART+53;
    public static int BIZ_RES_UNREADY=BIZSTART+54;
    public static int BIZ_RES_GETALL=BIZSTART+55;

    public static int BIZ_SES_PRMERR=BIZSTART+81;
    public static int BIZ_SES_AUTHERR =BIZSTART+82;
    public static int BIZ_SES_NOACCESS=BIZSTART+83;
    public static int BIZ_SES_SRVEXC=BIZSTART+84;
    public static int BIZ_SES_UNKNOW=BIZSTART+85;
}
