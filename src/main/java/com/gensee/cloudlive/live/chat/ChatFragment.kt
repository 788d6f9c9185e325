/*
 * Chat screen fragment that shows the full message list, a filtered list (only-me or highlighted),
 * a bar for the pinned top message, and a short-lived system-message banner. Data arrives from
 * CLChatViewModel LiveData observed in onCreateView and from CLRxBus events subscribed in
 * onCreate. User actions come back through OnChatInputBottomCallback and OnChatTopCallback once
 * bindChatInputBottom and bindChatTop attach the modules. Menu actions arrive as ChatDo events,
 * and chatDo turns them into CloudLiveCore calls. Whether the list is "at the bottom" is stored in
 * the view model: idle scrolls, sends and scrollToEnd update it, and each list update reads it to
 * decide whether to follow new messages.
 */
package com.gensee.cloudlive.live.chat

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.chat
import com.gensee.cloudlive.core.chatDelete
import com.gensee.cloudlive.core.chatHighLight
import com.gensee.cloudlive.core.chatReply
import com.gensee.cloudlive.core.chatTop
import com.gensee.cloudlive.core.setChatEnable
import com.gensee.cloudlive.databinding.FragmentChatBinding
import com.gensee.cloudlive.live.set.CLSetViewModel
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.ChatDo
import com.gensee.cloudlive.rx.ImagePreview
import com.gensee.cloudlive.rx.KeyBoardVisible
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudlive.rx.registerInBus
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.extension.hideKeyboard
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.util.GSConstants
import com.gensee.cloudsdk.util.GSEmojiUtil
import com.gensee.cloudsdk.util.GSLog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** 聊天界面
 *
 */
class ChatFragment : BaseFragment(), OnChatInputBottomCallback, OnChatTopCallback {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * activityViewModels scopes both models to the host activity, so their state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: CLChatViewModel by activityViewModels()
    private val viewSetModel: CLSetViewModel by activityViewModels()
    private lateinit var chatRecyclerView: RecyclerView
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays null until bindChatInputBottom runs; every use goes through ?. so calls made before
     * binding do nothing.
     */
    private var chatInputBottomModule: ChatInputBottomModule? = null
    private var chatTopMoudle: ChatTopMoudle? = null

    private lateinit var otherChatRecycleView: RecyclerView
    /**
     * Second adapter for the filtered list, given otherCl as its container in the same way the
     * main adapter gets clChat.
     */
    private lateinit var otherChatAdapter: ChatAdapter
    //过滤后的消息展示布局
    private lateinit var otherCl: ConstraintLayout
    private lateinit var chatCopyTip: TextView
    private lateinit var chatTopCl: ConstraintLayout
    //聊天过滤模式
    private var chatFilterMode: CLChatFilterMode = CLChatFilterMode.CHATALL
    private lateinit var chatTopRoleFlag: ImageView
    private lateinit var chatTopName: TextView
    private lateinit var chatTopContent: TextView
    private lateinit var chatTopAllLy: LinearLayoutCompat
    private lateinit var chatTopContentIv: ImageView

    //系统消息布局
    private lateinit var tvSysMsg: TextView
    private lateinit var clSysMsg: LinearLayoutCompat
    private lateinit var ivMessagePic:ImageView

    /**
     * Hides the banner; showSysMsg reposts it each time, so the banner disappears 5 seconds after
     * the latest message rather than the first.
     */
    private val sysMsgRunnable = Runnable {
        clSysMsg.visibility = View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Bus subscriptions are made in onCreate and tied to this fragment through registerInBus,
        // not to the view lifecycle.
        suscribe()
    }

