/*
 * Holds uid, cid and sid strings, all null until assigned.
 */
package com.jalritec.adapter.mtsdk;

public class User {
    public  String uid;
    public  String cid;
    public  String sid;
}
