/*
 * Holds one page of a paged user listing: the CloudUser records for that page plus the page
 * number, page size, total pages and total count, each set and read through plain accessors.
 */
package com.gensee.cloudsdk.http.bean.user;

import java.util.List;

public class UserListData {
    private int totalPages;
    private int pageNum;
    private int totalCounts;
    private int pageSize;
    /**
     * This list may be null if it was never set, and nothing here checks its size against pageSize
     * or totalCounts.
     */
    private List<CloudUser> list;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setList(List<CloudUser> list) {
        this.list = list;
    }

    public List<CloudUser> getList() {
        return list;
    }
}
