/*
 * Data holder for one raffle event: ids for the raffle, conference, site, webcast and room, the
 * webcast title, an event string, a user role code, the number of prizes and the winners list.
 * Accessors store and return values unchanged, with no validation.
 */
package com.gensee.cloudsdk.entity.raffle;

import java.util.List;

public class GSRaffle {

    private long confId;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * later changes to the list show through this object; it is null until set.
     */
    private List<Winner> winners;
    /**
     * Stored separately from winners, so nothing here keeps it equal to winners.size().
     */
    private int raffleCount;
    private String webcastTitle;
    private int siteId;
    private long id;
    /**
     * webcastId is a long here, while RaffleParam holds its webcastId as a String.
     */
    private long webcastId;
    private String event;
    private int userRole;
    private String roomId;

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public long getConfId() {
        return confId;
    }

    public void setWinners(List<Winner> winners) {
        this.winners = winners;
    }

    public List<Winner> getWinners() {
        return winners;
    }

    public void setRaffleCount(int raffleCount) {
        this.raffleCount = raffleCount;
    }

    public int getRaffleCount() {
        return raffleCount;
    }

    public void setWebcastTitle(String webcastTitle) {
        this.webcastTitle = webcastTitle;
    }

    public String getWebcastTitle() {
        return webcastTitle;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setWebcastId(long webcastId) {
        this.webcastId = webcastId;
    }

    public long getWebcastId() {
        return webcastId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
