package com.gensee.cloudsdk.doc;

import android.text.TextUtils;

/**
 * 白板页: its number (from 1) and id. Two pages are the same page when their ids are equal.
 */
public class GSPage {
    private int page;
    private String id;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // The page number is ignored, and two pages with null ids are equal.
        return o instanceof GSPage && TextUtils.equals(id, ((GSPage) o).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0, and pages with equal ids hash alike.
        return id == null ? 0 : id.hashCode();
    }
}
