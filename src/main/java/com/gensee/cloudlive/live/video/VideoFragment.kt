/*
 * Runs the live-room video screen: it shows the live stream, publishes the local camera and
 * microphone, and drives the broadcast controls, recording, elapsed-time clock and exit flow.
 * Startup order is onCreateView (subscribe to the live stream), onViewCreated (wire listeners,
 * register the permission launcher, request permissions), then the launcher result (publish), then
 * the publish-success callback (post mic and camera status). Most UI state comes from observers on
 * the shared LiveViewModel and the activity-scoped CLSetViewModel. Subscription failures and
 * record requests are retried under counters, and a coroutine job ticks the on-screen broadcast
 * clock. A single tap on the root toggles a full-screen mode that hides the overlay views.
 */
package com.gensee.cloudlive.live.video

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.CloudLiveActivity
import com.gensee.cloudlive.CloudLiveResultActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.LiveViewModel
import com.gensee.cloudlive.core.publishCanmera
import com.gensee.cloudlive.core.setAspectRatio
import com.gensee.cloudlive.core.setMirror
import com.gensee.cloudlive.core.setStreamChannelOptions
import com.gensee.cloudlive.core.setStreamRender
import com.gensee.cloudlive.core.setStreamResolution
import com.gensee.cloudlive.core.startCapture
import com.gensee.cloudlive.core.subscribeLiveVideo
import com.gensee.cloudlive.core.unPublishLocal
import com.gensee.cloudlive.databinding.FragmentVideoBinding
import com.gensee.cloudlive.live.GiftFragment
import com.gensee.cloudlive.live.OnCameraPublishCallback
import com.gensee.cloudlive.live.praiseFormat
import com.gensee.cloudlive.live.set.CLFragmentSetting
import com.gensee.cloudlive.live.set.CLSetViewModel
import com.gensee.cloudlive.live.third.LiveSwitchOp
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.SubscribeFailed
import com.gensee.cloudlive.rx.SubscribeSuccess
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.invisible
import com.gensee.cloudlive.utils.extension.observeOnMainThread
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.livelog.LiveLogDes
import com.gensee.cloudsdk.livelog.LiveLogManager
import com.gensee.cloudsdk.stream.YBStreamType
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtc.bean.ChannelMediaOptions
import com.calvovex.rtc.internal.RESOLUTION
import com.calvovex.rtc.internal.VideoSourceType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.webrtc.SurfaceViewRenderer

/**
 * Fragment holding the stream renderer and overlay controls; it listens to touches on its own root
 * view to detect single taps.
 */
class VideoFragment : BaseFragment(), View.OnTouchListener {

    /**
     * Filled from the arguments bundle in onCreate.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView, so any method reading it before then throws.
     */
    lateinit var binding: FragmentVideoBinding
    /**
     * Taken from CloudLiveCore rather than from a fragment provider, so its state outlives this
     * fragment.
     */
    val viewModel: LiveViewModel = CloudLiveCore.liveModel
    /**
     * Activity-scoped, so the settings fragment pushed from ivMore changes the same videoMainCtrl
     * and audioMainCtrl values observed here.
     */
    val clSetViewModel: CLSetViewModel by activityViewModels()
    /**
     * Clock coroutine started by startTiming; cancelled before each restart and in
     * switchLiveBefore.
     */
    private var timeJob: Job? = null
    /**
     * Upper bound on tryRecordCount before requestRecord stops retrying.
     */
    private val TRY_RECORD_COUNT: Int = 5
    private val liveSwitchOp: LiveSwitchOp by lazy { LiveSwitchOp() }
    /**
     * Set in onViewCreated; while null, publishLocal requests nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Subscription retries since the last success; the SubscribeFailed handler shows the exit
     * dialog once it reaches 5.
     */
    var subScribeRepeat = 0
    /**
     * Pending retry job, cancelled on success or when the stream turns out to be subscribed
     * already.
     */
    var subScribeJob: Job? = null

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VideoFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VideoFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Stops the clock so the old room's elapsed time stops updating during the switch.
     */
    override fun switchLiveBefore() {
        super.switchLiveBefore()
        timeJob?.cancel()
    }

