/*
 * Shows the room's users in a RecyclerView and lets the current user act on them. Each change of
 * viewModel.userList is copied, sorted with UserInfo.compareTo and passed to getHeadData, which
 * rewrites the list with a TOP row and an optional TITLE row and returns a map from list position
 * to header text. Key 0 of that map becomes the TOP row's text and the other keys go to
 * FloatingBarItemDecoration. The inner Adapter picks a layout from each row's UserType and wires
 * row buttons to perTransfer, the stream API and the chat API, while updatePower and
 * selfRoleChange react to changes in the current user's role and control state.
 */
package com.gensee.cloudlive.live.users

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.LiveViewModel
import com.gensee.cloudlive.databinding.ClItemAudienceBinding
import com.gensee.cloudlive.databinding.ClItemManageTopBinding
import com.gensee.cloudlive.databinding.ClItemManagerBinding
import com.gensee.cloudlive.databinding.ClItemUserTitleBinding
import com.gensee.cloudlive.databinding.ClLayoutAudienceOptionBinding
import com.gensee.cloudlive.databinding.FragmentUsersBinding
import com.gensee.cloudlive.live.set.CLSetViewModel
import com.gensee.cloudlive.utils.InputDiagFragment
import com.gensee.cloudlive.utils.extension.colorWithRes
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.invisible
import com.gensee.cloudlive.utils.extension.setImage
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.textWithRes
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.transfer.IGSPerTransferAPI
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.GSScreenUtil
import com.calvovex.rtc.bean.StreamStatus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class UsersFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Read once from CloudLiveCore when the fragment is constructed, while uiModel is the
     * activity-scoped CLSetViewModel.
     */
    val viewModel: LiveViewModel = CloudLiveCore.liveModel
    val uiModel: CLSetViewModel by activityViewModels()
    /**
     * Kept so selfRoleChange can dismiss the host-upgrade dialog opened from the TOP row.
     */
    private var inputDiagFragment: InputDiagFragment? = null

    /**
     * Resolved on first access, so CloudLiveCore.cloudLive must be ready before any button that
     * uses it is pressed.
     */
    internal val perTransfer: IGSPerTransferAPI by lazy {
        CloudLiveCore.cloudLive.perTransferAPI
    }

    lateinit var userRecycleView: RecyclerView
    lateinit var usersAdapter: Adapter
    lateinit var binding: FragmentUsersBinding
    /**
     * Draws the floating section headers; each user-list update hands it every header position
     * except 0.
     */
    lateinit var itemDecoration: FloatingBarItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        usersAdapter = Adapter()
        binding.usersRecyclerView.adapter = usersAdapter

        itemDecoration = FloatingBarItemDecoration(requireContext())
        binding.usersRecyclerView.addItemDecoration(itemDecoration)

        // initView calls updatePower, which reads binding, so it must run after the binding is
        // set; the observers registered below deliver their current values once the view lifecycle
        // starts.
        initView()
        viewModel.userList.observe(viewLifecycleOwner) {
            GSLog.d(TAG, "onViewCreated() called size:${viewModel.userList.value!!.size}")

            // Works on a copy because sort and getHeadData both change the list in place, so the
            // LiveData's own list is left as delivered.
            val allDatas = mutableListOf<UserInfo>()
            allDatas.addAll(viewModel.userList.value!!)

            // Stable sort with UserInfo.compareTo: managers first, then a title row, then
            // audiences. The TOP row is added afterwards by getHeadData, so it never takes part in
            // the comparison.
            allDatas.sort()

            // Also edits allDatas: drops the sorted title row, inserts TOP at index 0 when
            // managers exist and may append a TITLE row at the end.
            val headData = getHeadData(allDatas)

            var managerTotalTip = ""
            if (headData?.isNotEmpty() == true) {
                managerTotalTip = headData[0] ?: ""
            }

            // Removes key 0 from the map, not index 0, so only the remaining positions reach the
            // decoration; the key 0 text is shown inside the TOP row by the adapter instead. For
            // an empty user list a null map is passed on.
            if ((headData?.size ?: 0) > 0) {
                headData?.remove(0)
            }
            itemDecoration.updateHeadList(headData)

            // The adapter keeps this list reference rather than a copy, so it must not be edited
            // after this call.
            usersAdapter.updateUsers(allDatas, managerTotalTip)
        }
        viewModel.powerChange.observe(viewLifecycleOwner) {
            updatePower()
        }
        uiModel.guestShowAudience.observe(viewLifecycleOwner) {
            viewModel.guestShowAudience(it)
        }
    }

    /**
     * Turns the sorted list into its displayed form and returns header texts keyed by list
     * position, or null for an empty list. Example: [M, M, TITLE, A, A, A] loses TITLE, counts 2
     * managers and 3 audiences with the first audience at index 2, gains TOP at index 0 and
     * returns {0: manage_size(2), 3: audience_size(3)} for [TOP, M, M, A, A, A].
     */
    private fun getHeadData(users: MutableList<UserInfo>): MutableMap<Int, String>? {
        if (users.isEmpty()) {
            return null
        }

        // Only the first TITLE row is removed; the sort places it between managers and audiences.
        var titleInfo = users.find {
            it.userType == UserType.TITLE
        }

        titleInfo?.let {
            users.remove(it)
        }

        val headData = mutableMapOf<Int, String>()
        var managerCount = 0
        var audienceCount = 0
        // -1 marks that no audience has been seen; only the first audience index is kept because
        // the sort groups audiences together.
        var audiencePosition = -1
        users.forEachIndexed { index, info ->
            if (info.userType == UserType.MANAGER) {
                managerCount++
            } else if (info.userType == UserType.AUDIENCE) {
                audienceCount++
                if (audiencePosition == -1) {
                    audiencePosition = index
                }
            }
        }
        val managerTip = getString(R.string.manage_size, managerCount)
        // Key 0 is written even when there are no managers.
        headData[0] = managerTip

        // Without managers no TOP row is added, so the first audience keeps index 0 and the
        // audience text below replaces the manager text under key 0.
        if (managerCount > 0) {
            // 添加到第一条
            val topInfo = UserInfo(UserType.TOP)
            users.add(0, topInfo)
        }

        if (audiencePosition != -1) {
            if (managerCount > 0) {
                // Shifts by one to account for the TOP row just inserted in front.
                audiencePosition++
            }

            headData[audiencePosition] = getString(R.string.audience_size, audienceCount)
        } else {
            // With no audience in the list, a trailing TITLE row is added only when
            // viewModel.showAudience is set or CloudLiveCore.isSelfAnchor() is true.
            if (viewModel.showAudience || CloudLiveCore.isSelfAnchor()) {
                users.add(UserInfo(UserType.TITLE))
            }
        }
        return headData
    }

    private fun initView() {
        updatePower()

        // Main control is reclaimed first; show control is reclaimed only when main control is
        // already held, so one tap requests at most one of them.
        binding.tvTakeBack.setOnClickListener {
            if (!CloudLiveCore.cloudLive.isSelfMainControll()) {
                perTransfer.takeBackMainControl(object : BasicCallback<Boolean> {
                    override fun onFail(code: Int, errorMsg: String?) {
                        Log.d(
                            TAG, "onFail: "
                                    + code + " errorMsg = " + errorMsg
                        )
                    }

                    override fun onSuccess(success: Boolean) {
                        // The toast is posted to the UI thread through the activity; if the
                        // fragment has no activity at that point, nothing is shown.
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.take_back_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                })
            } else if (!CloudLiveCore.cloudLive.isSelfShowControll()) {
                // A failure of this request leaves no log entry.
                perTransfer.takeBackShow(object : BasicCallback<Boolean> {
                    override fun onFail(code: Int, errorMsg: String?) {

                    }

                    override fun onSuccess(result: Boolean?) {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.take_back_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                })
            }
        }

        binding.tvMute.setOnClickListener {
            // Asks for confirmation first; only the confirm button calls liveAudioEnable(true),
            // while the cancel button just closes the dialog.
            showErrMsg(
                "",
                getString(R.string.cl_text_room_mute_tip),
                resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel), { dialog, _ ->
                    dialog.dismiss()
                }, resources.getColor(R.color.cl_chat_delete), getString(R.string.cl_text_close),
                { dialog, _ ->
                    CloudLiveCore.cloudLive.liveAudioEnable(true)
                    dialog.dismiss()
                }, Gravity.CENTER, null, null
            )
        }
    }

    /**
     * Sets up the bottom buttons from the current user's rights: both are hidden unless
     * isSelfAnchor() is true. In that case a missing main control wins over a missing show control
     * for the button text, and the mute button appears only while main control is held.
     */
    fun updatePower() {
        if (CloudLiveCore.cloudLive.isSelfAnchor()) {
            visible(binding.tvTakeBack)

            if (!CloudLiveCore.cloudLive.isSelfShowControll()) {
                // Overwritten by the next check when main control is also missing.
                binding.tvTakeBack.text = getString(R.string.take_back_share)
            }
            if (!CloudLiveCore.cloudLive.isSelfMainControll()) {
                binding.tvTakeBack.text = getString(R.string.take_back_control)
                gone(binding.tvMute)
            } else {
                if (CloudLiveCore.cloudLive.isSelfShowControll()) {
                    // Holding both controls leaves nothing to reclaim, so the take-back button is
                    // hidden while the mute button stays.
                    gone(binding.tvTakeBack)
                }
                visible(binding.tvMute)
            }
            var lp =
                binding.usersRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            // A 50dp bottom margin is set here and reset to 0 in the else branch; layoutParams
            // must be reassigned for the change to take effect.
            lp.bottomMargin = GSScreenUtil.dp2px(requireContext(), 50)
            binding.usersRecyclerView.layoutParams = lp
        } else {
            var lp =
                binding.usersRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = 0
            binding.usersRecyclerView.layoutParams = lp
            gone(binding.tvTakeBack)
            gone(binding.tvMute)
        }
    }

    /**
     * Holds the display list built by the observer and binds one of four row layouts per UserType;
     * managerTotalTip is the text for the TOP row.
     */
    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private var dataList = listOf<UserInfo>()

        private var managerTotalTip: String = ""

        fun updateUsers(users: List<UserInfo>, managerTotalTip: String = "") {
            this.dataList = users
            this.managerTotalTip = managerTotalTip
            // The whole list is rebound on every update, with no item-level change notifications.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // View types are UserType ordinals from getItemViewType; the only value not matched
            // here is TITLE, which gets the title layout.
            return if (viewType == UserType.MANAGER.ordinal) {
                val binding =
                    ClItemManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            } else if (viewType == UserType.AUDIENCE.ordinal) {
                val binding =
                    ClItemAudienceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            } else if (viewType == UserType.TOP.ordinal) {
                val binding =
                    ClItemManageTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            } else {
                val binding =
                    ClItemUserTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val userInfo = dataList[position]
            when (userInfo.userType) {
                UserType.TOP -> {
                    // Smart-casts the binding for the rest of the branch; it holds because
                    // getItemViewType and onCreateViewHolder pair each type with one binding
                    // class.
                    holder.binding as ClItemManageTopBinding
                    holder.binding.managerTotalTv.text = managerTotalTip
                    // Only users for whom isSelfGuest() is true see the upgrade button.
                    holder.binding.upgradeAnchorcl.setVisible(CloudLiveCore.isSelfGuest())
                    holder.binding.upgradeAnchorcl.setOnClickListener {
                        val attr = object : InputDiagFragment.InputAttr() {
                            // The dialog passes the typed text and its own callback to
                            // upgradeHost, so the dialog supplies the handling of the result.
                            override fun invoke(inputStr: String, callback: BasicCallback<Boolean>) {
                                perTransfer.upgradeHost(inputStr, callback)
                            }
                        }
                        attr.title = getString(R.string.cl_upgrade_host)
                        attr.message = getString(R.string.cl_host_passcode)
                        attr.warnStr = getString(R.string.cl_login_input_password)
                        // Stored so selfRoleChange can dismiss it; each tap replaces the reference
                        // with a new dialog.
                        inputDiagFragment = InputDiagFragment(attr)
                        inputDiagFragment?.show(this@UsersFragment.parentFragmentManager, "InputDiagFragment")
                    }
                }
                UserType.MANAGER -> {
                    val item = userInfo.manager
                    holder.binding as ClItemManagerBinding

                    val userId = item?.userId
                    // mcUserId is checked first, so a user matching both ids shows the control
                    // icon.
                    if (userId == CloudLiveCore.cloudLive.mcUserId) {
                        visible(holder.binding.ivPower)
                        holder.binding.ivPower.setImage(R.drawable.cl_ic_power_control)
                    } else if (userId == CloudLiveCore.cloudLive.msUserId) {
                        visible(holder.binding.ivPower)
                        holder.binding.ivPower.setImage(R.drawable.cl_ic_power_share)
                    } else {
                        gone(holder.binding.ivPower)
                    }

                    // The current user's own row gets a different name color.
                    if (CloudLiveCore.cloudLive.userId == item?.userId) {
                        holder.binding.tvName.colorWithRes(R.color.cl_dialog_btn_text1)
                    } else {
                        holder.binding.tvName.colorWithRes(R.color.white)
                    }

                    // The more button shows when the current user holds mcUserId, when
                    // isSelfAnchor() is true and the row's role passes isGuest (a null role is
                    // checked as 0), or on the user's own row. invisible rather than gone keeps
                    // its space in the row.
                    if (haveCtl(CloudLiveCore.cloudLive.userId) ||
                        ((CloudLiveCore.isSelfAnchor() && CloudLiveCore.isGuest(item?.role ?: 0)) ||
                                CloudLiveCore.cloudLive.userId == item?.userId)
                    ) {

                        visible(holder.binding.ivPoint)

                    } else {
                        invisible(holder.binding.ivPoint)
                    }
                    holder.binding.tvName.text = item?.nickName

                    // Rows are recycled, so a null status leaves the icon from whichever row this
                    // holder showed before; the camera icon below behaves the same way.
                    when (item?.audioStatus) {
                        StreamStatus.ON -> {
                            holder.binding.ivMic.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivMic.context,
                                    R.drawable.cl_ic_mic_on
                                )
                            )
                        }
                        StreamStatus.OFF -> {
                            holder.binding.ivMic.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivMic.context,
                                    R.drawable.cl_ic_mic_off
                                )
                            )
                        }
                        StreamStatus.NONE -> {
                            holder.binding.ivMic.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivMic.context,
                                    R.drawable.cl_ic_mic_disable
                                )
                            )
                        }
                        null -> {

                        }
                    }
                    when (item?.videoStatus) {
                        StreamStatus.ON -> {
                            holder.binding.ivCamera.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivCamera.context,
                                    R.drawable.cl_ic_camera_on
                                )
                            )
                        }
                        StreamStatus.OFF -> {
                            holder.binding.ivCamera.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivCamera.context,
                                    R.drawable.cl_ic_camera_off
                                )
                            )
                        }
                        StreamStatus.NONE -> {
                            holder.binding.ivCamera.setImageDrawable(
                                ContextCompat.getDrawable(
                                    holder.binding.ivCamera.context,
                                    R.drawable.cl_ic_camera_disable
                                )
                            )
                        }
                        null -> {

                        }
                    }

                    val defaultRes: Int
                    // Roles 6, 7 and 8 get their own label and default avatar; any other or null
                    // role falls back to the guest ones. The default avatar also serves as Glide's
                    // placeholder below.
                    when (item?.role) {
                        6 -> {
                            defaultRes = R.drawable.cl_ic_anchor_default
                            holder.binding.tvRole.textWithRes(R.string.role_anchor)
                        }
                        7 -> {
                            defaultRes = R.drawable.cl_ic_guest_default
                            holder.binding.tvRole.textWithRes(R.string.role_guest)
                        }
                        8 -> {
                            defaultRes = R.drawable.cl_ic_assistant_default
                            holder.binding.tvRole.textWithRes(R.string.role_assistant)
                        }
                        else -> {
                            defaultRes = R.drawable.cl_ic_guest_default
                            holder.binding.tvRole.textWithRes(R.string.role_guest)
                        }
                    }
                    // A null or empty URL skips Glide and sets the default image directly; manager
                    // avatars are loaded without circleCrop.
                    if (!TextUtils.isEmpty(item?.headImgUrl)) {
                        Glide
                            .with(holder.binding.ivHeadImg.context)
                            .load(item?.headImgUrl)
                            .placeholder(defaultRes)
                            .into(holder.binding.ivHeadImg)
                    } else {
                        holder.binding.ivHeadImg.setImage(defaultRes)
                    }
                }
                UserType.AUDIENCE -> {
                    val item = userInfo.audience
                    holder.binding as ClItemAudienceBinding
                    holder.binding.tvName.text = item?.nickName
                    // Only users for whom isSelfAnchor() is true get the more button on audience
                    // rows; gone removes its space.
                    if (CloudLiveCore.cloudLive.isSelfAnchor()) {
                        visible(holder.binding.ivPoint)
                    } else {
                        gone(holder.binding.ivPoint)
                    }
                    // Requires the row's audience to be set; device 1 gets the PC icon and every
                    // other value the phone icon.
                    if (item!!.device == 1) {
                        holder.binding.ivDevice.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.binding.ivDevice.context,
                                R.drawable.cl_ic_pc
                            )
                        )
                    } else {
                        holder.binding.ivDevice.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.binding.ivDevice.context,
                                R.drawable.cl_ic_phone
                            )
                        )
                    }
                    if (item.headImgUrl.isNotEmpty()) {
                        Glide.with(holder.binding.ivHeadImg.context)
                            .load(item.headImgUrl)
                            .placeholder(R.drawable.cl_ic_visitor_default)
                            .circleCrop()
                            .into(holder.binding.ivHeadImg)
                    } else {
                        holder.binding.ivHeadImg.setImage(R.drawable.cl_ic_visitor_default)
                    }
                    // Shown while the member's silence flag is set, the same flag that picks the
                    // Mute or Unmute label in the popup.
                    holder.binding.ivMute.setVisible(item.silence)
                }
                else -> {

                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            return dataList[position].userType.ordinal
        }

        /**
         * Click listeners are attached once per holder and read dataList[adapterPosition] at click
         * time, so they act on whichever row the holder currently shows.
         */
        inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                if (binding is ClItemManagerBinding) {
                    binding.ivPoint.setOnClickListener {
                        showMore(it, dataList[adapterPosition])
                    }

                    // On the user's own row this toggles the local camera through the view model
                    // with the activity's videoMainCtrl value, which must be non-null. Another row
                    // is acted on only when isSelfMainControll() is true: an ON video stream is
                    // muted by its streamID, and any other status calls the same method with
                    // false.
                    binding.ivCamera.setOnClickListener {
                        val managerVo = dataList[adapterPosition].manager!!
                        if (managerVo.userId == CloudLiveCore.cloudLive.userId) {
                            viewModel.switchCamera(uiModel.videoMainCtrl.value!!)
                        } else {
                            if (CloudLiveCore.cloudLive.isSelfMainControll()) {
                                if (dataList[adapterPosition].manager!!.videoStatus == StreamStatus.ON) {
                                    CloudLiveCore.cloudLive.streamApi.muteRemoteVideoStream(
                                        dataList[adapterPosition].manager!!.streamID,
                                        true
                                    )
                                } else {
                                    CloudLiveCore.cloudLive.streamApi.muteRemoteVideoStream(
                                        dataList[adapterPosition].manager!!.streamID,
                                        false
                                    )
                                }
                            }
                        }
                    }
                    // Same pattern for audio, except that remote streams use separate mute and
                    // unmute calls.
                    binding.ivMic.setOnClickListener {
                        val managerVo = dataList[adapterPosition].manager!!
                        if (managerVo.userId == CloudLiveCore.cloudLive.userId) {
                            viewModel.switchMic(uiModel.audioMainCtrl.value!!)
                        } else {
                            if (CloudLiveCore.cloudLive.isSelfMainControll()) {
                                if (dataList[adapterPosition].manager!!.audioStatus == StreamStatus.ON) {
                                    CloudLiveCore.cloudLive.streamApi.muteRemoteAudioStream(
                                        dataList[adapterPosition].manager!!.streamID
                                    )
                                } else {
                                    CloudLiveCore.cloudLive.streamApi.unmuteRemoteAudioStream(
                                        dataList[adapterPosition].manager!!.streamID
                                    )
                                }
                            }
                        }

                    }
                } else if (binding is ClItemAudienceBinding) {
                    binding.ivPoint.setOnClickListener {
                        showMore(it, dataList[adapterPosition])
                    }
                }
            }
        }
    }

    /**
     * Manager rows open UserCtrlPopWindow, kept in userCtrlPopWindow for selfRoleChange; every
     * other row is treated as audience and needs a non-null audience.
     */
    private fun showMore(targetView: View, userInfo: UserInfo) {
        when (userInfo.userType) {
            UserType.MANAGER -> {
                userCtrlPopWindow = UserCtrlPopWindow(perTransfer, userInfo, this).also {
                    it.show(targetView, binding.root)
                }
            }
            else -> {
                createPopupWindowAudience(targetView, userInfo.audience!!)
            }
        }
    }

    private var userCtrlPopWindow: UserCtrlPopWindow? = null

    private fun createPopupWindowAudience(
        targetView: View,
        audience: GSAudience
    ) {
        // Builds a new popup on each call, so its mute label always reflects the member's current
        // silence value.
        val popupWindow = PopupWindow()
        LayoutInflater.from(requireContext())
            .inflate(R.layout.cl_layout_audience_option, null).let {
                val binding = ClLayoutAudienceOptionBinding
                    .inflate(LayoutInflater.from(requireContext()))
                popupWindow.contentView = binding.root
            }
        popupWindow.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        // Focusable together with outside-touchable lets an outside tap or the back key close the
        // popup.
        popupWindow.isFocusable = true
        // Measured up front because the placement below needs the content's width and height
        // before the popup is shown.
        popupWindow.contentView.measure(
            makeDropDownMeasureSpec(popupWindow.width),
            makeDropDownMeasureSpec(popupWindow.height)
        )

        if (audience.silence) {
            popupWindow.contentView.findViewById<TextView>(R.id.tv_mute).text =
                getString(R.string.cl_text_unmute)
        } else {
            popupWindow.contentView.findViewById<TextView>(R.id.tv_mute).text =
                getString(R.string.cl_text_mute)
        }

        popupWindow.contentView.findViewById<TextView>(R.id.tv_delete_send_msg).setOnClickListener {
            showErrMsg("",
                getString(R.string.cl_chat_deleteallmsg_tip),
                resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel),
                { dialog, _ ->
                    dialog.dismiss()
                },
                resources.getColor(R.color.cl_chat_delete),
                getString(R.string.cl_delete_all),
                { dialog, _ ->
                    popupWindow.dismiss()
                    // The popup is closed before the chat-delete request, and the dialog after it.
                    CloudLiveCore.cloudLive.chatApi.chatDelete(audience)
                    dialog.dismiss()
                },
                Gravity.CENTER,null,null)
        }
        popupWindow.contentView.findViewById<TextView>(R.id.tv_mute).setOnClickListener {
            popupWindow.dismiss()
            // Passes the member's current silence flag as setChatEnable's second argument, the
            // same flag that chose the label above.
            CloudLiveCore.cloudLive.chatApi.setChatEnable(arrayListOf(audience), audience.silence)
        }

        popupWindow.contentView.findViewById<TextView>(R.id.tv_remove).setOnClickListener {
            showErrMsg("",
                getString(R.string.cl_text_kickout_audience_tip),
                resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel),
                { dialog, _ ->
                    dialog.dismiss()
                },
                resources.getColor(R.color.cl_chat_delete),
                getString(R.string.cl_text_kickout),
                { dialog, _ ->
                    popupWindow.dismiss()
                    dialog.dismiss()
                    // Both callbacks are empty, so the outcome is not shown here.
                    CloudLiveCore.cloudLive.kickOutAudience(audience.userId,
                        object : BasicCallback<Boolean> {
                            override fun onSuccess(result: Boolean?) {

                            }

                            override fun onFail(code: Int, errorMsg: String?) {

                            }

                        })
                },
                Gravity.CENTER,null,null)
        }

        // Opens the popup above the tapped view when dropping it below would run past the list's
        // height. Example: a row bottom of 900px, a 300px popup and a 1000px list give 1200 >
        // 1000, so with a 48px target yOffset is -348, which moves the popup from below the target
        // to just above it.
        var yOffset = 0
        if ((targetView.parent as ConstraintLayout).bottom + popupWindow.contentView.measuredHeight
            > binding.usersRecyclerView.measuredHeight
        ) {
            yOffset =
                -popupWindow.contentView.measuredHeight - targetView.measuredHeight
        }

        // An x offset of -width + 50 puts the popup's right edge 50px past the target's left edge.
        popupWindow.showAsDropDown(
            targetView,
            -popupWindow.contentView.measuredWidth + 50,
            yOffset
        )
    }

    /**
     * Builds a measure spec from a layout value: WRAP_CONTENT becomes UNSPECIFIED so the content
     * takes its natural size, and any other value is used as an exact size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode = if (measureSpec == ConstraintLayout.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(measureSpec),
            mode
        )
    }

    /**
     * True when the given id equals mcUserId; a null uid matches only a null mcUserId.
     */
    private fun haveCtl(uid: String?): Boolean {
        return uid == CloudLiveCore.cloudLive.mcUserId
    }

    private fun haveShare(uid: String?): Boolean {
        return uid == CloudLiveCore.cloudLive.msUserId
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UsersFragment().apply {
                // The values are read back into param1 and param2 in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Closes the host-upgrade dialog and the manager popup, together with any dialog that popup
     * opened.
     */
    fun selfRoleChange() {
        inputDiagFragment?.dismiss()
        userCtrlPopWindow?.run {
            dismissDialog()
            dismiss()
        }
    }

    override fun switchLiveBefore() {
        super.switchLiveBefore()
    }

    override fun switchLiveAfter() {
        super.switchLiveAfter()
    }
}
