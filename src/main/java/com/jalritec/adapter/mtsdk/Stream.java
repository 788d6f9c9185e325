/*
 * Describes one stream by id, type, label, active input, type_info and owner. It also holds the
 * views the stream appears in and a layout map from string keys to RegionNode. Both constructors
 * create an empty inViews list and an empty HashMap, so callers can add to them without checking
 * for null.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stream {
public Stream(){
    inViews = new ArrayList<>();
    layout = new HashMap<>();
}
    /**
     * Stores the six strings unchanged and does not check them for null.
     */
    public Stream(String id, String type, String label, String activeInput, String type_info, String owner){
        this.id=id;
        this.type=type;
        this.label=label;
        this.activeInput=activeInput;
        this.type_info=type_info;
        this.owner=owner;
        this.inViews = new ArrayList<>();
        this.layout = new HashMap<>();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getActiveInput() {
        return activeInput;
    }

    public String getType_info() {
        return type_info;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns the held map itself, so entries a caller puts in it stay in this stream.
     */
    public Map<String, RegionNode> getLayout() {
        return layout;
    }
    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getInViews() { return inViews; }

    public String id;
    public String type;
    public String label;
    public String activeInput;
    public String type_info;
    public String owner;

    public List<String> inViews;
    public Map<String, RegionNode> layout;





}
