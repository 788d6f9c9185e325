/*
 * Holds audio and video transcoding flags. setDefault turns audio on and calls the video part's
 * setDefault, which sets format, framerate, bitrate and keyFrameInterval all to true.
 */
package com.jalritec.adapter.mtsdk;

public class Transcoding {
    public TranscodingVideo video = new TranscodingVideo();
    public boolean audio;

    public void setDefault(){
        audio = true;
        video.setDefault();
    }

    /**
     * This is an inner class, so each TranscodingVideo belongs to an enclosing Transcoding.
     */
    public class TranscodingVideo {
        private boolean format;
        private boolean framerate;
        private boolean bitrate;
        private boolean keyFrameInterval;

        public void setDefault(){
            format = true;
            framerate = true;
            bitrate = true;
            keyFrameInterval = true;
        }
    }
}
