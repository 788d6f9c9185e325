/*
 * Holds one set of display and account settings: ids, create and modify times with the user ids
 * behind them, a login background and banner, three title strings, a logo, an icon and five
 * boolean is_ flags. It is a flat holder: each setter stores its argument and each getter returns
 * it unchanged, with no parsing or checks. Accessors appear in alphabetical order rather than
 * field order, and toString follows the same alphabetical order, so a new field's accessors and
 * toString entry should be placed to match.
 */
package com.gensee.cloudsdk.http.bean.setting;

public class CloudConfiger {

    /**
     * create_time : 2018-08-16 12:57:19
     * modify_time : 2018-08-30 18:26:41
     * login_background :
     * cla_title : 直播云
     * clh_title : 更简单的在线直播平台
     * clm_title : 更简单的在线直播平台
     * clm_logo :
     * is_gensee : false
     * is_hidden_263 : false
     * is_hybrid_cloud : false
     * is_gensee_billing_merge : false
     * is_customer_service : true
     */

    private String id;
    /**
     * The sample above has no id, cid, login_banner, icon or user id keys. Fields like these stay
     * null until their setters run, and toString then prints them as 'null'.
     */
    private String cid;
    /**
     * Both times are kept as plain text in the form the sample shows and are never parsed, so
     * comparing or ordering them is left to the caller.
     */
    private String create_time;
    private String modify_time;
    /**
     * An empty value, as in the sample for login_background and clm_logo, is stored as given, so
     * callers must treat empty and null alike if both should mean absent.
     */
    private String login_background;
    private String login_banner;
    private String cla_title;
    private String clh_title;
    private String clm_title;
    private String clm_logo;
    private String icon;
    /**
     * The boolean flags default to false when never set. Their getters use the get prefix plus the
     * full field name, such as getIs_hybrid_cloud, rather than an is prefix.
     */
    private boolean is_gensee;
    private String create_user_id;
    private String modify_user_id;
    private boolean is_hidden_263;
    private boolean is_hybrid_cloud;
    private boolean is_gensee_billing_merge;
    private boolean is_customer_service;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCla_title() {
        return cla_title;
    }

    public void setCla_title(String cla_title) {
        this.cla_title = cla_title;
    }

    public String getClh_title() {
        return clh_title;
    }

    public void setClh_title(String clh_title) {
        this.clh_title = clh_title;
    }

    public String getClm_logo() {
        return clm_logo;
    }

    public void setClm_logo(String clm_logo) {
        this.clm_logo = clm_logo;
    }

    public String getClm_title() {
        return clm_title;
    }

    public void setClm_title(String clm_title) {
        this.clm_title = clm_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIs_customer_service() {
        return is_customer_service;
    }

    public void setIs_customer_service(boolean is_customer_service) {
        this.is_customer_service = is_customer_service;
    }

    public boolean getIs_gensee() {
        return is_gensee;
    }

    public void setIs_gensee(boolean is_gensee) {
        this.is_gensee = is_gensee;
    }

    public boolean getIs_gensee_billing_merge() {
        return is_gensee_billing_merge;
    }

    public void setIs_gensee_billing_merge(boolean is_gensee_billing_merge) {
        this.is_gensee_billing_merge = is_gensee_billing_merge;
    }

    public boolean getIs_hidden_263() {
        return is_hidden_263;
    }

    public void setIs_hidden_263(boolean is_hidden_263) {
        this.is_hidden_263 = is_hidden_263;
    }

    public boolean getIs_hybrid_cloud() {
        return is_hybrid_cloud;
    }

    public void setIs_hybrid_cloud(boolean is_hybrid_cloud) {
        this.is_hybrid_cloud = is_hybrid_cloud;
    }

    public String getLogin_background() {
        return login_background;
    }

    public void setLogin_background(String login_background) {
        this.login_background = login_background;
    }

    public String getLogin_banner() {
        return login_banner;
    }

    public void setLogin_banner(String login_banner) {
        this.login_banner = login_banner;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getModify_user_id() {
        return modify_user_id;
    }

    public void setModify_user_id(String modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    /**
     * Each String is wrapped in single quotes and each boolean is written bare. A null String
     * therefore appears as 'null': for example, cid='null' when cid was never set.
     */
    @Override
    public String toString() {
        return "CloudConfiger{" +
                "cid='" + cid + '\'' +
                ", cla_title='" + cla_title + '\'' +
                ", clh_title='" + clh_title + '\'' +
                ", clm_logo='" + clm_logo + '\'' +
                ", clm_title='" + clm_title + '\'' +
                ", create_time='" + create_time + '\'' +
                ", create_user_id='" + create_user_id + '\'' +
                ", icon='" + icon + '\'' +
                ", id='" + id + '\'' +
                ", is_customer_service=" + is_customer_service +
                ", is_gensee=" + is_gensee +
                ", is_gensee_billing_merge=" + is_gensee_billing_merge +
                ", is_hidden_263=" + is_hidden_263 +
                ", is_hybrid_cloud=" + is_hybrid_cloud +
                ", login_background='" + login_background + '\'' +
                ", login_banner='" + login_banner + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", modify_user_id='" + modify_user_id + '\'' +
                '}';
    }
}
