/*
 * Holds a file id and whether that file is published.
 */
package com.gensee.cloudlive.live.doc

class DocPublishMsg(fileId: String, isPublish: Boolean) {
    lateinit var fileId: String
    var isPublish: Boolean = false

    init {
        this.fileId = fileId
        this.isPublish = isPublish
    }
}
