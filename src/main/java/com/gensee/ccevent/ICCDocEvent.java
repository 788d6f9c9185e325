/*
 * Callback interface whose four methods each receive a Gson JsonObject; docPub also takes a
 * boolean flag.
 */
package com.gensee.ccevent;

import com.google.gson.JsonObject;

public interface ICCDocEvent {
    void docPub( JsonObject object, boolean isPub);

    void docEvent(JsonObject object);

    void cloudShareType(JsonObject object);

    void wbEvent(JsonObject object);
}
