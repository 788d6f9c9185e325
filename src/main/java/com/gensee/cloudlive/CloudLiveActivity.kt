/*
 * Runs a live-session screen: the video fragment sits in its own container, while the chat,
 * document, user-list and voip fragments are paged through a ViewPager2 that LiveTabModule
 * controls. onCreate builds the views and fragments, subscribes to CLRxBus events (login result,
 * leave, reconnect, video tap, host change, moderator messages), then checks the network and sets
 * up audio routing. Audio output follows headset state: it is set once at start and re-applied
 * each time a BlueToothChangeEvent or HeadsetChangeEvent arrives. A live switch calls
 * switchLiveBefore to release the core and notify every fragment, and a LoginRespInfo with result
 * 1 later calls switchLiveAfter.
 */
package com.gensee.cloudlive

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ActivityCloudLiveBinding
import com.gensee.cloudlive.live.VPFragAdapter
import com.gensee.cloudlive.live.chat.ChatFragment
import com.gensee.cloudlive.live.chat.ChatInputBottomModule
import com.gensee.cloudlive.live.chat.ChatTopMoudle
import com.gensee.cloudlive.live.doc.DocFragment
import com.gensee.cloudlive.live.format
import com.gensee.cloudlive.live.set.CLFragmentSetting
import com.gensee.cloudlive.live.set.CLSetViewModel
import com.gensee.cloudlive.live.set.CLUISetting
import com.gensee.cloudlive.live.tabs.LiveTabModule
import com.gensee.cloudlive.live.tabs.LiveTabType
import com.gensee.cloudlive.live.users.UserType
import com.gensee.cloudlive.live.users.UsersFragment
import com.gensee.cloudlive.live.video.BluetoothBroadcastReceiver
import com.gensee.cloudlive.live.video.PhoneReceiver
import com.gensee.cloudlive.live.video.VideoFragment
import com.gensee.cloudlive.rx.BlueToothChangeEvent
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.HeadsetChangeEvent
import com.gensee.cloudlive.rx.HostChange
import com.gensee.cloudlive.rx.LiveLeaveMsg
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudlive.rx.MCMsg
import com.gensee.cloudlive.rx.ReconnectMsg
import com.gensee.cloudlive.rx.SCMsg
import com.gensee.cloudlive.rx.VideoSingleClick
import com.gensee.cloudlive.rx.VoipEvent
import com.gensee.cloudlive.rx.registerInBus
import com.gensee.cloudlive.utils.AnimationUtils
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.extension.observeOnMainThread
import com.gensee.cloudlive.utils.view.ReconnectDialog
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.util.GSLog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CloudLiveActivity : NetStatusActivity() {

    /**
     * Assigned in initAudioMode before any bus subscriber that touches it is registered, so the
     * audio handlers never see it uninitialised.
     */
    lateinit var audioManager: AudioManager

    /**
     * Both receivers stay null until initReceiver registers them, and onDestroy unregisters them.
     */
    var receiver: BroadcastReceiver? = null
    var phoneReceiver: BroadcastReceiver? = null

    lateinit var binding: ActivityCloudLiveBinding
    private var videoFragment: VideoFragment? = null
    private var chatFragment: ChatFragment? = null
    private var docFragment: DocFragment? = null
    private var usersFragment: UsersFragment? = null
    private var voipFragment: VoipFragment? = null
    private lateinit var viewPager2: ViewPager2
    /**
     * Built lazily with this activity as host; its page list is replaced wholesale by
     * updateFragmentList whenever the tabs change.
     */
    private val fragAdapter: VPFragAdapter by lazy { VPFragAdapter(this) }

    private var liveTabModule: LiveTabModule? = null
    /**
     * Pending auto-hide of the toolbar. It is cancelled when the user hides the toolbar by tapping
     * the video.
     */
    private var toolBarJob: Job? = null
    private var uiSetting: CLUISetting? = null
    private var isRestoreCameraOpen = false

    /**
     * Scoped to this activity through ViewModelProvider(this), so it survives configuration
     * changes; audioTalk decides whether the voip tab exists.
     */
    val viewModel: CLSetViewModel by lazy {
        ViewModelProvider(this).get(CLSetViewModel::class.java)
    }

    /**
     * Created on first use. It is shown on ReconnectMsg and dismissed when a login succeeds.
     */
    private val reconnectDialog: ReconnectDialog by lazy {
        ReconnectDialog(this, R.style.cl_Custom_Progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAppReceiver()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityCloudLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before initView so the launch parameters are handed to the live-switch logic before
        // any fragment exists.
        thirdLiveParamSwitch(intent)
        initView()
        // The video fragment is not a pager page; it gets its own container and stays in place
        // across tab changes.
        videoFragment = VideoFragment.newInstance("", "")
        supportFragmentManager.beginTransaction()
            .replace(R.id.videoContainerView, videoFragment!!).commit()
        suscribe()
        // Must come after initView: updateTabList rebuilds the pages with !! on every fragment,
        // which only initView creates.
        viewModel.audioTalk.observe(this, ::updateTabList)

        joinCheckNetwork()

        initAudioMode()
    }

    /**
     * Adds the voip tab only when talk is open and this user is the anchor; otherwise it removes
     * the tab and calls switchTab. The pages are rebuilt after either change, so the pager's
     * positions follow the current tab list.
     */
    private fun updateTabList(it: Boolean) {
        // 主持人开放连麦
        if (it && CloudLiveCore.isSelfAnchor()) {
            liveTabModule?.addTab(LiveTabType.VOIP, getString(R.string.cl_tab_voip))
            updateFragmentList()
        } else {
            liveTabModule?.removeTab(LiveTabType.VOIP)
            updateFragmentList()
            liveTabModule?.switchTab()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        GSLog.d(TAG, "onNewIntent() called with: intent = $intent")
        super.onNewIntent(intent)

        thirdLiveParamSwitch(intent)
    }

    /**
     * Reads the "lunachCode" extra. A missing or empty value goes through the same parser with
     * null and false, so a plain launch also resets the third-party state. onNewIntent runs this
     * again.
     */
    private fun thirdLiveParamSwitch(intent: Intent?) {
        // 接收第三方直播切换的拉流码
        val topicNo = intent?.extras?.getString("lunachCode")
        if (topicNo != null && topicNo.isNotEmpty()) {
            CloudLiveCore.liveModel.liveSwitchOp.parseThirdLiveParam(this, topicNo, true)
        } else {
            CloudLiveCore.liveModel.liveSwitchOp.parseThirdLiveParam(this, null, false)
        }
    }

    /**
     * Speakerphone is on unless a Bluetooth headset is connected. With a headset, the call
     * switches to communication mode and routes through SCO. Without one, the mode is left
     * unchanged here.
     */
    private fun initAudioMode() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isSpeakerphoneOn = !isBluetoothHeadsetConnected()
        if (isBluetoothHeadsetConnected()) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        }

        // 注册蓝牙监听
        initReceiver()
    }

    /**
     * Registers system receivers for Bluetooth, wired-headset, volume and phone-state broadcasts,
     * then reacts to the bus events that report headset changes.
     */
    private fun initReceiver() {
        // 蓝牙更新
        receiver = BluetoothBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        // Volume changes are matched by this raw action string.
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(receiver, intentFilter)

        // 电话监听
        phoneReceiver = PhoneReceiver()
        val phoneFilter = IntentFilter()
        phoneFilter.addAction("android.intent.action.PHONE_STATE")
        registerReceiver(phoneReceiver, phoneFilter)

        // eventbus订阅 蓝牙切换
        val disposable = CLRxBus.bus.ofType(BlueToothChangeEvent::class.java)
            .delay(2, TimeUnit.SECONDS)
            .subscribe {
                audioManager.isSpeakerphoneOn = !isBluetoothHeadsetConnected()
                if (isBluetoothHeadsetConnected()) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    audioManager.startBluetoothSco()
                    audioManager.isBluetoothScoOn = true
                } else {
                    audioManager.mode = AudioManager.MODE_NORMAL
                    audioManager.stopBluetoothSco()
                    audioManager.isBluetoothScoOn = false
                }
            }
        disposable.registerInBus(this)

        // eventbus订阅 耳机切换
        val disposable1 = CLRxBus.bus.ofType(HeadsetChangeEvent::class.java)
            .subscribe {
                // A wired headset turns the speaker off and uses communication mode. Unplugging it
                // turns the speaker back on and restores normal mode. SCO is not touched here.
                audioManager.isSpeakerphoneOn = !it.insert
                if (it.insert) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                } else {
                    audioManager.mode = AudioManager.MODE_NORMAL
                }
            }
        disposable1.registerInBus(this)
    }

    /**
     * Returns false when the device has no Bluetooth adapter (null) or the adapter is off.
     * Otherwise the result depends only on the HEADSET profile being STATE_CONNECTED.
     */
    fun isBluetoothHeadsetConnected(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null &&
                bluetoothAdapter.isEnabled &&
                bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) ==
                BluetoothHeadset.STATE_CONNECTED
    }

    private fun suscribe() {
        CLRxBus.bus.ofType(MCMsg::class.java).observeOnMainThread(
            this
        ) {
            // Moderator notices become a 3-second toast only while joinStatus is 1.
            if (joinStatus == 1) {
                GenseeToast.showToast(
                    this, getString(R.string.cl_msg_main_zy), 3_000
                )
            }
        }
        CLRxBus.bus.ofType(
            SCMsg::class.java
        ).observeOnMainThread(this) {
            if (joinStatus == 1) {
                GenseeToast.showToast(
                    this, getString(R.string.cl_msg_show_zy), 3_000
                )
            }
        }

        // 登录回调
        CLRxBus.bus.ofType(LoginRespInfo::class.java).observeOnMainThread(this) {
            dismissProgressDialog()

            // Result 1 means the join or switch succeeded: the reconnect dialog closes and every
            // fragment is told to resume. Any other value resets the SDK state first.
            when (it.result) {
                1 -> {
                    // 直播切换成功
                    reconnectDialog.dismiss()
                    switchLiveAfter()
                }
                else -> {
                    // 重置sdk状态
                    CloudLiveCore.liveModel.liveSwitchOp.resetBySelfExit()
                    if (CloudLiveCore.liveModel.liveSwitchOp.isJoinByThirdLiveParams()) {
                        // 使用第三方的登录参数，出现错误，就直接停止直播
                        CloudLiveCore.liveModel.liveSwitchOp.joinLiveError(this, it)
                        // Returning here skips joinLiveEnd for third-party joins, so joinLiveError
                        // alone handles the rest of that failure.
                        return@observeOnMainThread
                    } else {
                        // The error dialog's only action exits the live room; the message falls
                        // back to a default text when the server gives none.
                        showErrMsg(getString(R.string.cl_tip), it.message?:getString(R.string.cl_login_default_tip)) { dlog, _ ->
                            dlog.dismiss()
                            exit()
                        }
                    }
                }
            }

            // Reached after a success and after a non-third-party failure.
            CloudLiveCore.liveModel.liveSwitchOp.joinLiveEnd()
        }

        // 离开回调
        CLRxBus.bus.ofType(
            LiveLeaveMsg::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onLiveLeave(it.reason)
        }.registerInBus(this)

        // 重连
        CLRxBus.bus.ofType(ReconnectMsg::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Repeated ReconnectMsg events are ignored while the dialog is up, so dialogs
                // never stack.
                if (reconnectDialog.isShowing) {
                    return@subscribe
                }
                reconnectDialog.show(getString(R.string.cl_reconnect), false, null)
            }.registerInBus(this)


        // 视频单击命令
        CLRxBus.bus.ofType(VideoSingleClick::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A tap hides the toolbar when it is not GONE and drops any pending auto-hide.
                // Otherwise it shows the toolbar and hides it again after 3 seconds.
                if (binding.toolbar.visibility != View.GONE) {
                    toolBarJob?.cancel()
                    AnimationUtils.enterBottom2Up(binding.toolbar)
                } else {
                    binding.toolbar.visibility = View.VISIBLE
                    AnimationUtils.enterUp2Bottom(binding.toolbar)
                    // Launched in lifecycleScope, so the pending hide is cancelled if the activity
                    // is destroyed first.
                    toolBarJob = lifecycleScope.launch {
                        delay(3_000)
                        AnimationUtils.enterBottom2Up(binding.toolbar)
                    }
                }
            }.registerInBus(this)

        // 主持人身份变更
        CLRxBus.bus.ofType(HostChange::class.java).observeOnMainThread(this) {
            GSLog.d(TAG, "suscribe() called hostchange preSelfRole:${it.preSelfRole} toDestUser:${it.user}")
            // Two cases need action. If this user was the anchor and the new host is someone else,
            // this user was demoted, and the toast waits 1 second. If this user was a guest and
            // the new host is this user, this user was promoted.
            if (CloudLiveCore.isAnchor(it.preSelfRole) && !CloudLiveCore.isSelf(it.user.uid)) {
                selfRoleChange()
                binding.toolbar.postDelayed({
                    GenseeToast.showToast(this, getString(R.string.cl_host_to_jiabin), 3_000)
                }, 1_000)
            } else if (CloudLiveCore.isGuest(it.preSelfRole) && CloudLiveCore.isSelf(it.user.uid)) {
                selfRoleChange()
                GenseeToast.showToast(this, getString(R.string.cl_jiabin_to_host), 3_000)
            }
        }
    }

    /**
     * launchWhenResumed holds the UI rebuild until the activity is resumed. The !! on
     * audioTalk.value assumes the view model has already posted a value.
     */
    private fun selfRoleChange() {
        lifecycleScope.launchWhenResumed {
            usersFragment?.selfRoleChange()
            cancelCustomDialog()
            CloudLiveCore.liveModel.liveSwitchOp.popToLiveActivity(this@CloudLiveActivity)
            updateTabList(viewModel.audioTalk.value!!)
        }
    }

    /**
     * 通知更新tablayout的fragment
     */
    private fun updateFragmentList() {
        // Maps each tab to its fragment in tab order, so page i matches tab i. It throws if a
        // fragment is null, so it must run after initView creates them.
        liveTabModule!!.tabs.map {
            when (it.tabType) {
                LiveTabType.DOC -> docFragment!!
                LiveTabType.CHAT -> chatFragment!!
                LiveTabType.USERS -> usersFragment!!
                LiveTabType.VOIP -> voipFragment!!
            }
        }.run { fragAdapter.updateFragments(this) }
    }

    /**
     * Gates the moderator toasts in suscribe; 1 is the only value this class assigns.
     */
    var joinStatus = 1

    private fun initView() {
        viewPager2 = binding.viewpager2
        // With at most four pages, a limit of 3 keeps every page fragment alive while another tab
        // is shown. Swiping is disabled, so pages change only through tab selection.
        viewPager2.offscreenPageLimit = 3
        viewPager2.isUserInputEnabled = false
        chatFragment = ChatFragment.newInstance("", "")

        docFragment = DocFragment.newInstance("", "")
        usersFragment = UsersFragment.newInstance("", "")
        voipFragment = VoipFragment.newInstance("", "")

        viewPager2.adapter = fragAdapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                GSLog.d(TAG, "onPageSelected position:$position")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        liveTabModule = LiveTabModule(this, binding, viewPager2).apply {
            onTabSelected = {
                if (LiveTabType.CHAT == it.tag) {
                    binding.clChatBottom.visibility = View.VISIBLE
                    chatFragment?.apply {
                        if (isAdded) {
                            switchToEnd()
                        }
                    }
                } else {
                    binding.clChatBottom.visibility = View.GONE
                }
            }
        }
        // Builds the first page list from the tabs LiveTabModule starts with.
        updateFragmentList()


        // 底部聊天输入框部分
        val chatInputBottomModule = ChatInputBottomModule(this, binding)
        chatFragment?.bindChatInputBottom(chatInputBottomModule)

        // 聊天顶部模块
        val chatTopModule = ChatTopMoudle(this, binding)
        chatFragment?.bindChatTop(chatTopModule)


        // 工具栏部分
        binding.toolbar.inflateMenu(R.menu.toolbar_menu)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_setting -> {
                    showSetting()
                    true
                }
                else -> false
            }
        }

        // 更新人员列表显示
        CloudLiveCore.liveModel.userList.observe(this) { userList ->
            var userCnt = 0L
            // The TITLE row is not a person and is left out of the count. Example: six entries
            // including one TITLE show 5.
            val titleEmpty = userList.firstOrNull {
                it.userType === UserType.TITLE
            } == null
            userCnt = if (titleEmpty) userList.size.toLong() else userList.size - 1L
            liveTabModule?.updateTab(LiveTabType.USERS, getString(R.string.cl_tab_users, userCnt.format()))
        }

        // 更新voip的人数
        CLRxBus.bus.ofType(VoipEvent::class.java).observeOnMainThread(this) {
            // The voip tab label shows the size carried by the latest VoipEvent.
            liveTabModule?.updateTab(LiveTabType.VOIP, getString(R.string.cl_tab_voip_count, it.size.toLong().format()))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Superclass receivers are released first, then the two audio receivers registered in
        // initReceiver.
        unRegisterReceiver()
        unregisterReceiver(receiver)
        unregisterReceiver(phoneReceiver)
    }

    /**
     * Leaves the live room and releases the core before finishing, so the session ends even if the
     * activity outlives this call.
     */
    override fun exit() {
        CloudLiveCore.cloudLive.leave()
        CloudLiveCore.release()
        finish()
    }

    override fun onOrientationLandscape() {
        super.onOrientationLandscape()
    }

    /**
     * Reattaches the layout for portrait: the video ends at the top of the tab bar, and the
     * pager's old constraints are cleared, then pinned below the tabs and to the parent's left,
     * right and bottom. Landscape makes no layout change here.
     */
    override fun onOrientationPortrait() {
        super.onOrientationPortrait()
        binding.tabLayoutMain.visibility = View.VISIBLE
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.clconstraintlayout
        constraintSet.clone(constraintLayout)
        constraintSet.connect(R.id.videoContainerView, ConstraintSet.BOTTOM, R.id.tabLayout_main,
            ConstraintSet.TOP)
        constraintSet.clear(R.id.viewpager2)
        constraintSet.connect(R.id.viewpager2, ConstraintSet.TOP, R.id.tabLayout_main, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.viewpager2, ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(R.id.viewpager2, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.viewpager2, ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Pushes the settings fragment under the tag "set"; onBackPressed pops it through the back
     * stack.
     */
    fun showSetting() {
        UIUtils.pushPopFragment(
            this,
            CLFragmentSetting(),
            "set"
        )
    }

    override fun join() {
    }

    /**
     * A class equal to the current netStatus is ignored. Class 4 is recorded without a dialog,
     * class 5 is recorded and returns early, and any other class shows a network tip before being
     * recorded. Example: netStatus 4 and netClass 5 stores 5 with no dialog.
     */
    override fun onSwitchMobile(netClass: Int) {
        if (netClass == netStatus) {
            return
        }
        when (netClass) {
            4 -> {
            }
            5 -> {
                netStatus = netClass
                return
            }
            else -> showDialogByNet(getNetTip(netClass)) { _, _ ->
            }
        }
        netStatus = netClass
    }

    /**
     * A kick-out is ignored here. A timeout resets the video and offers an exit dialog, a normal
     * leave moves on to the next live, and a null reason matches no branch and does nothing.
     */
    fun onLiveLeave(reason: GSLiveEvent.YBLeaveReason?) {
        if (reason == GSLiveEvent.YBLeaveReason.YBLeaveReason_Kickout) {
            return
        }
        if (reason == GSLiveEvent.YBLeaveReason.YBLeaveReason_timeout) {
            videoFragment?.apply {
                if (isAdded) resetBySelfExit()
            }
            showErrMsg(
                getString(R.string.cl_tip),
                getString(R.string.cl_reconnect_failure),
                resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_exit),
                { dialog, _ ->
                    dialog.dismiss()
                    exit()
                }, null, null, null, Gravity.CENTER, null, null
            )
        } else if (reason == GSLiveEvent.YBLeaveReason.YBLeaveReason_Live_Finish) {
            // 直播结束
            videoFragment?.apply {
                if (isAdded) onLiveLeaveFinish()
            }

        } else if (reason == GSLiveEvent.YBLeaveReason.YBLeaveReason_Normal) {
            CloudLiveCore.liveModel.liveSwitchOp.switchNextLive(this)
        }
    }

    /**
     * Pops pushed fragments such as settings first. With an empty back stack, an attached video
     * fragment decides how the webcast ends; the activity is not finished here.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        videoFragment?.apply {
            if (isAdded) {
                endWebcasat()
            }
        }
    }

    /**
     * Runs only after a login result of 1, once the new session is joined.
     */
    private fun switchLiveAfter() {
        GSLog.d(TAG, "switchLiveAfter() called")
        videoFragment?.switchLiveAfter()
        chatFragment?.switchLiveAfter()
        docFragment?.switchLiveAfter()
        usersFragment?.switchLiveAfter()
        voipFragment?.switchLiveAfter()
    }

    fun switchLiveBefore() {
        GSLog.d(TAG, "switchLiveBefore() called")
        // The core is released and the model reset before the fragments are notified, so they
        // react to an already-empty session.
        CloudLiveCore.release()
        CloudLiveCore.liveModel.reset()
        videoFragment?.switchLiveBefore()
        chatFragment?.switchLiveBefore()
        docFragment?.switchLiveBefore()
        usersFragment?.switchLiveBefore()
        voipFragment?.switchLiveBefore()
    }
}