    private fun suscribe() {
        // Every subscription switches to the main thread because each handler touches views, the
        // fragment manager or coroutines bound to the UI.
        CLRxBus.bus.ofType(KeyBoardVisible::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    if (it.visible) {
                        showKeyBoard()
                    } else {
                        hiddenKeyBoard()
                    }
                }
                .registerInBus(this)

        // Each ChatDo carries the chosen ChatPopData together with its CLChatMsg, and chatDo acts
        // on the pair.
        CLRxBus.bus.ofType(ChatDo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    chatDo(it.chatPopData, it.chatMsg)
                }
                .registerInBus(this)

        CLRxBus.bus.ofType(ImagePreview::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe() {
                    BigImageDialog.newInstance(it.url).show(
                            requireActivity().supportFragmentManager,
                            "BigImageDialog"
                    )
                }
                .registerInBus(this)

        // Any GSChatMsg posted on the bus is passed to the view model through showGiftMsg.
        CLRxBus.bus.ofType(GSChatMsg::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showGiftMsg(it)
            }
            .registerInBus(this)
        CLRxBus.bus.ofType(SysMsg::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showSysMsg(it)
            }
            .registerInBus(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        GSLog.d(TAG, "onCreate() called with: viewModel = $viewModel")
        val rootBinding = FragmentChatBinding.inflate(layoutInflater)
        val rootView = rootBinding.root
        // History is requested before the observers below are attached; LiveData hands the latest
        // value to an observer when it attaches, so a result that arrives early is not lost.
        viewModel.getChatHistory()
        chatRecyclerView = rootBinding.recycleView
        val clChat = rootBinding.clchat
        chatAdapter = ChatAdapter(clChat)
        linearLayoutManager = LinearLayoutManager(requireContext())
        chatRecyclerView.layoutManager = linearLayoutManager
        chatRecyclerView.adapter = chatAdapter
        //RecyclerView Scroll状态改变需要注意
        chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Bottom state is recomputed only once scrolling has stopped, so the stored flag
                // matches where the user left the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val scrollToEnd = isScrollToEnd()
                    viewModel.updateAllChatsBottomStatus(scrollToEnd)
                    GSLog.d(TAG, "onScrollStateChanged() called with: newState = ${newState}, isBottom = ${scrollToEnd}")
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //观察聊天投递到底层后的列表数据的改变, 聊天集合数据变化后需要刷新Adapter,
        // 如果在底部,需要滚到最后
        viewModel.notifyReceiveAllChats.observe(viewLifecycleOwner) { list ->
            chatAdapter.data = list.toMutableList()
            // The 200ms delay lets the RecyclerView lay out the new data before the last visible
            // position is read and any scroll happens.
            chatRecyclerView.postDelayed({
                //找到屏幕上最后一条可见数据
                val findLastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                // findLastVisibleItemPosition returns -1 when nothing is laid out, and the list
                // may have shrunk, so both bounds are checked before indexing.
                if (findLastVisibleItemPosition >= 0 && findLastVisibleItemPosition < chatAdapter.data.size) {
                    val clChatMsg = chatAdapter.data[findLastVisibleItemPosition]
                    viewModel.updateAllChatsLoadFinish(clChatMsg)
                }
                // When the view model says the list was at the bottom, it follows new messages to
                // the end. Otherwise it only promotes the flag when nothing remains below, for
                // example a short list that fits on screen, and never clears it here.
                if (viewModel.isAllChatsBottom) {
                    _chatRecycleViewSmoothScrollToEnd();
                } else {
                    val isBottom = isScrollToEnd()
                    if (isBottom) {
                        viewModel.updateAllChatsBottomStatus(isBottom)
                    }
                }
            }, 200)

        }

        otherChatRecycleView = rootBinding.otherRecycleView
        otherCl = rootBinding.otherCl
        otherChatAdapter = ChatAdapter(rootBinding.otherCl)
        val otherLinearLayoutManager = LinearLayoutManager(requireContext())
        otherChatRecycleView.layoutManager = otherLinearLayoutManager
        otherChatRecycleView.adapter = otherChatAdapter

        //和我相关的聊天消息, 更新adapter
        viewModel.notifyOnlyMeChats.observe(viewLifecycleOwner) { list ->
            if (chatFilterMode == CLChatFilterMode.CHATONLYME) {
                notifyOtherChatData(list)
            }

        }
        //所有高亮的聊天消息, 更新adapter
        viewModel.notifyReceiveAllHilightChats.observe(viewLifecycleOwner) { list ->
            if (chatFilterMode == CLChatFilterMode.CHATONLYHILIGHT) {
                notifyOtherChatData(list)
            }
        }
        //主持人聊天置顶列表改变
        viewModel.notifyReceiveAllTopChats.observe(viewLifecycleOwner) { list ->
            run {
                // The bar shows the last element of the list; an empty list hides the bar and
                // closes the expanded list. The click listener is reattached on each update.
                chatTopCl.visibility = if (list.size > 0) View.VISIBLE else View.GONE
                if (list.size > 0) {
                    showChatTopMsg(list[list.size - 1])
                } else {
                    chatTopMoudle?.showChatMsgList(false);
                }
                chatTopAllLy.setOnClickListener {
                    chatTopMoudle?.showChatMsgList(true)
                }
                chatTopMoudle?.notifyDataChange(list)
            }
        }
        viewModel.allChatsUnReadCount.observe(viewLifecycleOwner) {
            chatInputBottomModule?.updateUnReadMsg(it)
        }
        //提交到底层的聊天发言开关
        viewSetModel.filterShortMsg.observe(viewLifecycleOwner) {
            // The setting is inverted here: filterShortMsg true means the SHORTMSG receive switch
            // is set to false.
            viewModel.updateSetChatStatus(CLChatReceiveSwitchKey.SHORTMSG_KEY, !it)
        }
        viewSetModel.isReceiveAudience.observe(viewLifecycleOwner) {
            viewModel.updateSetChatStatus(CLChatReceiveSwitchKey.AUDIENCE_KEY, it)
        }
        viewSetModel.isReceiveGuest.observe(viewLifecycleOwner) {
            viewModel.updateSetChatStatus(CLChatReceiveSwitchKey.GUEST_KEY, it)
        }
        viewSetModel.isReceiveAssistant.observe(viewLifecycleOwner) {
            viewModel.updateSetChatStatus(CLChatReceiveSwitchKey.ASSISTANT_KEY, it)
        }
        viewSetModel.isReceiveAnchor.observe(viewLifecycleOwner) {
            viewModel.updateSetChatStatus(CLChatReceiveSwitchKey.ANCHOR_KEY, it)
        }
        chatCopyTip = rootBinding.copyTipTv
        chatTopCl = rootBinding.chatTopCl
        chatTopRoleFlag = rootBinding.roleFlagIv
        chatTopName = rootBinding.topNameTv
        chatTopContent = rootBinding.topContentTv
        chatTopAllLy = rootBinding.topRightLy
        chatTopContentIv = rootBinding.topContentiv

        tvSysMsg = rootBinding.tvSysMessageShow
        clSysMsg = rootBinding.clSysMessageShow
        ivMessagePic = rootBinding.ivMessagePic
        // Called only after the banner views are bound, because showSysMsg writes to tvSysMsg,
        // ivMessagePic and clSysMsg.
        processSysMessage()
        return rootView
    }

    /**
     * Replays the current live state as banners. Each call overwrites the banner text, so only the
     * last matching case stays visible; for example, with the live started and chat enabled but no
     * msUserId or mcUserId, the CHAT_START text remains.
     */
    private fun processSysMessage() {
        if (CloudLiveCore.liveEventImpl.isLiveStart()) {
            showSysMsg(SysMsg(CLSysMsgType.LIVE_START))
        }
        if (CloudLiveCore.audioEventImpl.isAduioTalkEnalbe) {
            showSysMsg(SysMsg(CLSysMsgType.VOIP_START))
        }
        if (CloudLiveCore.chatEventImpl.isChatEnable) {
            showSysMsg(SysMsg(CLSysMsgType.CHAT_START))
        }
        if (null != CloudLiveCore.cloudLive.msUserId && CloudLiveCore.cloudLive.msUserId.isNotEmpty()) {
            val userInfoByUserId = CloudLiveCore.liveModel.getUserInfoByUserId(CloudLiveCore.cloudLive.msUserId)
            // A user missing from liveModel produces an empty nickname instead of null.
            showSysMsg(SysMsg(CLSysMsgType.SHOW_CHANGE, userInfoByUserId?.manager?.nickName ?: ""))
        }
        if (null != CloudLiveCore.cloudLive.mcUserId && CloudLiveCore.cloudLive.mcUserId.isNotEmpty()) {
            val userInfoByUserId = CloudLiveCore.liveModel.getUserInfoByUserId(CloudLiveCore.cloudLive.mcUserId)
            showSysMsg(SysMsg(CLSysMsgType.MAINCONTROLLER_CHANGE, userInfoByUserId?.manager?.nickName ?: ""))
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun showChatTopMsg(clChatMsg: CLChatMsg) {
        // The name is cut by filterString to length 8 and followed by a full-width colon.
        chatTopName.text = "${GenseeUtils.filterString(clChatMsg.chatMsg.content.name, 8)}："
        //文字类消息
        if (clChatMsg.type == 0 || clChatMsg.type == 2 || clChatMsg.type == 3) {
            val spanWithDrawable = GSEmojiUtil.getSpanWithDrawable(
                    context,
                    clChatMsg.chatMsg.content.body
            )
            chatTopContent.text = spanWithDrawable
            chatTopContent.visibility = View.VISIBLE
            chatTopContentIv.visibility = View.GONE
        //图片类消息
        } else if (clChatMsg.type == 1 || clChatMsg.type == 4 || clChatMsg.type == 5) {
            chatTopContent.visibility = View.GONE
            chatTopContentIv.visibility = View.VISIBLE
        }
        val role: Int = clChatMsg.chatMsg.content.role
        // The role flag shows only for anchor, guest or assistant senders, and each of these roles
        // gets its own mipmap.
        chatTopRoleFlag.visibility =
                if (CloudLiveCore.isAnchor(role) || CloudLiveCore.isGuest(role) || CloudLiveCore.isAssistant(
                                role
                        )
                ) View.VISIBLE else View.GONE
        if (CloudLiveCore.isAnchor(role)) {
            chatTopRoleFlag.setBackgroundResource(
                    R.mipmap.cl_chat_zb_flag
            )
        } else if (CloudLiveCore.isGuest(role)) {
            chatTopRoleFlag.setBackgroundResource(
                    R.mipmap.cl_chat_jb_flag
            )
        } else if (CloudLiveCore.isAssistant(role)) {
            chatTopRoleFlag.setBackgroundResource(
                    R.mipmap.cl_chat_zs_flag
            )
        }
    }

    fun bindChatInputBottom(chatInputBottomModule: ChatInputBottomModule) {
        this.chatInputBottomModule = chatInputBottomModule
        // The fragment registers itself as the module's callback, which is how chatSend,
        // chatFilterMode and scrollToEnd get called.
        chatInputBottomModule.setOnChatInputBottomCallback(this)
    }

    fun bindChatTop(chatTopMoudle: ChatTopMoudle) {
        this.chatTopMoudle = chatTopMoudle
        chatTopMoudle.onChatTopCallback = this
    }

    private fun showKeyBoard() {
        GSLog.d(TAG, "showKeyBoard() called")
        // Running in lifecycleScope on Main means the call is dropped once the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            chatInputBottomModule?.showKeyBoard()
        }
    }

    private fun hiddenKeyBoard() {
        GSLog.d(TAG, "hiddenKeyBoard() called")
        lifecycleScope.launch(Dispatchers.Main) {
            chatInputBottomModule?.hiddenKeyBoard()
        }
    }

    override fun chatSend(content: String) {
        // The bottom flag is set first so the list update carrying the sent message scrolls to the
        // end. If the input module holds a reply target, the text is sent as a reply to that
        // message.
        viewModel.updateAllChatsBottomStatus(true)
        if (chatInputBottomModule?.getReplyMsg() != null) {
            CloudLiveCore.chatReply(chatInputBottomModule?.getReplyMsg()?.chatMsg!!, content)
        } else {
            CloudLiveCore.chat(content)
        }
        hideKeyboard()
    }

    private fun notifyOtherChatData(otherChats: List<CLChatMsg>) {
        // The whole filtered list is replaced, not merged.
        otherChatAdapter.data = otherChats.toMutableList()
    }

    override fun chatFilterMode(mode: CLChatFilterMode) {
        this.chatFilterMode = mode

        // CHATALL hides the filtered layer; other modes show it and fill it right away from the
        // current LiveData value, because the observers ignored updates while another mode was
        // active. A null value gives an empty list.
        otherCl.visibility =
            if (chatFilterMode === CLChatFilterMode.CHATALL) View.GONE else View.VISIBLE
        if (chatFilterMode == CLChatFilterMode.CHATONLYME) {
            notifyOtherChatData(viewModel.notifyOnlyMeChats.value ?: mutableListOf())
        } else if (chatFilterMode == CLChatFilterMode.CHATONLYHILIGHT) {
            notifyOtherChatData(viewModel.notifyReceiveAllHilightChats.value ?: mutableListOf())
        }
    }


    private fun _chatRecycleViewSmoothScrollToEnd() {
        if (chatAdapter.data.size > 0) {
            // scrollBy with a large offset moves the list to its end in one step, because the
            // layout manager stops at the last item; an empty list is skipped.
            chatRecyclerView.scrollBy(0,1000000)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun isScrollToEnd(): Boolean {
        // canScrollVertically(1) is false when nothing lies below, which also holds for an empty
        // list or one shorter than the screen.
        val reachedBottom = !chatRecyclerView.canScrollVertically(1)
        return reachedBottom
    }


    fun switchToEnd() {
        //主动更新为底部状态, 并滚动到最后
        viewModel.updateAllChatsBottomStatus(true);
        scrollToEnd()
    }

    override fun scrollToEnd() {
        // at the end nothing is unread any more
        viewModel.updateAllChatsBottomStatus(true)
        // Posting defers the scroll until after pending layout, so items added just before are
        // included.
        chatRecyclerView.post {
            _chatRecycleViewSmoothScrollToEnd()
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun chatDo(chatPopData: ChatPopData, clChatMsg: CLChatMsg) {
        // COPY only shows the copy tip for one second. DELETE and CLEAR both ask for confirmation,
        // then call chatDelete with this message, passing false and true respectively.
        when (chatPopData.tag) {
            ChatPopDataTab.COPY -> {
                chatCopyTip.visibility = View.VISIBLE
                chatCopyTip.postDelayed({
                    chatCopyTip.visibility = View.GONE
                }, 1000)
            }
            ChatPopDataTab.REPLY -> {
                chatInputBottomModule?.chatReply(clChatMsg)
            }
            ChatPopDataTab.DELETE -> {
                showErrMsg(
                    "",
                    getString(R.string.cl_chat_deletemsg_tip),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_cancel),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    },
                    resources.getColor(R.color.cl_chat_delete),
                    getString(R.string.cl_delete),
                    { dialog: DialogInterface, _: Int ->
                        CloudLiveCore.chatDelete(arrayListOf(clChatMsg.chatMsg), false)
                        dialog.dismiss()
                    }, Gravity.CENTER, null, null)
            }
            ChatPopDataTab.TOP -> {
                // TOP and HILIGHT send the negation of the message's current flag, which matches
                // the flipped labels built in ChatControlPopWindow.
                CloudLiveCore.chatTop(clChatMsg.chatMsg, !clChatMsg.chatMsg.content.top)
            }
            ChatPopDataTab.HILIGHT -> {
                CloudLiveCore.chatHighLight(
                    clChatMsg.chatMsg,
                    !clChatMsg.chatMsg.content.highlight
                )
            }
            ChatPopDataTab.CLEAR -> {
                showErrMsg(
                    "",
                    getString(R.string.cl_chat_deleteallmsg_tip),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_cancel),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    },
                    resources.getColor(R.color.cl_chat_delete),
                    getString(R.string.cl_chat_do_clearall),
                    { dialog: DialogInterface, _: Int ->
                        CloudLiveCore.chatDelete(arrayListOf(clChatMsg.chatMsg), true)
                        dialog.dismiss()
                    }, Gravity.CENTER, null, null)
            }
            ChatPopDataTab.JINYAN -> {
                // The sender's current silence state is passed to setChatEnable as is, together
                // with a GSAudience built from the message's from_cid, from_uid and from_dev.
                val silenceByUserid =
                    CloudLiveCore.liveModel.isSilenceByUserid(clChatMsg.chatMsg.from_uid)
                val gsAudience = GSAudience()
                gsAudience.cid = clChatMsg.chatMsg.from_cid
                gsAudience.userId = clChatMsg.chatMsg.from_uid
                gsAudience.roomDev = clChatMsg.chatMsg.from_dev
                CloudLiveCore.setChatEnable(mutableListOf(gsAudience), silenceByUserid)
            }
            ChatPopDataTab.TICHU -> {
                //踢出确认Dialog
                showErrMsg(
                    "",
                    getString(R.string.cl_text_kickout_audience_tip),
                    resources.getColor(R.color.cl_dialog_btn_text2),
                    getString(R.string.cl_cancel),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    },
                    resources.getColor(R.color.cl_chat_delete),
                    getString(R.string.cl_text_kickout),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // Runs after confirmation and after the dialog is dismissed; the callback
                        // bodies leave the result unhandled here.
                        CloudLiveCore.cloudLive.kickOutAudience(
                                clChatMsg.chatMsg.from_uid,
                                object :
                                        BasicCallback<Boolean> {
                                    override fun onSuccess(p0: Boolean?) {

                                    }

                                    override fun onFail(p0: Int, p1: String?) {
                                    }
                                })
                    }, Gravity.CENTER, null, null)
            }
        }
    }

    private fun showGiftMsg(clChatMsg: GSChatMsg) {
        // Hands the message to the view model, which adds it to the chat data that the observers
        // above display.
        viewModel.onChatMsg(clChatMsg)
    }


    private fun showSysMsg(sysMsg: SysMsg) {
        // The when is used as an expression and covers each CLSysMsgType; its text is then wrapped
        // by the cl_sysmsg_tip format.
        var hint = when (sysMsg.type) {
            CLSysMsgType.LIVE_START -> getString(R.string.cl_sysmsg_livestart)
            CLSysMsgType.VOIP_START -> getString(R.string.cl_sysmsg_voip_start)
            CLSysMsgType.VOIP_STOP -> getString(R.string.cl_sysmsg_voip_stop)
            CLSysMsgType.CHAT_START -> getString(R.string.cl_sysmsg_chat_start)
            CLSysMsgType.CHAT_STOP -> getString(R.string.cl_sysmsg_chat_stop)
            CLSysMsgType.SHOW_CHANGE -> String.format(
                getString(R.string.cl_sysmsg_showing),
                GenseeUtils.filterString(sysMsg.otherMSg, 8)
            )
            CLSysMsgType.MAINCONTROLLER_CHANGE -> String.format(
                getString(R.string.cl_sysmsg_maincontroller),
                GenseeUtils.filterString(sysMsg.otherMSg, 8)
            )
            CLSysMsgType.GIFT -> String.format(
                getString(R.string.cl_chat_gitf_msg),
                sysMsg.otherMSg,
                sysMsg.otherMSg1
            )
            CLSysMsgType.MONEY -> String.format(
                getString(R.string.cl_chat_money_msg),
                sysMsg.otherMSg,
                sysMsg.otherMSg1
            )
            CLSysMsgType.HOST_CHANGE -> String.format(
                getString(R.string.cl_sys_hostchange),
                sysMsg.otherMSg
            )
        }
        hint = String.format(getString(R.string.cl_sysmsg_tip),hint)
        tvSysMsg.text = hint

        // Each banner starts without an image, and Glide's clear cancels any load still pending
        // for ivMessagePic, so an older gift image cannot appear on a newer banner.
        ivMessagePic.visibility = View.GONE
        Glide.with(requireActivity()).clear(ivMessagePic)
        if(sysMsg.type==CLSysMsgType.GIFT){
            ivMessagePic.visibility = View.VISIBLE
            // A gift's otherMSg2 is loaded as an image when it is an http or https URL; otherwise
            // it is treated as a key for GSConstants.getGiftResID. MONEY uses a fixed key.
            if (URLUtil.isHttpUrl(sysMsg.otherMSg2) || URLUtil.isHttpsUrl(sysMsg.otherMSg2)){
                Glide.with(requireActivity()).load(sysMsg.otherMSg2).into(ivMessagePic)
            }else{
                ivMessagePic.setBackgroundResource(GSConstants.getGiftResID(sysMsg.otherMSg2))
            }
        }else if(sysMsg.type==CLSysMsgType.MONEY){
            ivMessagePic.visibility = View.VISIBLE
            ivMessagePic.setBackgroundResource(GSConstants.getGiftResID("hongbao"))
        }

        clSysMsg.visibility = View.VISIBLE
        // Removing the pending runnable before reposting it restarts the 5 second timer for each
        // new message.
        tvSysMsg.removeCallbacks(sysMsgRunnable)
        tvSysMsg.postDelayed(sysMsgRunnable,5000)
    }


    override fun switchLiveAfter() {
        super.switchLiveAfter()
        GSLog.d(TAG, "switchLiveAfter() called isSwitchLive:${CloudLiveCore.liveModel.liveSwitchOp.isSwitchLive()}")
        // History is fetched again only when liveSwitchOp reports a switch; the view model was
        // already reset in switchLiveBefore.
        if (CloudLiveCore.liveModel.liveSwitchOp.isSwitchLive()) {
            viewModel.getChatHistory()
        }
    }

    override fun switchLiveBefore() {
        super.switchLiveBefore()
        viewModel.reset();
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                ChatFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

}