    /**
     * Rebuilds the view for the new room once the fragment is at least STARTED, because
     * launchWhenStarted suspends the block until then.
     */
    override fun switchLiveAfter() {
        super.switchLiveAfter()
        lifecycleScope.launchWhenStarted {
            initView()
            initData()
            GSLog.d(
                TAG,
                "switchLiveAfter() called isSwitchLive:${CloudLiveCore.liveModel.liveSwitchOp.isSwitchLive()}"
            )
            // Publishing and resubscribing happen only when the switch op reports a live switch;
            // otherwise only the title, counters and control visibility are refreshed.
            if (CloudLiveCore.liveModel.liveSwitchOp.isSwitchLive()) {
                publishLocal()
                subscribeStream(binding.surfaceViewRender)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentVideoBinding.inflate(layoutInflater)
        // The root view consumes touches and feeds them to the gesture detector for the
        // full-screen toggle.
        binding.root.setOnTouchListener(this)
        // Subscribes before the view is returned, so the renderer is bound to the live stream as
        // early as possible.
        subscribeStream(binding.surfaceViewRender)
        return binding.root
    }

    /**
     * Views and observers are set up before the permission launcher is registered, and
     * publishLocal runs last, because its result callback depends on that launcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewListener()
        initData()
        // Result callback: each granted permission turns on publishing of that track, and merging
        // is turned on only when the user is the anchor.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            var cameraPermissionGrant = false
            var permission_grant = false
            // The map holds only the two permissions requested in publishLocal; a key that is
            // missing leaves its option and flag untouched.
            it.entries.forEach {
                if (it.key == Manifest.permission.RECORD_AUDIO) {
                    permission_grant = it.value
                    CloudLiveCore.streamEventImpl.localStreamConfiguration.option.publishAudio =
                        permission_grant
                    CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeAudio =
                        CloudLiveCore.isSelfAnchor()
                }
                if (it.key == Manifest.permission.CAMERA) {
                    cameraPermissionGrant = it.value
                    CloudLiveCore.streamEventImpl.localStreamConfiguration.option.publishVideo =
                        cameraPermissionGrant
                    CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeVideo =
                        CloudLiveCore.isSelfAnchor()
                }
            }
            updateMicViewVisible()
            updateSwitchCameraVisible()
            // One granted permission is enough to publish; when both are denied, a dialog explains
            // why and offers the app's system settings page.
            if (cameraPermissionGrant || permission_grant) {
                CloudLiveCore.publishCanmera()
            } else {
                showErrMsg(
                    getString(R.string.cl_no_permission_desc),
                    getString(R.string.cl_no_permission),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_sure),
                    { dialog, which ->
                        dialog.dismiss()
                        // Opens this package's app-details settings screen so the user can grant
                        // the permissions by hand.
                        val mIntent = Intent()
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", context?.packageName, null)
                        mIntent.data = uri
                        startActivity(mIntent)
                    }, null, null, null, Gravity.CENTER, null, null,
                )
            }

        }
        // Starts the permission request; actual publishing waits for the launcher result above.
        publishLocal()
        // Registered on the shared stream event object, so a later fragment instance replaces this
        // one.
        CloudLiveCore.streamEventImpl.onCameraPublishCallback = object :
            OnCameraPublishCallback {
            override fun onCameraPublishSuccess(channelID: String?) {
                // After a publish succeeds, the local preview is mirrored and set to a 16:9 aspect
                // ratio.
                CloudLiveCore.setMirror(1, true)
                CloudLiveCore.setAspectRatio(16, 9)
                GSLog.d(
                    TAG,
                    "onCameraPublishSuccess() setAspectRatio called with: 16:9"
                )
                // Status is posted only for granted permissions, so a denied device keeps a null
                // status and the update methods hide its button; postValue can be called from any
                // thread.
                if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    viewModel.micStatus.postValue(CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeAudio)
                }
                if (hasPermission(Manifest.permission.CAMERA)) {
                    viewModel.cameraStatus.postValue(CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeVideo)
                }
            }

            override fun onCameraPublishFailure(errorCode: String?, errorMessage: String?) {
            }
        }


    }

    /**
     * Asks for the microphone and camera permissions, but only after login; nothing is published
     * here directly.
     */
    private fun publishLocal() {
        if (!CloudLiveCore.cloudLive.isLogin) {
            GSLog.d(TAG, "publishLocal() called return islogin:${CloudLiveCore.cloudLive.isLogin}")
            return
        }
        // Throws if the fragment is detached, so no request is made from a detached fragment.
        requireActivity()
        resultLauncher?.launch(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        )
    }

    /**
     * Loads the praise count; gift data is fetched only for an anchor with rewards enabled.
     */
    private fun initData() {
        viewModel.getPraiseCount()
        if (CloudLiveCore.isSelfAnchor() && CloudLiveCore.cloudLive.liveSettingInfo.is_reward)
            viewModel.getGift()
    }


    /**
     * The title falls back to an empty string when no login data exists.
     */
    private fun initView() {
        binding.tvWebcastTitle.text = if (CloudLiveCore.cloudLive.loginResponseData() != null)
            CloudLiveCore.cloudLive.loginResponseData().title
        else ""
        updateView()

    }

    /**
     * Reapplies the role-based control rules; it is called on init and on every powerChange event.
     */
    private fun updateView() {
        updateStartWebcastVisible()
        binding.tvRecord.isEnabled =
            CloudLiveCore.cloudLive.isSelfMainControll
        // Time label: hidden for a guest, shown for an anchor, left as it is for any other role.
        if (CloudLiveCore.isSelfGuest()) {
            binding.tvWebcastTime.gone()
        } else if (CloudLiveCore.isSelfAnchor()) {
            binding.tvWebcastTime.visible()
        }
        binding.tvGift.setVisible(CloudLiveCore.isSelfAnchor() && CloudLiveCore.cloudLive.liveSettingInfo.is_reward)
        binding.tvPraise.setVisible(CloudLiveCore.cloudLive.liveSettingInfo.isIs_like)
    }

    private fun initViewListener() {
        // The camera toggle does nothing until a camera status exists; it passes the current video
        // main-control flag, which must hold a value by then.
        binding.ivCamera.setOnClickListener {
            if (viewModel.cameraStatus.value != null)
                viewModel.switchCamera(clSetViewModel.videoMainCtrl.value!!)
        }

        binding.ivMic.setOnClickListener {
            if (viewModel.micStatus.value != null)
                viewModel.switchMic(clSetViewModel.audioMainCtrl.value!!)
        }

        binding.ivSwitchCamera.setOnClickListener {
            if (viewModel.cameraStatus.value != null)
                viewModel.turnCamera()
        }

        // Starts the broadcast through the view model and also logs the tap to the live log
        // uploader.
        binding.tvStartWebcast.setOnClickListener {
            viewModel.startWebcast()
            GSLog.d(TAG, "tvStartWebcast onClick")
            LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelInfo(0,"tvStartWebcast onClick"))
        }

        binding.ivEndWebcast.setOnClickListener {
            endWebcasat()
        }

        // Adds the gift panel into the otherPopFragment container on the back stack, so the back
        // key removes it.
        binding.tvGift.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            transaction.add(
                R.id.otherPopFragment,
                GiftFragment::class.java,
                null,
                "GiftFragment"
            )
            // Commits even after state is saved, so no exception is thrown but the transaction may
            // be lost on restore.
            transaction.commitAllowingStateLoss()
        }

        binding.ivMore.setOnClickListener {
            UIUtils.pushPopFragment(requireActivity(), CLFragmentSetting(), "setting")
        }

        // A true status starts camera capture and a false one stops it; a null status changes
        // nothing, not even button visibility.
        viewModel.cameraStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                it.run {
                    if (this) {
                        CloudLiveCore.cloudLive.streamApi.startCapture(VideoSourceType.CAMERA)
                        binding.ivCamera.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.cl_selector_camera_on
                            )
                        )
                    } else {
                        CloudLiveCore.cloudLive.streamApi.stopCapture(VideoSourceType.CAMERA)
                        binding.ivCamera.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.cl_selector_camera_off
                            )
                        )
                    }
                }
                updateSwitchCameraVisible()
            }
        }
        viewModel.micStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                it.run {
                    if (this) {
                        binding.ivMic.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.cl_selector_mic_on
                            )
                        )
                    } else {
                        binding.ivMic.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.cl_selector_mic_off
                            )
                        )
                    }
                }
            }
            // Runs for null too, so a cleared mic status hides the mic button.
            updateMicViewVisible()
        }
        // A change of role or control rights refreshes every visibility rule at once.
        viewModel.powerChange.observe(viewLifecycleOwner, Observer {
            updateMicViewVisible()
            updateSwitchCameraVisible()
            updateView()

        })
        viewModel.recordStatus.observe(viewLifecycleOwner, Observer {
            // Guests skip this because, for them, tvRecord shows the live state set in the
            // liveStatus observer.
            if (CloudLiveCore.isSelfGuest()) {
                return@Observer
            }
            if (it == GSLiveEvent.CtrlStatus.START) {
                binding.tvRecord.text = getString(R.string.recording)
                binding.tvRecord.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.cl_shape_bg_red_stoke_button
                )
                binding.tvRecord.setTextColor(Color.parseColor("#F56D6A"))
            } else {
                binding.tvRecord.text = getString(R.string.not_record)
                binding.tvRecord.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.cl_shape_stoke_white_radius_3
                )
                binding.tvRecord.setTextColor(Color.parseColor("#F9F9F9"))
            }
        })


        // Live status: 0 changes nothing, 1 marks a guest as ready, 2 means live; any other value
        // is ignored.
        viewModel.liveStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {}
                1 -> {
                    if (CloudLiveCore.isSelfGuest()) {
                        binding.tvRecord.text = getString(R.string.cl_text_live_ready)
                        binding.tvRecord.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.cl_shape_stoke_white_radius_3
                        )
                        binding.tvRecord.setTextColor(Color.parseColor("#F9F9F9"))
                    }
                }
                // On going live, auto-recording is tried, the start button is hidden, and the role
                // decides between the guest label and the anchor clock.
                2 -> {
                    processRecord()
                    updateStartWebcastVisible()
                    if (CloudLiveCore.isSelfGuest()) {
                        binding.tvRecord.text = getString(R.string.cl_text_liveing)
                        binding.tvRecord.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.cl_shape_stoke_yellow_radius_3
                        )
                        binding.tvRecord.setTextColor(Color.parseColor("#FF8E28"))
                    } else if (CloudLiveCore.isSelfAnchor()) {
                        // confStartTime is used in seconds, matching the millisecond clock divided
                        // by 1000; without it the clock starts from 00:00:00.
                        if (CloudLiveCore.cloudLive.loginResponseData().confStartTime > 0) {
                            startTiming(CloudLiveCore.cloudLive.loginResponseData().confStartTime)
                        } else {
                            startTiming(System.currentTimeMillis() / 1000)
                        }
                    }
                }
            }
        })

        viewModel.praiseCount.observe(viewLifecycleOwner, Observer {
            // The counter is shown in the praiseFormat form of the value converted to Long.
            binding.tvPraise.text = it.toLong().praiseFormat()
        })

        clSetViewModel.videoMainCtrl.observe(viewLifecycleOwner, Observer {
            updateSwitchCameraVisible()
        })
        clSetViewModel.audioMainCtrl.observe(viewLifecycleOwner, Observer {
            updateMicViewVisible()
        })

        // The label is computed by getGiftAmount, not from the emitted value.
        viewModel.gift.observe(viewLifecycleOwner, Observer {
            binding.tvGift.text = getString(R.string.cl_text_rmb, viewModel.getGiftAmount())
        })


        // Retries the live stream subscription whenever the bus reports a failure.
        val observable = CLRxBus.bus.ofType(
            SubscribeFailed::class.java
        )
        observeOnMainThread(observable, this@VideoFragment) {
            // Error code 40012 or the message that the remote stream is already subscribed ends
            // the retrying instead of counting as a failure.
            if (it.errorCode == "40012" || it.errorMessage == "Remote stream has been subscribed.") {
                subScribeJob?.cancel()
                dismissProgressDialog()
                return@observeOnMainThread
            }
            // With the counter starting at 0, five retries run before this dialog appears; its
            // only action exits the activity.
            if (subScribeRepeat >= 5) {
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelError(-1,"subScribeRepeat max 5,so exit"))
                showErrMsg(
                    getString(R.string.cl_tip),
                    getString(R.string.cl_subscribe_fail),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_exit),
                    { dialog, which ->
                        dialog.dismiss()
                        if (requireActivity() is CloudLiveActivity) {
                            (requireActivity() as CloudLiveActivity).exit()
                        }
                    }, null, null, null, Gravity.CENTER, null, null,
                )
                return@observeOnMainThread
            }
            // The counter is bumped off the main thread, but subscribeStream runs on Main because
            // it touches the renderer view.
            subScribeJob = launch(Dispatchers.IO) {
                // Count the attempt and subscribe the live stream again
                subScribeRepeat++
                withContext(Dispatchers.Main) {
                    subscribeStream(binding.surfaceViewRender)
                }
            }


        }

        val observable1 = CLRxBus.bus.ofType(
            SubscribeSuccess::class.java
        )
        // On success the remote stream is drawn into the same renderer, and any pending retry and
        // progress dialog are cleared.
        observeOnMainThread(observable1, this@VideoFragment) {
            // Reset to 1, not 0, so after a success four more failed retries are allowed before
            // the exit dialog.
            subScribeRepeat = 1
            it.remoteStream.attach(binding.surfaceViewRender)
            subScribeJob?.cancel()
            dismissProgressDialog()
        }
    }

    /**
     * Counts record attempts; the first attempt sets it to 1, which also blocks processRecord from
     * starting a second round.
     */
    internal var tryRecordCount = 0

    /**
     * Starts recording once for a main-controlling anchor when the live state becomes 2; it skips
     * this when there is no login data, when auto-recording is on, when a recording is already
     * running, or when a round was tried before.
     */
    private fun processRecord() {
        if (CloudLiveCore.cloudLive.loginResponseData() == null) {
            GSLog.d(TAG, "processRecord() return because data is null")
            return
        }
        CloudLiveCore.cloudLive.loginResponseData()?.run {
            // An autoRecording value of 1 makes recording start without a request from here.
            if (autoRecording == 1) {
                GSLog.d(TAG, "processRecord() return because autoRecording start")
                return
            }
        }
        if (viewModel.recordStatus.value == GSLiveEvent.CtrlStatus.START) {
            GSLog.d(TAG, "processRecord() return because recording start")
            return
        }
        if (tryRecordCount >= 1) {
            GSLog.d(TAG, "processRecord() return because have try record before")
            return
        }
        // Shows the starting label before the request; the record observer replaces it when the
        // status changes.
        if (CloudLiveCore.cloudLive.isSelfAnchor && CloudLiveCore.cloudLive.isSelfMainControll && CloudLiveCore.cloudLive.liveStatus == 2) {
            binding.tvRecord.text = getString(R.string.begining)
            tryRecordCount++
            requestRecord()
        }
    }

    /**
     * Requests recording and retries on failure. Trace: processRecord sets the count to 1;
     * failures then raise it to 2, 3, 4 and 5, each causing a retry; the fifth failure raises it
     * to 6, which is over TRY_RECORD_COUNT, so there are five requests in all.
     */
    fun requestRecord() {
        viewModel!!.record(object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {}
            override fun onFail(code: Int, errorMsg: String?) {
                tryRecordCount++
                if (tryRecordCount > TRY_RECORD_COUNT) {
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelError(-1,"tryRecordCount max 5,so record start failure!"))
                    GSLog.d(
                        TAG,
                        "onFail() called with: code = $code, errorMsg = $errorMsg try record end"
                    )
                } else {
                    // The retry is started in a new lifecycle-scoped coroutine with no delay, and
                    // it is dropped if the fragment is destroyed first.
                    lifecycleScope.launch {
                        // Ask for the recording again
                        requestRecord()
                    }
                }

            }
        })
    }

    /**
     * The start button shows only for the main controller while the live state is 0 or 1.
     */
    private fun updateStartWebcastVisible() {
        if (CloudLiveCore.cloudLive.isSelfMainControll && (CloudLiveCore.cloudLive.liveStatus == 1 || CloudLiveCore.cloudLive.liveStatus == 0)) {
            binding.tvStartWebcast.visible()
        } else {
            binding.tvStartWebcast.gone()
        }
    }

    /**
     * With no camera status, both camera buttons are hidden, which matches the state before
     * publishing succeeds or after the camera permission is denied.
     */
    private fun updateSwitchCameraVisible() {
        Log.d(TAG, "updateSwitchCameraVisible: ${viewModel.cameraStatus.value.toString()}")
        if (viewModel.cameraStatus.value == null) {
            binding.ivSwitchCamera.invisible()
            binding.ivCamera.gone()
            return
        }
        // The buttons are also hidden when the camera is off, video main control is set, and the
        // user lacks control or is a guest; this is the only case that reads videoMainCtrl.
        if (!viewModel.cameraStatus.value!! && clSetViewModel.videoMainCtrl.value!!
            && (!CloudLiveCore.hasCtl() || CloudLiveCore.isSelfGuest())
        ) {
            binding.ivSwitchCamera.invisible()
            binding.ivCamera.gone()
            return
        }
        // Otherwise the camera toggle is shown, and the switch button only while the camera is on;
        // invisible still keeps its layout space.
        if (viewModel.cameraStatus.value!!) {
            binding.ivSwitchCamera.visible()
        } else {
            binding.ivSwitchCamera.invisible()
        }
        binding.ivCamera.visible()
    }

    /**
     * Same rule as the camera buttons, applied to the single mic button with audioMainCtrl.
     */
    private fun updateMicViewVisible() {
        if (viewModel.micStatus.value == null) {
            binding.ivMic.invisible()
            return
        }
        if (!viewModel.micStatus.value!! && clSetViewModel.audioMainCtrl.value!! && (!CloudLiveCore.hasCtl() || CloudLiveCore.isSelfGuest())) {
            binding.ivMic.invisible()
        } else {
            binding.ivMic.visible()
        }
    }

    /**
     * Restarts camera capture unless the camera is known to be off, so a null status also starts
     * capture.
     */
    override fun onResume() {
        super.onResume()
        if (CloudLiveCore.cloudLive.isLogin) {
            if (viewModel.cameraStatus.value != false) {
                CloudLiveCore.startCapture(VideoSourceType.CAMERA)
            }
            val option = CloudLiveCore.streamEventImpl.localStreamConfiguration.option
            // Read as (camera granted and not publishing video) or (mic granted and not publishing
            // audio), for example after the user grants a permission in system settings and comes
            // back.
            if (hasPermission(android.Manifest.permission.CAMERA) && !option.publishVideo || hasPermission(
                    android.Manifest.permission.RECORD_AUDIO
                ) && !option.publishAudio
            ) {
                // Unpublishes, rebuilds the flags from the current permissions, then publishes
                // again.
                CloudLiveCore.unPublishLocal()
                CloudLiveCore.streamEventImpl.localStreamConfiguration.option.publishVideo =
                    hasPermission(android.Manifest.permission.CAMERA)
                CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeAudio =
                    CloudLiveCore.isSelfAnchor()
                CloudLiveCore.streamEventImpl.localStreamConfiguration.option.publishAudio =
                    hasPermission(android.Manifest.permission.RECORD_AUDIO)
                CloudLiveCore.streamEventImpl.localStreamConfiguration.option.mergeVideo =
                    CloudLiveCore.isSelfAnchor()
                CloudLiveCore.publishCanmera()
            }
        }
    }

    /**
     * Calls requireContext, so it throws when the fragment is detached.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shows elapsed broadcast time from a start time given in epoch seconds.
     */
    private fun startTiming(startTime: Long) {
        timeJob?.cancel()
        // Example: a start 3725 seconds ago gives 1 hour, 125 % 60 = 2 minutes... that is 3725 %
        // 3600 = 125, 125 / 60 = 2, and 3725 % 60 = 5, so the label reads 01:02:05.
        var time = System.currentTimeMillis() / 1000 - startTime
        Log.d(TAG, "startTiming: $time")
        // The loop never ends on its own; it stops only when timeJob is cancelled or the lifecycle
        // scope ends, and each text update is posted to Main.
        timeJob = lifecycleScope.launch(Dispatchers.IO) {
            // Show the elapsed live time, ticking once per second
            while (true) {
                val text = String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
                withContext(Dispatchers.Main) {
                    binding.tvWebcastTime.text = text
                }
                // The counter counts loop ticks rather than reading the clock again, so time spent
                // outside delay is not added.
                delay(1000)
                time++
            }
        }
    }


    /**
     * True while the overlay views are hidden by fullScreenMode.
     */
    var fullScreen = false

    private val gsListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            // Each single tap flips full-screen mode; onTouch consumes the event no matter what
            // this returns.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                fullScreenMode(!fullScreen)
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return super.onDoubleTap(e)
            }


        }

    /**
     * Built on first touch, when the fragment has a context.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(requireContext(), gsListener)
    }


    /**
     * Entering hides every visible direct child of the root except the renderer and the start
     * button; leaving shows all children except the device buttons and the start button, then
     * reapplies their role rules.
     */
    private fun fullScreenMode(mode: Boolean) {
        if (mode) {
            binding.root.forEach {
                // tvStartWebcast is never changed here in either direction, so its visibility
                // stays under updateStartWebcastVisible.
                if (it != binding.tvStartWebcast && it != binding.surfaceViewRender && it.visibility == View.VISIBLE)
                    it.gone()
            }
        } else {
            binding.root.forEach {
                // The mic and camera buttons are skipped here because their visibility is decided
                // by the update methods below.
                if (it != binding.ivMic && it != binding.ivCamera && it != binding.ivSwitchCamera && it != binding.tvStartWebcast)
                    it.visible()
            }
            // The rules are reapplied because the blanket visible() calls above also show
            // role-restricted views such as the time, gift and praise labels.
            updateMicViewVisible()
            updateSwitchCameraVisible()
            if (CloudLiveCore.isSelfGuest()) {
                binding.tvWebcastTime.gone()
            }
            binding.tvGift.setVisible(CloudLiveCore.isSelfAnchor() && CloudLiveCore.cloudLive.liveSettingInfo.is_reward)
            binding.tvPraise.setVisible(CloudLiveCore.cloudLive.liveSettingInfo.isIs_like)
        }
        fullScreen = mode
    }

    /**
     * Requests 1280x720, subscribes to both video and audio, binds the given renderer to the live
     * stream type, then starts the subscription.
     */
    internal fun subscribeStream(surfaceViewRenderer: SurfaceViewRenderer) {
        CloudLiveCore.setStreamResolution(RESOLUTION.WH_1280_720)
        val options = ChannelMediaOptions()
        options.subscribeVideo = true
        options.subscribeAudio = true
        CloudLiveCore.setStreamRender(YBStreamType.YB_STREAM_TYPE_LIVE, surfaceViewRenderer)
        CloudLiveCore.setStreamChannelOptions(YBStreamType.YB_STREAM_TYPE_LIVE, options)
        CloudLiveCore.subscribeLiveVideo()
    }

    /**
     * Anchor not live: reset and exit right away. Anchor who is the main controller (mcUserId
     * equals selfUserId): confirm, stop the webcast, then go to the result screen. Any other
     * anchor or a non-anchor: confirm, then exit without stopping.
     */
    fun endWebcasat() {
        GSLog.d(TAG, "endWebcasat() called anchor:${CloudLiveCore.isSelfAnchor()}")
        if (CloudLiveCore.isSelfAnchor()) {
            // Any status other than 2 counts as not live, so nothing needs stopping.
            if (CloudLiveCore.cloudLive.liveStatus != 2) {
                resetBySelfExit()
                if (requireActivity() is CloudLiveActivity) {
                    (requireActivity() as CloudLiveActivity).exit()
                }
                return
            }
            if (CloudLiveCore.cloudLive.mcUserId == CloudLiveCore.cloudLive.selfUserId) {
                showErrMsg(
                    "",
                    getString(R.string.cl_end_webcast),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_cancel),
                    { dialog, which ->
                        dialog.dismiss()
                    },
                    resources.getColor(R.color.cl_chat_delete),
                    getString(R.string.cl_end),
                    { dialog, _ ->
                        dialog.dismiss()
                        resetBySelfExit()
                        showProgressDialog("")
                        LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelInfo(0,"stopWebcast call"))
                        // The result screen opens only from this stop callback, whatever the
                        // callback's arguments report.
                        viewModel.stopWebcast { _, _ ->
                            // Leave the live room once the webcast has stopped
                            dismissProgressDialog()
                            onLiveLeaveFinish()
                        }
                    }, Gravity.CENTER, null, null
                )
            } else {
                // Leaves the room without stopping the webcast.
                showErrMsg(
                    "",
                    getString(R.string.cl_exit_webcast),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_cancel),
                    { dialog, which ->
                        dialog.dismiss()
                    },
                    resources.getColor(R.color.cl_chat_delete),
                    getString(R.string.cl_exit),
                    { dialog, _ ->
                        resetBySelfExit()
                        dialog.dismiss()
                        if (requireActivity() is CloudLiveActivity) {
                            (requireActivity() as CloudLiveActivity).exit()
                        }
                    }, Gravity.CENTER, null, null
                )
            }
        } else {
            // Non-anchor path: same exit-only dialog as for an anchor who is not the main
            // controller.
            showErrMsg(
                "",
                getString(R.string.cl_exit_webcast),
                resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel),
                { dialog, which ->
                    dialog.dismiss()
                },
                resources.getColor(R.color.cl_chat_delete),
                getString(R.string.cl_exit),
                { dialog, _ ->
                    resetBySelfExit()
                    dialog.dismiss()
                    if (requireActivity() is CloudLiveActivity) {
                        (requireActivity() as CloudLiveActivity).exit()
                    }
                }, Gravity.CENTER, null, null
            )
        }

    }

    /**
     * Passes the clock text, user count, praise count, gift amount, conference id (empty when
     * there is no login data) and anchor flag to the result screen, then exits the live activity.
     */
    fun onLiveLeaveFinish() {
        GSLog.d(TAG, "onLiveLeaveFinish() called")
        resetBySelfExit()
        CloudLiveResultActivity.startActivity(
            requireContext(),
            binding.tvWebcastTime.text.toString(),
            viewModel.userCount.toString(),
            viewModel.praiseCount.value.toString(),
            viewModel.getGiftAmount(),
            CloudLiveCore.cloudLive.loginResponseData()?.confId ?: "",
            CloudLiveCore.isSelfAnchor()
        )
        if (requireActivity() is CloudLiveActivity) {
            (requireActivity() as CloudLiveActivity).exit()
        }
    }

    /**
     * Delegates to the shared live switch op so that later switch checks see a self-initiated
     * exit.
     */
    fun resetBySelfExit() {
        CloudLiveCore.liveModel.liveSwitchOp.resetBySelfExit()
    }

    /**
     * Returns true for every event so the root keeps receiving the rest of each gesture after
     * ACTION_DOWN, which the detector needs to recognise taps.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

}
