/*
 * One item of information a raffle winner is asked to give, held as three Strings (a value, a type
 * and a remark) with plain accessors and no checks; all start as null.
 */
package com.gensee.cloudsdk.entity.raffle;

public class WinnerVerifyInfo {

    private String infoValue; //名称
    private String infoType; //类型
    private String remark; //备注

    public String getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
