/*
 * Pairs an id with a stream string; the no-argument constructor leaves both null.
 */
package com.jalritec.adapter.mtsdk;

public class MixInfoSettleStream {
    public String id;
    public String stream;

    public MixInfoSettleStream(){

    }

    public MixInfoSettleStream(String id, String stream) {
        this.id = id;
        this.stream = stream;
    }

}
