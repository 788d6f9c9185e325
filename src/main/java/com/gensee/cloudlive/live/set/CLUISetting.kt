/*
 * Builds and drives the live-room settings panel: sharing the player URL, QR code saving, online
 * service, log reporting, the anchor-only toolbox, and the media and chat switches. The flow is
 * construction, then createView, then initListener. Construction registers the storage-permission
 * callback. createView stores the binding and wires clicks that mostly forward to CLSetViewModel.
 * initListener observes the view model's LiveData and writes the results back into the bound
 * views. setBinding is shared by every later step, so nothing that touches it may run before
 * createView.
 */
package com.gensee.cloudlive.live.set

import android.content.DialogInterface
import android.text.TextUtils
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClSettingLayoutBinding
import com.gensee.cloudlive.live.notice.NoticeFragment
import com.gensee.cloudlive.live.rollcall.FragmentRollcall
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.LogHelper
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.checkUnLiving
import com.gensee.cloudlive.utils.toastOnUI
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.qr.QrUtils
import com.gensee.cloudlive.utils.share.WXShare
import com.gensee.cloudlive.utils.syspermission.FragSysPermission
import com.gensee.cloudlive.version.NetManager
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtc.internal.RESOLUTION
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Holds no state of its own beyond the binding; switch states come from CLSetViewModel LiveData,
 * and live-session data is read from CloudLiveCore at click time.
 */
class CLUISetting(var fragment: BaseFragment, var viewModel: CLSetViewModel) {
    private val TAG = CLUISetting::class.java.simpleName
    /**
     * requireActivity throws if the fragment is not attached, so this class must be constructed
     * while the fragment has an activity.
     */
    var activity: FragmentActivity = fragment.requireActivity()
    private val fragSys = FragSysPermission(fragment)
    /**
     * Assigned only in createView; updateLevel, initLiveToolbox and every observer in initListener
     * read it and would throw if called first.
     */
    lateinit var setBinding: ClSettingLayoutBinding

    /**
     * The permission result is the only path into saveQrcode from the QR button. A grant saves
     * immediately, and a denial is persisted so later clicks can stop before asking again.
     */
    init {
        //写权限
        fragSys.registerSDCardWritePermission {
            if (it) {
                saveQrcode()
            } else {
                fragment.showCancelErrMsg(R.string.cl_tip, R.string.cl_package_no_read_perssmion)
                CLiveSharePreferences.putSdcardDenied(true)
            }
        }
    }

