/*
 * Describes a single answer option despite the List in its name; AnswerStatisticsVO keeps a list
 * of these. It holds the option's number and text, how many people chose it, and their share as a
 * String.
 */
package com.gensee.cloudsdk.entity.answersheet;

public class OptionSelectInfoList {

    /**
     * The option number is a String, so plain String comparison would place "10" before "2".
     */
    private String number; //选项序号
    private String item; //选项内容
    private int selectCount; //选择人数
    /**
     * Kept as given and not derived from selectCount. For example, a count of 3 does not update
     * this text.
     */
    private String selectPeoplePercent; //选择人数百分比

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

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectPeoplePercent(String selectPeoplePercent) {
        this.selectPeoplePercent = selectPeoplePercent;
    }

    public String getSelectPeoplePercent() {
        return selectPeoplePercent;
    }

}
