/*
 * Listener for papers: publish with a share id and action name, end, and commit.
 */
package com.gensee.cloudsdk.callback;

public interface GSPaperEvent {

    void onPaperPublish(String shareId, String actionName);

    /**
     * 主持人停止试卷
     *
     * @param shareId
     */
    void onPaperEnd(String shareId);

    void onPaperCommit(String actionName);

}
