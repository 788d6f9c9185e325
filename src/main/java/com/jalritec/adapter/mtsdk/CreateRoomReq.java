/*
 * Holds a room name, compere and templt, fixed by the constructor in package-private fields.
 */
package com.jalritec.adapter.mtsdk;

public class CreateRoomReq {
    String name;
    String compere;
    int templt;

    public CreateRoomReq(String name, String compere, int templt) {
        this.name = name;
        this.compere = compere;
        this.templt = templt;
    }
}
