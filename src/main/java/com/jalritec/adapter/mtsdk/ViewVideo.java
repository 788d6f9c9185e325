/*
 * Holds a view's video settings and builds them from two presets. setPcDefault and
 * setMobileDefault create fresh format, parameters, background colour and layout objects on each
 * call. The two presets differ only in maxInput, 16 against 4, and in the number of layout
 * regions. Parameters, Resolution, BGColor, VideoLayout and Templates are inner classes, so each
 * instance is tied to an enclosing ViewVideo. Until a preset or setter runs, format, parameters,
 * bgColor and layout are null.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class ViewVideo {

    public VideoFormat format;
    public Parameters parameters;

    public int maxInput;
    public BGColor bgColor;
    public double motionFactor;
    public boolean keepActiveInputPrimary;
    public VideoLayout layout;

    /**
     * Replaces every field, so earlier custom values are lost. The result is vp8 at 1280 by 720
     * and 24 frames, bitrate 4096, key-frame interval 100, up to 16 inputs, motionFactor 0.8, and
     * a crop layout with sixteen rectangle regions.
     */
    public void setPcDefault()
    {
        format = new VideoFormat();
        parameters = new Parameters();
        maxInput = 16;
        bgColor = new BGColor();
        motionFactor = 0.8;
        keepActiveInputPrimary = false;
        layout = new VideoLayout();
        layout.setPcDefault();
    }

    /**
     * Matches the PC preset except that maxInput is 4 and the template holds four regions, ONE to
     * FOUR.
     */
    public void setMobileDefault()
    {
        format = new VideoFormat();
        parameters = new Parameters();
        maxInput = 4;
        bgColor = new BGColor();
        motionFactor = 0.8;
        keepActiveInputPrimary = false;
        layout = new VideoLayout();
        layout.setMobileDefault();
    }

    public VideoFormat getFormat() {
        return format;
    }

    public void setFormat(VideoFormat format) {
        this.format = format;
    }

    /**
     * Returns the held Parameters itself, so changes made through it alter this ViewVideo.
     */
    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public int getMaxInput() {
        return maxInput;
    }

    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }

    public BGColor getBgColor() {
        return bgColor;
    }

    public void setBgColor(BGColor bgColor) {
        this.bgColor = bgColor;
    }

    public double getMotionFactor() {
        return motionFactor;
    }

    public void setMotionFactor(double motionFactor) {
        this.motionFactor = motionFactor;
    }

    public boolean isKeepActiveInputPrimary() {
        return keepActiveInputPrimary;
    }

    public void setKeepActiveInputPrimary(boolean keepActiveInputPrimary) {
        this.keepActiveInputPrimary = keepActiveInputPrimary;
    }

    public VideoLayout getLayout() {
        return layout;
    }

    public void setLayout(VideoLayout layout) {
        this.layout = layout;
    }

    /**
     * Creating a Parameters already gives the default values, so setDefault matters only after
     * those values have been changed.
     */
    public class Parameters {

        public Resolution resolution;
        public int framerate;
        public int bitrate;
        public int keyFrameInterval;

        /**
         * Starts at 1280 by 720, framerate 24, bitrate 4096 and keyFrameInterval 100, the same
         * values that setDefault restores.
         */
        public Parameters()
        {
            framerate = 24;
            bitrate = 4096;
            keyFrameInterval = 100;
            resolution = new Resolution(1280, 720);
        }

        public Resolution getResolution() {
            return resolution;
        }

        public void setResolution(Resolution resolution) {
            this.resolution = resolution;
        }

        public int getFramerate() {
            return framerate;
        }

        public void setFramerate(int framerate) {
            this.framerate = framerate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getKeyFrameInterval() {
            return keyFrameInterval;
        }

        public void setKeyFrameInterval(int keyFrameInterval) {
            this.keyFrameInterval = keyFrameInterval;
        }

        /**
         * Package-private. Resets the three numbers and changes the existing resolution in place
         * to 1280 by 720 rather than replacing it, so resolution must be non-null.
         */
        void setDefault(){
            framerate = 24;
            bitrate = 4096;
            keyFrameInterval = 100;
            resolution.set720P();
        }
    }

    /**
     * Stores width and height as given. set720P gives 1280 by 720 and set1080P gives 1920 by 1080,
     * each overwriting both values in place.
     */
    public class Resolution {

        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void set720P()
        {
            width = 1280;
            height = 720;
        }

        public void set1080P()
        {
            width = 1920;
            height = 1080;
        }
    }

    /**
     * Holds blue, green and red components. Each int field of a new instance starts at 0 by Java's
     * default.
     */
    public class BGColor {

        public void BGColor()
        {
            b = 0;
            g = 0;
            r = 0;
        }

        public int b;
        public int g;
        public int r;

        /**
         * Returns a new black instance built by black(), not this object, so the colour of the
         * object it is called on does not change.
         */
        public BGColor defaultBGColor()
        {
            return black();
        }

        public BGColor black()
        {
            // Each call builds a new object and leaves this one unchanged.
            BGColor bgColor = new BGColor();
            bgColor.b = 0;
            bgColor.g = 0;
            bgColor.r = 0;
            return bgColor;
        }

        public BGColor white()
        {
            // Builds a new object with all three components at 255.
            BGColor bgColor = new BGColor();
            bgColor.b = 255;
            bgColor.g = 255;
            bgColor.r = 255;
            return bgColor;
        }

    }

    /**
     * Holds a fit policy and templates. Both presets set fitPolicy to crop and differ only in
     * which Templates preset they apply.
     */
    public class VideoLayout {

        public void setPcDefault()
        {
            fitPolicy = "crop";
            // Creates a new Templates on each call, so the previous regions are dropped.
            templates = new Templates();
            templates.setPcDefault();
        }

        public void setMobileDefault()
        {
            fitPolicy = "crop";
            templates = new Templates();
            templates.setMobileDefault();
        }

        public String fitPolicy;
        public Templates templates;

    }

    /**
     * Holds a base string and a list of custom regions. Both presets set base to void and rebuild
     * the list from scratch.
     */
    public class Templates {

        public void setPcDefault()
        {
            base = "void";
            custom = new ArrayList<Region>();
            // Adds rectangle regions in EnumLayout order from ONE through SIXTEEN. That makes
            // sixteen entries, the same count as maxInput in the PC preset.
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.ONE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.TWO));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.THREE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.FOUR));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.FIVE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.SIX));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.SEVEN));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.EIGHT));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.NINE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.TEN));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.ELEVENT));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.TWELVE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.THIRTEEN));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.FOURTEEN));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.FIFTEEN));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.SIXTEEN));

        }

        public void setMobileDefault()
        {
            base = "void";
            custom = new ArrayList<Region>();
            // Four entries, ONE to FOUR, the same count as the mobile maxInput of 4.
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.ONE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.TWO));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.THREE));
            custom.add(new Region(Region.EnumShape.rectangle, Region.EnumLayout.FOUR));
        }

        public String base;
        public List<Region> custom;
    }

}
