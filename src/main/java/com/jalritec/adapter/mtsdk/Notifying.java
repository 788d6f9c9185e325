/*
 * Two notification flags that stay false until setDefault switches both on.
 */
package com.jalritec.adapter.mtsdk;

public class Notifying {
    public boolean participantActivities;
    public boolean streamChange;

    public void setDefault(){
        this.participantActivities = true;
        this.streamChange = true;
    }
}
