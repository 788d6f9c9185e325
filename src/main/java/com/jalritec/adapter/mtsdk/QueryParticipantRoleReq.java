/*
 * Three public strings, room_id, uid and cid, null until assigned, with no behaviour.
 */
package com.jalritec.adapter.mtsdk;

public class QueryParticipantRoleReq {
    public String room_id;
    public String uid;
    public String cid;

}
