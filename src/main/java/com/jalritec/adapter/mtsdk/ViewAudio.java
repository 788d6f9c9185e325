/*
 * Holds an audio format and a vad flag. Field initialisers run before the constructor body, so
 * format exists when setDefault turns vad on.
 */
package com.jalritec.adapter.mtsdk;

public class ViewAudio {

    public ViewAudio()
    {
        setDefault();
    }

    public AudioFormat format = new AudioFormat();
    public boolean vad;

    public void setDefault(){
        format.setDefault();
        vad = true;
    }
}
