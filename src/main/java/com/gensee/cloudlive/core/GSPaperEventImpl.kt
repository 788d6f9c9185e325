/*
 * Implements GSPaperEvent by logging paper publish, end and commit notifications with their ids.
 * No state is kept, so release does nothing.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSPaperEvent
import com.gensee.cloudsdk.util.GSLog

class GSPaperEventImpl : GSPaperEvent {
    private val TAG = javaClass.simpleName
    /**
     * Both ids may be null and are logged as given.
     */
    override fun onPaperPublish(paperId: String?, paperCommitId: String?) {
        GSLog.d(TAG, "onPaperPublish() called with: paperId = $paperId, paperCommitId = $paperCommitId")
    }

    override fun onPaperEnd(paperId: String?) {
        GSLog.d(TAG, "onPaperEnd() called with: paperId = $paperId")
    }

    override fun onPaperCommit(paperId: String?) {
        GSLog.d(TAG, "onPaperCommit() called with: paperId = $paperId")
    }

    fun release() {

    }
}
