/*
 * One option of an answer sheet: a number label, the item text, and two flags, required and
 * completion, both false until set.
 */
package com.gensee.cloudsdk.http.bean.answersheet;

public class AnswerSheetOptions {
    /**
     * number is a String, so labels are kept exactly as given rather than parsed.
     */
    private String number;
    private String item;
    private boolean required;
    private boolean completion ;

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

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isCompletion() {
        return completion;
    }

    public void setCompletion(boolean completion) {
        this.completion = completion;
    }
}
