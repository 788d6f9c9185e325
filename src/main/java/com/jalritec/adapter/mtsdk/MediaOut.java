/*
 * Holds output media capabilities as nested lists: audio codec entries and, under video, codec
 * formats plus parameter choices for frame rate, bitrate, key frame interval and resolution. The
 * constructors only create empty lists. setDefault on MediaOut fills audio, then calls the video
 * object's setDefault, which in turn calls the parameters object's setDefault. The lists only
 * grow, so calling setDefault twice appends a second copy of every entry.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class MediaOut {
    /**
     * Empty until setDefault runs; entries stay in the order they were added.
     */
    public List<AudioFormat> audio;
    public MediaOutViedeo video;

    public MediaOut() {
        this.audio = new ArrayList<>();
        this.video = new MediaOutViedeo();
    }

    /**
     * Appends ten audio entries, then asks video to fill its own lists; no list is cleared first.
     */
    public void setDefault() {
        this.audio.add(new AudioFormat("opus", 48000, 2));
        this.audio.add(new AudioFormat("isac", 16000, 2));
        this.audio.add(new AudioFormat("isac", 32000, 2));
        this.audio.add(new AudioFormat("g722", 16000, 1));
        this.audio.add(new AudioFormat("pcma", 4800, 2));
        this.audio.add(new AudioFormat("pcmu", 4800, 2));
        this.audio.add(new AudioFormat("aac", 48000, 2));
        this.audio.add(new AudioFormat("ac3", 1600, 2));
        this.audio.add(new AudioFormat("nellymoser", 1600, 1));
        this.audio.add(new AudioFormat("ilbc", 1660, 2));
        this.video.setDefault();
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing MediaOut, and code
     * outside must create it through one, as the constructor here does.
     */
    public class MediaOutViedeo{
        public List<VideoFormat> format;
        public MediaOutVideoParameters parameters;

        public MediaOutViedeo() {
            this.format = new ArrayList<>();
            this.parameters = new MediaOutVideoParameters();
        }

        /**
         * Adds h264 with the extra string "CB", and vp8 and vp9 with an empty one, then fills the
         * parameter lists.
         */
        public void setDefault() {
            this.format.add(new VideoFormat("h264","CB"));
            this.format.add(new VideoFormat("vp8",""));
            this.format.add(new VideoFormat("vp9",""));
            this.parameters.setDefault();
        }
    }

    public class MediaOutVideoParameters{
        public List<Integer> framerate;
        public List<String> bitrate;
        public List<Integer> keyFrameInterval;
        public List<String> resolution;

        public MediaOutVideoParameters() {
            this.framerate = new ArrayList<>();
            this.bitrate = new ArrayList<>();
            this.keyFrameInterval = new ArrayList<>();
            this.resolution = new ArrayList<>();
        }

        /**
         * Values are stored exactly as written. Frame rates rise from 6 to 60 and key frame
         * intervals fall from 100 to 1. The bitrate entries and the first five resolution entries
         * are strings such as "x0.8" that nothing in this class parses.
         */
        public void setDefault() {
            this.framerate.add(6);
            this.framerate.add(12);
            this.framerate.add(15);
            this.framerate.add(24);
            this.framerate.add(30);
            this.framerate.add(48);
            this.framerate.add(60);
            this.bitrate.add("x0.8");
            this.bitrate.add("x0.6");
            this.bitrate.add("x0.4");
            this.bitrate.add("x0.2");
            this.keyFrameInterval.add(100);
            this.keyFrameInterval.add(30);
            this.keyFrameInterval.add(5);
            this.keyFrameInterval.add(2);
            this.keyFrameInterval.add(1);
            this.resolution.add("x3/4");
            this.resolution.add("x2/3");
            this.resolution.add("x1/2");
            this.resolution.add("x1/3");
            this.resolution.add("x1/4");
            this.resolution.add("hd1080p");
            this.resolution.add("hd720p");
            this.resolution.add("svga");
            this.resolution.add("vga");
            this.resolution.add("cif");
        }
    }
}