    /**
     * Wires every click handler, hides anchor-only controls for other roles, then pushes the
     * current resolution and requests the service config through bindData.
     */
    fun createView(binding: ClSettingLayoutBinding) {
        setBinding = binding
        //分享
        binding.btnShareWx.setOnClickListener {
            shareWx(true)
        }

        binding.btnSharePyq.setOnClickListener {
            shareWx(false)
        }

        //复制链接
        binding.btnCopyUrl.setOnClickListener {
            // Copies the player URL from the login response to the clipboard and confirms with a
            // toast; no check is made on the URL's content.
            GenseeUtils.putClipBoard(
                activity,
                CloudLiveCore.cloudLive.loginResponseData().player_url
            )
            activity.toastOnUI(R.string.cl_setting_copy_url_ok)
        }

        //二维码
        binding.btnQrCode.setOnClickListener {
            // Once a denial has been stored and permission is still missing, the user only sees
            // the message and no new request is made. In every other case the request runs, and
            // its result goes to the callback registered in init.
            if (!fragSys.isSDCardWritePermission()) {
                if (CLiveSharePreferences.isSdcardDenied()) {
                    fragment.showCancelErrMsg(
                        R.string.cl_tip, R.string.cl_package_no_read_perssmion
                    )
                    return@setOnClickListener
                }
            }
            fragSys.applySDCardReadWritePermission()
        }

        //在线客服
        binding.btnService.setOnClickListener {
            // The query embeds the current player URL and a role label picked by isSelfAnchor, so
            // it is rebuilt on each click.
            var url =
                "https://support.example/chat/h5/v2/index.html?sysnum=YOUR_SYSNUM&channelid=3&groupId=YOUR_GROUP_ID&params={\"source\":\"" + CloudLiveCore.cloudLive
                    .loginResponseData().player_url + "\",\"device\":\"CLA-Android\",\"role\":\"" + (if (CloudLiveCore.cloudLive
                    .isSelfAnchor()
            ) "主播" else "嘉宾") + "\"}"
            // The page is shown in ClFragmentService with the localized service title, pushed
            // under the tag "ClFragmentService".
            val frgService = ClFragmentService()
            val title = fragment.getString(R.string.cl_setting_online_service)
            frgService.titleStr = title
            frgService.url = url
            UIUtils.pushPopFragment(activity, frgService, "ClFragmentService")
        }

        //bug反馈
        binding.btnBugReport.setOnClickListener {
            // Sends the log report tagged with the current webcast id and the user's nickname.
            LogHelper().reportLog(
                fragment, CloudLiveCore.getWebcastId(), CloudLiveCore.cloudLive.data.nickName
            )
        }

        // Asks for the opposite of the shown state but does not change the view; the audioMainCtrl
        // observer sets isSelected once the view model publishes it. The video and mirror switches
        // below work the same way.
        binding.ivSwitchAudio.setOnClickListener { v ->
            var isOpen = !v.isSelected
            viewModel.audioMainCtrl(isOpen)
        }

        binding.ivSwitchVideo.setOnClickListener { v ->
            var isOpen = !v.isSelected
            viewModel.videoMainCtrl(isOpen)
        }

        binding.ivSwitchVideoMirror.setOnClickListener { v ->
            val open = !v.isSelected
            viewModel.videoRecordMirror(open)
        }

        // The chosen resolution comes back through resolutionLiveData, whose observer relabels
        // txtQuality via updateLevel.
        binding.linVideoQuality.setOnClickListener {
            UIUtils.pushPopFragment(activity, CLFragmentResolution(), "resolution")
        }

        // Does nothing while not live. Turning talk off (switch selected) needs a confirm dialog,
        // whose confirm button sends audioTalkOpen(false); turning it on needs no confirmation.
        binding.ivSwitchAudioTalk.setOnClickListener { v ->
            if (fragment.requireActivity().checkUnLiving()) {
                return@setOnClickListener
            }
            if (v.isSelected) {
                (fragment.requireActivity() as BaseActivity).showErrMsg("",
                    (fragment.requireActivity() as BaseActivity).getString(R.string.cl_text_close_voip),
                    (fragment.requireActivity() as BaseActivity).resources.getColor(R.color.cl_dialog_btn_text2),
                    (fragment.requireActivity() as BaseActivity).getString(R.string.cl_cancel),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    },
                    (fragment.requireActivity() as BaseActivity).resources.getColor(R.color.cl_chat_delete),
                    (fragment.requireActivity() as BaseActivity).getString(R.string.cl_text_close),
                    { dialog: DialogInterface, which: Int ->
                        viewModel.audioTalkOpen(
                            v.isSelected.not()
                        )
                        dialog.dismiss()
                    },
                    Gravity.CENTER,
                    null,
                    null)
            } else {
                viewModel.audioTalkOpen(!v.isSelected)
            }
        }

        // Unlike the audio and video switches, this one and the guest-audience switch flip
        // isSelected at once and are then set again by their observers.
        binding.ivSwitchChatUnable.setOnClickListener { v ->
            val open = !v.isSelected
            v.isSelected = open
            viewModel.chatUnble(open)
        }

        binding.ivSwitchAudForGuest.setOnClickListener { v ->
            val open = !v.isSelected
            v.isSelected = open
            viewModel.guestShowAudienceList(open)
        }

        //聊天过滤
        binding.linChatFilter.setOnClickListener {
            UIUtils.pushPopFragment(activity, CLFragmentFilter(), "chatfilter")
        }
        // Only the anchor gets the toolbox and the audio, video, talk, chat and guest-audience
        // rows; for other roles those rows are set to gone.
        if (CloudLiveCore.cloudLive.isSelfAnchor()) {
            initLiveToolbox()
        } else {
            gone(binding.txtTool)
            gone(binding.linBox)
            gone(binding.divider1)
            gone(binding.txtAudioSetting)
            gone(binding.linSwitchAudio)
            gone(binding.divider2)
            gone(binding.linSwitchVideo)
            gone(binding.linSwitchAudioTalk)
            gone(binding.linSwitchChatUnable)
            gone(binding.linSwitchAudForGuest)
        }

