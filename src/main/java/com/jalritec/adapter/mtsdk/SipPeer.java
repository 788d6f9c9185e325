/*
 * Holds one peer's alias, URI and audio and video flags, all unset at first.
 */
package com.jalritec.adapter.mtsdk;

public class SipPeer {
    public String alias;
    public String peerURI;
    public boolean audio;
    public boolean video;

}
