/*
 * Carries a transFileId and an integer status, both set at construction.
 */
package com.gensee.cloudlive.live.doc

class DocStatusMsg(fileId: String, transFileId: String, status: Int) {
    lateinit var transFileId: String
    var status: Int = 0

    init {
        this.transFileId = transFileId
        this.status = status
    }
}
