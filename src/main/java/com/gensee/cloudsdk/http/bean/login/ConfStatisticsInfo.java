/*
 * Holds three string values, webcastId, confId and audienceConcurrent, with plain accessors and a
 * toString for logs.
 */
package com.gensee.cloudsdk.http.bean.login;

public class ConfStatisticsInfo {
    private String webcastId;
    private String confId;
    /**
     * audienceConcurrent is a string, so a count must be parsed before arithmetic.
     */
    private String audienceConcurrent;

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getAudienceConcurrent() {
        return audienceConcurrent;
    }

    public void setAudienceConcurrent(String audienceConcurrent) {
        this.audienceConcurrent = audienceConcurrent;
    }

    /**
     * Prints all three fields, each quoted, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "ConfStatisticsInfo{" +
                "webcastId='" + webcastId + '\'' +
                ", confId='" + confId + '\'' +
                ", audienceConcurrent='" + audienceConcurrent + '\'' +
                '}';
    }

}
