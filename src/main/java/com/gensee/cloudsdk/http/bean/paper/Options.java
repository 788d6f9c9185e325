/*
 * Holds one option of a paper question with its value, text, result percentage and selection
 * count. percent and selectCount are stored independently as given, so nothing here keeps them
 * consistent. If never set, they read 0.0 and 0.
 */
package com.gensee.cloudsdk.http.bean.paper;

public class Options {
    //    选项值
    private String number;
    //    选项描述
    private String item;
    //    结果百分比
    private double percent;
    //    选择该选项的人数
    private int selectCount;

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
