package com.gensee.cloudsdk.http.bean.resource;

import java.util.List;

/**
 * 资源列表 (documents or LOD files of the webcast).
 */
public class ResourceData {
    /**
     * Null when the answer has no results field. It is not replaced by an empty list.
     */
    private List<ResourceResult> results;

    public List<ResourceResult> getResults() {
        return results;
    }
}
