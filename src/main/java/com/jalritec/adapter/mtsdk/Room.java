/*
 * Models a room's settings: name, limits, roles, views and the media in, media out, transcoding,
 * notifying and sip sections. The no-argument constructor creates empty lists and fresh sections
 * without calling their setDefault methods. The name constructor builds a complete default room.
 * CreateRoomConfig wraps a room with a name and description into a RoomConfig.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Room {

    public String _id;
    public String name;
    public int participantLimit;
    public int inputLimit;
    public List<Role> roles;
    public List<View> views;

    public MediaIn mediaIn;
    public MediaOut mediaOut;
    public Transcoding transcoding;
    public Notifying notifying;
    public Sip sip;

    /**
     * Creates the sections but leaves them unset, and leaves _id and name null. The limits stay 0,
     * and sip gets three empty strings.
     */
    public Room()
    {
        roles = new ArrayList<>();
        views = new ArrayList<>();
        mediaIn = new MediaIn();
        mediaOut = new MediaOut();
        transcoding = new Transcoding();
        notifying = new Notifying();
        sip = new Sip("","","");
    }

    /**
     * Uses none of this room's own state. The room argument is the one wrapped, and desc becomes
     * the RoomConfig's compere.
     */
    public RoomConfig CreateRoomConfig(String name, String desc, Room room)
    {
        return new RoomConfig(name, desc, room);
    }

    /**
     * Fully defaulted room. A limit of -1 is used for both participant and input limits. Both
     * roles get mask 0xf and a password of their own, new for each room. One PC view and one
     * mobile view are added in that order.
     */
    public Room(String name)
    {
        this.name = name;
        participantLimit = -1;
        inputLimit = -1;
        roles = new ArrayList<>();
        // Each call to randomUUID gives a separate value, so the host and participant passwords
        // differ.
        roles.add(new Role("host", UUID.randomUUID().toString(), 0xf));
        roles.add(new Role("participant", UUID.randomUUID().toString(), 0xf));
        views = new ArrayList<>();
        View pc = new View();
        // The PC preset sets the label to common and allows up to 16 inputs. The mobile preset
        // sets the label to mobile and allows 4.
        pc.setPcDefault();

        View phone = new View();
        phone.setMobileDefault();

        views.add(pc);
        views.add(phone);
        // Each section is created and then set to its defaults, unlike in the no-argument
        // constructor. The _id field stays null here.
        mediaIn = new MediaIn();
        mediaIn.setDefault();
        mediaOut = new MediaOut();
        mediaOut.setDefault();
        transcoding = new Transcoding();
        transcoding.setDefault();
        notifying = new Notifying();
        notifying.setDefault();
        sip = new Sip("","","");
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParticipantLimit() {
        return participantLimit;
    }

    public void setParticipantLimit(int participantLimit) {
        this.participantLimit = participantLimit;
    }

    public int getInputLimit() {
        return inputLimit;
    }

    public void setInputLimit(int inputLimit) {
        this.inputLimit = inputLimit;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this room's roles.
     */
    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public List<View> getViews() {
        return views;
    }

    public void setViews(List<View> views) {
        this.views = views;
    }

    public MediaIn getMediaIn() {
        return mediaIn;
    }

    public void setMediaIn(MediaIn mediaIn) {
        this.mediaIn = mediaIn;
    }

    public MediaOut getMediaOut() {
        return mediaOut;
    }

    public void setMediaOut(MediaOut mediaOut) {
        this.mediaOut = mediaOut;
    }

    public Transcoding getTranscoding() {
        return transcoding;
    }

    public void setTranscoding(Transcoding transcoding) {
        this.transcoding = transcoding;
    }

    public Notifying getNotifying() {
        return notifying;
    }

    public void setNotifying(Notifying notifying) {
        this.notifying = notifying;
    }

    public Sip getSip() {
        return sip;
    }

    public void setSip(Sip sip) {
        this.sip = sip;
    }
}
