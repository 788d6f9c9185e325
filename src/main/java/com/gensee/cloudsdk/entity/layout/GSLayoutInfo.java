package com.gensee.cloudsdk.entity.layout;

/**
 * 布局: the layout as the server keeps it (a JSON string) and its parsed "layout" content.
 */
public class GSLayoutInfo {
    /**
     * The raw form. layoutContent is set separately, so the two are not kept in step here.
     */
    private String layoutJson;
    private GSLayoutContent layoutContent;

    public String getLayoutJson() {
        return layoutJson;
    }

    public void setLayoutContent(GSLayoutContent layoutContent) {
        this.layoutContent = layoutContent;
    }
}
