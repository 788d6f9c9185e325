/*
 * One file to play, with display name, URL and file id, as held in play request lists.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutPlayRecord {
    public String name;
    public String url;
    public String fileId;
}
