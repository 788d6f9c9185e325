/*
 * Carries a single int role, which is zero until a caller sets it.
 */
package com.jalritec.adapter.mtsdk;

public class QueryParticipantRoleRes {
    public int role;
}