        // Must run after the listeners above are set, since it may trigger getConfiger, whose
        // result toggles btnService.
        bindData()
    }

    /**
     * isWx picks between the two share targets passed to WXShare. Config values are read only when
     * watch-address sharing is on, and empty fields fall back to defaults. A cover image is
     * downloaded before sharing; without one, the share goes out with a null stream and an empty
     * name.
     */
    private fun shareWx(isWx: Boolean) {
        val wxShare = WXShare()
        val loginResponseData = CloudLiveCore.cloudLive.loginResponseData()
        var shareTitle: String? = null
        var shareDesc: String? = null
        var shareImgUrl: String? = null
        // With sharing off, all three values stay null, so the title becomes the room title and
        // the description becomes the default string.
        if (CloudLiveCore.cloudLive.liveSettingInfo.is_watch_address_sharing) {
            val config = CloudLiveCore.liveEventImpl.config
            if (config != null) {
                // A custom title is used only when weixinShareTitleType is 1, and a custom cover
                // only when weixinShareConverType is 1; the description is taken whenever config
                // exists.
                shareTitle =
                    if (config.weixinShareTitleType == 1) config.weixinShareTitle else null
            }
            if (config != null) {
                shareDesc = config.weixinShareDesc
            }
            shareImgUrl =
                if (config != null && config.weixinShareConverType == 1) config.weixinShareConver else null
        }

        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = loginResponseData.title
        }

        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = fragment.getString(R.string.cl_setting_share_desc_def)
        }

        if (TextUtils.isEmpty(shareImgUrl)) {
            wxShare.shareWX(
                activity,
                shareTitle,
                shareDesc,
                loginResponseData.player_url,
                isWx,
                null,
                ""
            )
        } else {
            // Fixed copies of the chosen title and description, used by both callbacks.
            val finalTitle = shareTitle
            val finalShareDesc = shareDesc
            // Either callback still shares, so a failed download only drops the image.
            NetManager.getIns().getInputStream(shareImgUrl!!, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    GSLog.d(TAG, "shareWx onFailure $shareImgUrl ${e.message}")
                    wxShare.shareWX(
                        activity,
                        finalTitle,
                        finalShareDesc,
                        loginResponseData.player_url,
                        isWx,
                        null,
                        ""
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    GSLog.d(TAG, "shareWx onResponse $shareImgUrl")
                    val name: String? = shareImgUrl?.split("/")?.last()
                    wxShare.shareWX(
                        activity,
                        finalTitle,
                        finalShareDesc,
                        loginResponseData.player_url,
                        isWx,
                        response.body()?.byteStream(),
                        name
                    )
                }
            })
        }
    }

    /**
     * One toolbox entry: icon must be the id of a StateListDrawable, since initLiveToolbox casts
     * it; event is attached as the entry's click listener.
     */
    class ToolItem {
        var icon: Int = 0
        var name: String = ""
        var event: View.OnClickListener? = null
    }

    /**
     * Entries appear in list order, rollcall then notice, each as a text view with its icon drawn
     * above the label.
     */
    private fun initLiveToolbox() {
        var structList: ArrayList<ToolItem> = ArrayList<ToolItem>()
        createItemRollcall(structList)
        createItemNotice(structList)

        val lin: ViewGroup? = setBinding.linBox
        // Clearing first means a repeated call rebuilds the toolbox instead of appending duplicate
        // entries.
        setBinding.linBox.removeAllViews()
        val resource = lin!!.context.resources
        for (i in 0 until structList.size) {
            val command = AppCompatTextView(activity)
            val item = structList.get(i)
            command.setOnClickListener(item.event)
            command.text = item.name
            command.gravity = Gravity.CENTER_HORIZONTAL
            command.textSize = 13f
            command.setTextColor(resource.getColor(R.color.cl_white))
            // A drawable of another type makes the cast fail. setBounds to the intrinsic size is
            // needed because setCompoundDrawables does not size the drawable itself.
            val stateListDrawable =
                activity.getDrawable(item.icon) as StateListDrawable?
            stateListDrawable!!.setBounds(
                0,
                0,
                stateListDrawable.intrinsicWidth,
                stateListDrawable.intrinsicHeight
            )
            command.setCompoundDrawables(null, stateListDrawable, null, null)
            command.setCompoundDrawablePadding(5)

            val params = LinearLayoutCompat.LayoutParams(
                resource.getDimension(R.dimen.cl_setting_button_width).toInt(),
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            // Pixel margins: top and bottom 15, right 30, left 0.
            params.setMargins(0, 50 - 35, 80 - 50, 50 - 35)
            setBinding.linBox.addView(command, params)
        }
    }

    private fun createItemRollcall(list: ArrayList<ToolItem>) {
        val item = ToolItem()
        item.icon = R.drawable.cl_selector_set_fun_notice
        item.name = activity.getString(R.string.cl_setting_rollcall)
        // Blocked while not live. A rollcall within 60000 ms of lastRollCallTime shows the limit
        // dialog: with the last one at t, a click at t+45 s is refused and one at t+61 s opens
        // FragmentRollcall. The item name serves as both title and fragment tag.
        item.event = View.OnClickListener {
            if (fragment.requireActivity().checkUnLiving()) {
                return@OnClickListener
            }
            //判断点名间隔
            if (System.currentTimeMillis() - CloudLiveCore.liveModel.lastRollCallTime < 60000) { //60秒
                (activity as BaseActivity).showCancelErrMsg(
                    activity.getString(R.string.cl_tip),
                    activity.getString(R.string.cl_text_rollcall_limit)
                )
            } else {
                UIUtils.pushPopFragment(activity, FragmentRollcall().also {
                    it.titleStr = item.name
                }, item.name)
            }
        }
        list.add(item)
    }

    private fun createItemNotice(list: ArrayList<ToolItem>) {
        val item = ToolItem()
        item.icon = R.drawable.cl_selector_set_fun_rollcall
        item.name = activity.getString(R.string.cl_setting_notice)
        // Same not-live guard as rollcall, but with no interval limit; opens NoticeFragment titled
        // and tagged with the item name.
        item.event = View.OnClickListener {
            if (fragment.requireActivity().checkUnLiving()) {
                return@OnClickListener
            }
            UIUtils.pushPopFragment(activity, NoticeFragment().also {
                    it.titleStr = item.name
                }, item.name)
        }
        list.add(item)
    }

    /**
     * Applies an already-known resolution at once; the observer covers later changes.
     */
    private fun bindData() {
        val resolution = viewModel.resolutionLiveData.value
        if (resolution != null) {
            updateLevel(resolution)
        }
        viewModel.getConfiger()
    }

    /**
     * Each observer copies one LiveData value into a view's selected or enabled state, making the
     * view model the source of truth for switch appearance.
     */
    fun initListener(viewModel: CLSetViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.audioMainCtrl.observe(lifecycleOwner, { aBoolean ->
            setBinding.ivSwitchAudio.isSelected = aBoolean
        })
        viewModel.videoMainCtrl.observe(lifecycleOwner, { aBoolean ->
            setBinding.ivSwitchVideo.isSelected = aBoolean
        })
        viewModel.resolutionLiveData.observe(lifecycleOwner, { resolution ->
            updateLevel(resolution)
        })
        viewModel.audioTalk.observe(lifecycleOwner, { aBoolean ->
            setBinding.ivSwitchAudioTalk.isSelected = aBoolean
        })
        viewModel.chatUnable.observe(lifecycleOwner, { aBoolean ->
            setBinding.ivSwitchChatUnable.isSelected = aBoolean
        })
        viewModel.guestShowAudience.observe(lifecycleOwner, { aBoolean ->
            GSLog.d(TAG, "initListener observe guestShowAudience $aBoolean")
            setBinding.ivSwitchAudForGuest.isSelected = aBoolean
        })
        viewModel.videoMirror.observe(lifecycleOwner, { aBoolean ->
            setBinding.ivSwitchVideoMirror.isSelected = aBoolean
        })
        // A null config leaves btnService as it is; otherwise is_customer_service decides its
        // visibility.
        viewModel.cloudConfiger.observe(lifecycleOwner, { cloudConfiger -> //是否有在线客服
            cloudConfiger?.let {
                setVisible(setBinding.btnService, it.is_customer_service)
            }
        })
        // Without main-control rights, the audio and video switches and their labels are disabled
        // but keep their selected state.
        viewModel.mainCtrlRight.observe(lifecycleOwner, { aBoolean ->
            setBinding.txtAudioCtrl.isEnabled = aBoolean
            setBinding.ivSwitchAudio.isEnabled = aBoolean
            setBinding.txtVideoCtrl.isEnabled = aBoolean
            setBinding.ivSwitchVideo.isEnabled = aBoolean
        })
    }

    /**
     * Only WH_640_360 shows the normal-quality label; every other RESOLUTION value, present or
     * future, shows the high label.
     */
    fun updateLevel(resolution: RESOLUTION) {
        var name: Int = R.string.cl_setting_video_quality_hi
        when (resolution) {
            RESOLUTION.WH_640_360 -> {
                name = R.string.cl_setting_video_quality_nor
            }
            else -> {
            }
        }
        setBinding.txtQuality.setText(name)
    }

    /**
     * Runs only from the granted-permission callback. It encodes the player URL, passing 100 as
     * the size, and saves the image; a null bitmap or a failed save both end with the failure
     * toast.
     */
    fun saveQrcode() {
        val zowingQRCodeProcessor = QrUtils()
        val qrcodeBmp = zowingQRCodeProcessor.encodeAsBitmap(
            CloudLiveCore.cloudLive.loginResponseData().player_url, 100
        )
        var result = false
        if (qrcodeBmp != null) {
            result = GenseeUtils.saveImage(activity, qrcodeBmp, "", "")
        }
        if (result) {
            activity.toastOnUI(R.string.cl_setting_qrcode_save_ok)
        } else {
            activity.toastOnUI(R.string.cl_setting_qrcode_save_fail)
        }
    }

}
