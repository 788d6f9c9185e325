/*
 * Carries one sessionToken string, which is null until assigned.
 */
package com.jalritec.adapter.mtsdk;

public class RefreshTokenRes {
    public String sessionToken;

}
