/*
 * Builds a popup menu of actions for one document resource: cancel publishing, bind or unbind, and
 * delete. The base popup fills the item list through initItemDatas and then binds each item to a
 * row. Clicking a row closes the popup and then runs that item's listener. The actions go through
 * the fragment's view model or the document API, and they all report to the shared callback, which
 * shows a toast only on failure. The bind and delete builders dereference their resource with !!,
 * so they need it to be non-null.
 */
package com.gensee.cloudlive.live.doc

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gensee.cloudlive.BaseListPopWindow
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClPopupChatItemControlBinding
import com.gensee.cloudlive.utils.toastOnUI
import com.gensee.cloudsdk.http.bean.resource.ResourceResult
import com.gensee.cloudsdk.http.callback.BasicCallback

class DocCtrlPopWindow(
    var fragment: MgrDocFragment,
    var docResult: ResourceResult?
) : BaseListPopWindow<ResourceResult?, BaseItem, ClPopupChatItemControlBinding>(fragment.requireContext(), docResult) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): ClPopupChatItemControlBinding {
        return ClPopupChatItemControlBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        item: BaseItem, dataBinding: ClPopupChatItemControlBinding,
        bean: ResourceResult?
    ) {
        dataBinding.chatDoTV.text = item.text
        // Dismissing before the listener runs closes the popup before the delete action opens its
        // confirmation dialog.
        dataBinding.chatDoTV.setOnClickListener { v ->
            dismiss()
            item.listener.onClick(v)
        }
    }

    /**
     * The order of these calls sets the menu order. The delete item is built from the base class's
     * target rather than from docResult.
     */
    override fun initItemDatas(itemData: MutableList<BaseItem>) {
        createCancelPubItem(itemData)
        createBindItem(itemData)
        createDelItem(itemData, target)
    }

    /**
     * Shared result handler for every action: success does nothing, and failure casts context to
     * Activity to show the toast on the UI thread.
     */
    var callback: BasicCallback<Boolean> = object : BasicCallback<Boolean> {
        override fun onSuccess(result: Boolean?) {
        }

        override fun onFail(code: Int, msg: String?) {
            (context as Activity).toastOnUI(R.string.cl_doc_option_fail)
        }
    }

    private fun createCancelPubItem(list: MutableList<BaseItem>) {
        // The cancel-publish item appears only when isSelfShowControll is set and publish equals
        // 1; this is the only builder that can skip dereferencing docResult.
        if (CloudLiveCore.cloudLive.isSelfShowControll) {
            val result = docResult!!
            if (result.publish == 1) {
                val cancelPub = BaseItem(
                    context.getString(R.string.cl_notice_cancel_pub),
                    { _ ->
                        fragment.viewModel.unPublishDoc(result, callback)
                    })
                list.add(cancelPub)
            }
        }
    }

    private fun createBindItem(list: MutableList<BaseItem>) {
        val result = docResult!!
        // no bind option for resources with status 2 or 6
        if (result.resource.status != 2 && result.resource.status != 6) {
            // The label follows bindType. For example, bindType 1 shows cl_doc_bind, and a click
            // calls bindDoc with 2 and a one-element id list; bindType 2 shows cl_doc_bind_cancel,
            // and a click calls cancelBindDoc.
            val bindText = if (result.bindType == 2) R.string.cl_doc_bind_cancel else R.string.cl_doc_bind
            val bindItem = BaseItem(
                context.getString(bindText),
                { _ ->
                    if (result.bindType != 2) {
                        CloudLiveCore.cloudLive.docApi.bindDoc(
                            2,
                            arrayListOf(result.resource_id),
                            object : BasicCallback<Boolean> {
                                override fun onSuccess(t: Boolean?) {
                                    // Updating the shared result in place means a popup rebuilt
                                    // from the same object shows the opposite bind label without
                                    // reloading.
                                    result.bindType = 2
                                    callback.onSuccess(t)
                                }

                                override fun onFail(code: Int, msg: String?) {
                                    callback.onFail(code, msg)
                                }
                            }
                        )
                    } else {
                        CloudLiveCore.cloudLive.docApi.cancelBindDoc(result.resource_id, object : BasicCallback<Boolean> {
                            override fun onSuccess(t: Boolean?) {
                                // After unbinding, bindType is set to 1, which the bind branch
                                // treats as not bound.
                                result.bindType = 1
                                callback.onSuccess(t)
                            }

                            override fun onFail(code: Int, msg: String?) {
                                callback.onFail(code, msg)
                            }
                        })
                    }
                })
            list.add(bindItem)
        }
    }

    private fun createDelItem(list: MutableList<BaseItem>, docResult: ResourceResult?) {
        val result = docResult!!
        // Only resources whose isPublish is false get a delete option.
        if (!result.isPublish) {
            val delItem = BaseItem(
                context.getString(R.string.cl_doc_delete),
                { _ ->
                    val resources = fragment.resources
                    // Asks for confirmation first: cancel just closes the dialog, and confirm
                    // calls deleteDoc with the shared callback.
                    fragment.showErrMsg("", resources.getString(R.string.cl_doc_delete_confirm), resources.getColor(R.color.cl_doc_pub_list_showing),
                        fragment.getString(R.string.cl_cancel), { dialog, which ->
                            dialog?.dismiss()
                        }, resources.getColor(R.color.cl_noitce_item_pub_red),
                        fragment.getString(R.string.cl_delete),
                        { dialog, which ->
                            fragment.viewModel.deleteDoc(result, callback)
                        }, Gravity.CENTER, null, null)
                })
            list.add(delItem)
        }
    }

}
