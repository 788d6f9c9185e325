/*
 * Wraps cloudLive.paperApi for CloudLiveCore. It covers adding or updating, publishing, ending and
 * deleting papers, listing and fetching them, reading statistics and submitting a PaperParam. Each
 * call forwards its arguments unchanged and answers only via its callback.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.http.bean.paper.PaperData
import com.gensee.cloudsdk.http.bean.paper.PaperStatisticsDetail
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.paper.PaperParam

/**
 * One call covers both adding and updating, and this wrapper does not choose between them; it
 * hands the PaperData on as given.
 */
fun CloudLiveCore.addOrUpdatePaper(data: PaperData?, callback: BasicCallback<Boolean>?) {
    cloudLive.paperApi.addOrUpdatePaper(data, callback)
}

fun CloudLiveCore.publishPaper(id: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.paperApi.publishPaper(id, callback)
}

fun CloudLiveCore.deletePaper(id: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.paperApi.deletePaper(id, callback)
}

/**
 * Unlike the other paper calls, ending takes both confId and confPaperId, and neither is checked
 * for null before being passed on.
 */
fun CloudLiveCore.endPaper(confId: String?, confPaperId: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.paperApi.endPaper(confId, confPaperId, callback)
}

fun CloudLiveCore.getPaperList(callback: BasicCallback<MutableList<PaperData>>?) {
    cloudLive.paperApi.getPaperList(callback)
}

fun CloudLiveCore.getPaperStatisticData(paperId: String?, callback: BasicCallback<PaperStatisticsDetail>?) {
    cloudLive.paperApi.getPaperStatisticData(paperId, callback)
}

fun CloudLiveCore.getPaperData(paperId: String?, callback: BasicCallback<PaperData>?) {
    cloudLive.paperApi.getPaperData(paperId, callback)
}

fun CloudLiveCore.submitPaper(paper: PaperParam?, callback: BasicCallback<Boolean>?) {
    cloudLive.paperApi.submitPaper(paper, callback)
}
