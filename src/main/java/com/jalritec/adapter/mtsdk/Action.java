/*
 * Holds one mutable act string behind a plain getter and setter.
 */
package com.jalritec.adapter.mtsdk;

public class Action {
    public String act;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }
}
