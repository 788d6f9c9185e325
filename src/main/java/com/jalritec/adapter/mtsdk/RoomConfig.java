/*
 * Wraps a Room with a display name, a compere and a passcode. The no-argument constructor supplies
 * an empty Room with no defaults applied. The three-argument constructor keeps the given Room and
 * leaves passcode null.
 */
package com.jalritec.adapter.mtsdk;

public class RoomConfig {

    public String passcode;
    public String name;
    public String compere;
    public Room room;

    public RoomConfig()
    {
        room = new Room();
    }

    public RoomConfig(String name, String compere, Room room) {
        this.name = name;
        this.compere = compere;
        this.room = room;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompere() {
        return compere;
    }

    public void setCompere(String compere) {
        this.compere = compere;
    }

    /**
     * Returns the held Room itself, so changes made through it alter this config.
     */
    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

}
