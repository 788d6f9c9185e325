/*
 * Builds the action menu popped up for one user in the users list. initItemDatas asks four
 * builders to append labelled click items, and only for a MANAGER-type target. onBindViewHolder
 * renders each item as a text button that dismisses the popup and then runs the item's listener.
 * Which items appear depends on whether the local user holds main control (cloudLive.mcUserId) or
 * is the anchor, and on the target's role. The actions are sent through the injected
 * IGSPerTransferAPI, and the rename action keeps its InputDiagFragment so dismissDialog can close
 * it later.
 */
package com.gensee.cloudlive.live.users

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gensee.cloudlive.BaseListPopWindow
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClPopupChatItemControlBinding
import com.gensee.cloudlive.live.doc.BaseItem
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.InputDiagFragment
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.transfer.IGSPerTransferAPI

class UserCtrlPopWindow(var perTransfer: IGSPerTransferAPI, userInfo: UserInfo, var fragment: UsersFragment) :
        BaseListPopWindow<UserInfo, BaseItem, ClPopupChatItemControlBinding>(fragment.requireContext(), userInfo) {

    /**
     * Last rename dialog shown; each rename click replaces it.
     */
    private var dialog: InputDiagFragment? = null

    override fun initItemDatas(itemDatas: MutableList<BaseItem>) {
        // Call order fixes the row order: host grant, control, share, rename. A builder whose
        // conditions fail adds no row.
        createItemGiveHostRole(itemDatas)
        createMainCtrlRight(itemDatas)
        createShowRight(itemDatas)
        createUpdateName(itemDatas)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ClPopupChatItemControlBinding {
        return ClPopupChatItemControlBinding.inflate(inflater, parent, false);
    }

    override fun onBindViewHolder(item: BaseItem, binding: ClPopupChatItemControlBinding, bean: UserInfo) {
        binding.chatDoTV.text = item.text
        binding.chatDoTV.setOnClickListener {
            // The popup closes before the item's own listener runs.
            dismiss()
            item.listener.onClick(it)
        }
    }

    override fun getPopWindowX(anchor: View, container: View): Int {
        // Shifts the popup left by its measured width less 50 px, so it opens mostly left of the
        // anchor. For example, content 300 px wide gives an x offset of -250.
        return -contentView.measuredWidth + 50
    }

    /**
     * Compares against the main-control holder recorded in cloudLive.mcUserId. A null uid matches
     * only when that id is also null.
     */
    private fun haveCtl(uid: String?): Boolean {
        return uid == CloudLiveCore.cloudLive.mcUserId
    }

    private fun haveShare(uid: String?): Boolean {
        return uid == CloudLiveCore.cloudLive.msUserId
    }

    private fun notSelf(uid: String?): Boolean {
        return uid != CloudLiveCore.getSelfUserId()
    }


    private fun createShowRight(list: MutableList<BaseItem>) {
        val target = this.target
        if (target != null && target.userType == UserType.MANAGER) {
            val manager = target.manager
            // Only the main-control holder sees this row, and never on their own entry. The !!
            // throws if the target's manager or its userId is null.
            if (haveCtl(CloudLiveCore.getSelfUserId()) && notSelf(manager?.userId!!)) {

                // The label uses the share holder at build time, while the click re-reads msUserId
                // when pressed. If the share holder changed in between, the action can differ from
                // the label.
                val text = if (haveShare(manager.userId!!)) {
                    getString(R.string.take_back_share)
                } else {
                    getString(R.string.give_share)
                }
                val listener = View.OnClickListener {
                    if (haveShare(manager.userId!!)) {
                        perTransfer.takeBackShow(null)
                    } else {
                        perTransfer.giveShow(manager.userId, null)
                    }
                }
                val item = BaseItem(text, listener)
                list.add(item)
            }

        }
    }

    private fun createMainCtrlRight(list: MutableList<BaseItem>) {
        val target = this.target
        if (target != null && target.userType == UserType.MANAGER) {
            val manager = target.manager
            // Shown to the control holder for role 8 targets only. The holder's own entry
            // qualifies too if they have role 8, and it then reads take back control.
            if (haveCtl(CloudLiveCore.getSelfUserId()) && manager?.role == 8) {
                val text = if (haveCtl(manager.userId!!)) {
                    getString(R.string.take_back_control)
                } else {
                    getString(R.string.give_control)
                }
                val listener = View.OnClickListener {
                    if (haveCtl(manager.userId!!)) {
                        perTransfer.takeBackMainControl(null)
                    } else {
                        perTransfer.giveupMainControl(manager.userId, null)
                    }

                }
                val item = BaseItem(text, listener)
                list.add(item)
            }

        }

    }

    /**
     * 主播将嘉宾设置为上课者
     */
    private fun createItemGiveHostRole(list: MutableList<BaseItem>) {
        val target = this.target
        if (target != null && target.userType == UserType.MANAGER) {
            val manager = target.manager
            // Only the anchor sees this row, and only for role 7 targets. The click first shows a
            // confirm dialog, and only its sure button calls grantGuestToHost.
            if (CloudLiveCore.cloudLive.isSelfAnchor() && manager?.role == 7) {
                list.add(BaseItem(getString(R.string.cl_user_to_host), View.OnClickListener {
                    val content = String.format(getString(R.string.cl_useranchor_jiabin_sure), manager.nickName)
                    fragment.showErrMsg("", content, fragment.resources.getColor(R.color.cl_dialog_btn_text_gray1), getString(R.string.cl_cancel), null, 0, getString(R.string.cl_sure), { _, _ ->
                        perTransfer.grantGuestToHost(manager.userId, null)
                    }, Gravity.CENTER, null, null)
                }))

            }
        }

    }

    private fun createUpdateName(list: MutableList<BaseItem>) {
        this.target?.let { t ->
            if (t.userType == UserType.MANAGER) {

                val manager = t.manager
                // Shown when the anchor views a role 7 target, or when the target is the local
                // user (cloudLive.userId).
                if ((CloudLiveCore.cloudLive.isSelfAnchor() && manager?.role == 7) || manager?.userId == CloudLiveCore.cloudLive.userId) {
                    list.add(BaseItem(getString(R.string.user_update_name), View.OnClickListener {
                        val inputDiag = object : InputDiagFragment.InputAttr() {
                            override fun invoke(inputStr: String, callback: BasicCallback<Boolean>) {
                                // A null user id is passed when renaming oneself; otherwise the
                                // target's id names whose nickname changes.
                                perTransfer.updateName(inputStr, if (manager?.userId != CloudLiveCore.cloudLive.userId) manager?.userId else null, object : BasicCallback<Boolean> {
                                    override fun onSuccess(t: Boolean?) {
                                        callback.onSuccess(t)
                                        // The result goes to the dialog callback first, then a
                                        // 3000 ms success toast is posted through runMainThread.
                                        fragment.runMainThread {
                                            GenseeToast.showToast(fragment.requireContext(), fragment.resources.getString(R.string.cl_nickname_modify_success), 3000)
                                        }

                                    }

                                    // A failure is only forwarded to the dialog callback, with no
                                    // toast here.
                                    override fun onFail(code: Int, errorMsg: String?) {
                                        callback.onFail(code, errorMsg)
                                    }

                                })
                            }
                        }
                        // Caps input at 20 characters, the same nickName limit that
                        // ThirdLiveParams.checkParamsError enforces.
                        inputDiag.maxLen = 20
                        inputDiag.title = getString(R.string.user_update_name)
                        inputDiag.message = getString(R.string.cl_new_nickname)
                        inputDiag.warnStr = getString(R.string.cl_login_input_nickname)
                        dialog = InputDiagFragment(inputDiag)
                        dialog?.show(fragment.parentFragmentManager, "InputDiagFragment")
                    }))
                }
            }
        }
    }

    fun dismissDialog() {
        // Does nothing if no rename dialog was ever opened.
        dialog?.dismiss()
    }
}
