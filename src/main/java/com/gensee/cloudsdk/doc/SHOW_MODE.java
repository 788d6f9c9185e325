/*
 * Viewer display modes; value() gives the string HtmDocManager places in the mode query parameter.
 */
package com.gensee.cloudsdk.doc;

public enum SHOW_MODE {
    SHOW_MODE_PIC("pic"),
    SHOW_MODE_HTML("html"),
    SHOW_MODE_HTML_FIRST("html-first");

    private String value;

    SHOW_MODE(String showMode) {
        this.value = showMode;
    }

    public String  value(){
        return this.value;
    }

}
