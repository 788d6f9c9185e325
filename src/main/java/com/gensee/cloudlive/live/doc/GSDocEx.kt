/*
 * Matches a GSDoc and a Resource by comparing strId with transFileId, and maps a file suffix to an
 * icon resource.
 */
package com.gensee.cloudlive.live.doc

import android.text.TextUtils
import com.gensee.cloudlive.R
import com.gensee.cloudsdk.doc.GSDoc
import com.gensee.cloudsdk.http.bean.resource.Resource
import java.util.Locale

/**
 * An empty strId never matches, even against an empty transFileId.
 */
fun GSDoc.equalsRes(resource: Resource): Boolean {
    return strId.isNotEmpty() && strId == resource.transFileId
}

/**
 * TextUtils.isEmpty treats a null or empty transFileId the same, and both give false.
 */
fun Resource.equalsDoc(doc: GSDoc): Boolean {
    return !TextUtils.isEmpty(transFileId) && transFileId == doc.strId
}

/**
 * Suffixes are lowercased with Locale.ROOT, so "PDF" and "pdf" map alike. A null suffix becomes
 * "unknown" and, like any unlisted suffix, gets the unknown icon.
 */
fun getDocIcon(suffix: String?): Int {
    return when (suffix?.lowercase(Locale.ROOT) ?: "unknown") {
        "doc", "docx" -> R.mipmap.cl_icon_doc_word
        "ppt", "pptx" -> R.mipmap.cl_icon_doc_pdf
        "excel" -> R.mipmap.cl_icon_doc_excel
        "pdf" -> R.mipmap.cl_icon_doc_wps
        "txt" -> R.mipmap.cl_icon_doc_txt
        "png", "jpg", "jpeg", "bmp" -> R.mipmap.cl_icon_doc_img
        else -> R.mipmap.cl_icon_doc_unkown
    }
}
