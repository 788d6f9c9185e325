/*
 * Wraps a ResourceResult with list state for selection and upload progress, and orders entries
 * newest first by publishTime.
 */
package com.gensee.cloudlive.live.doc

import com.gensee.cloudsdk.http.bean.resource.ResourceResult

class DocInfo(result: ResourceResult?): Comparable<DocInfo>{
    var isSelected: Boolean = false
    /**
     * This is fixed at construction, so assigning result later does not change it.
     */
    var isRealInfo: Boolean = result != null
    var uploadPress: Float = 0f
    var result: ResourceResult? = result

    override fun compareTo(other: DocInfo): Int {
        val result = this.result?.publishTime
        val otherPublishTime = other.result?.publishTime
        // A later publishTime sorts first, so 200 comes before 100. If either time is missing the
        // two compare as equal, and a stable sort keeps their order.
        return if (result != null && otherPublishTime != null) {
            if (result > otherPublishTime) -1 else if (result == otherPublishTime) 0 else 1
        } else 0
    }
}
