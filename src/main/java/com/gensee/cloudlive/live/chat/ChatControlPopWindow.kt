/*
 * Builds a popup menu of actions for a single chat message and places it next to that message
 * inside the chat area. Construction runs init, which picks ChatPopData entries from the local
 * user's role and the message's current state. It hands them to a ChatPopAdapter that receives
 * this window, then measures contentView ahead of time so show can read measuredWidth and
 * measuredHeight before anything is on screen. show compares the anchor's position with the bounds
 * of the enclosing chat view to place the popup below, above, or shifted. If neither isSelfAnchor
 * nor isSelfGuest holds, the list stays empty.
 */
package com.gensee.cloudlive.live.chat

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.utils.BasePopupWindow
import com.gensee.cloudsdk.util.GSUtil

/**
 * chatMsg is the message every entry in this menu acts on; its type, its top and highlight flags
 * and its sender decide which entries appear and how they are labelled.
 */
class ChatControlPopWindow(
    context: Context,
    val chatMsg: CLChatMsg
) :
    BasePopupWindow(context) {

    /**
     * Entries appear in the order they are added here, and the entry count sets the height
     * measured at the end of init.
     */
    var chatDoList: MutableList<ChatPopData> = mutableListOf()
    /**
     * Assigned in init, which runs from the init block during construction, so it is ready before
     * show can be called.
     */
    lateinit var chatDoAdapter: ChatPopAdapter

    init {
        init()
    }

    private fun init() {
        val chatPopRecycleView =
            contentView.findViewById<RecyclerView>(R.id.chatPopRecycleView)
        val context = context;

        chatDoAdapter = ChatPopAdapter(this)
        chatPopRecycleView.layoutManager = LinearLayoutManager(context)
        chatPopRecycleView.adapter = chatDoAdapter
        // For the anchor, the TOP and HILIGHT labels read from the message's current flags, so
        // each entry names the opposite of the present state; for example, an already pinned
        // message gets the cl_chat_do_uptop label.
        if (CloudLiveCore.isSelfAnchor()) {
            val msgReply = ChatPopData(
                ChatPopDataTab.REPLY,
                context.getString(R.string.cl_chat_do_reply)
            )
            val msgCopy = ChatPopData(
                ChatPopDataTab.COPY,
                context.getString(R.string.cl_chat_do_copy)
            )
            val msgTop = ChatPopData(
                ChatPopDataTab.TOP,
                context.getString(
                    if (chatMsg.chatMsg.content.top) {
                        R.string.cl_chat_do_uptop
                    } else R.string.cl_chat_do_top
                )
            )
            val msgHilight = ChatPopData(
                ChatPopDataTab.HILIGHT,
                context.getString(
                    if (chatMsg.chatMsg.content.highlight) {
                        R.string.cl_chat_do_unhilight
                    } else R.string.cl_chat_do_hilight
                )
            )
            val msgDelete = ChatPopData(
                ChatPopDataTab.DELETE,
                context.getString(R.string.cl_chat_do_delete)
            )

            val msgClear = ChatPopData(
                ChatPopDataTab.CLEAR,
                context.getString(R.string.cl_delete_all)
            )

            // The sender's silence state, as held by liveModel, picks the JINYAN label in the same
            // flipped way as TOP and HILIGHT.
            val isJinyan = CloudLiveCore.liveModel
                .isSilenceByUserid(chatMsg.chatMsg.from_uid)
            val msgJinyan = ChatPopData(
                ChatPopDataTab.JINYAN,
                context.getString(
                    if (isJinyan) R.string.cl_chat_un_jy
                    else R.string.cl_chat_jy
                )
            )
            val msgTichu = ChatPopData(
                ChatPopDataTab.TICHU,
                context.getString(R.string.cl_chat_tc)
            )
            val msgRole = chatMsg.chatMsg.content.role;
            // True when the sender's role is anchor, guest or assistant; for such senders the
            // JINYAN and TICHU entries are left out below.
            val isAJGold = CloudLiveCore.isAnchor(msgRole)
                    || CloudLiveCore.isGuest(msgRole)
                    || CloudLiveCore.isAssistant(msgRole);
            chatDoList.add(msgReply)
            // Messages of type 1 get no COPY entry; every other type does.
            if (chatMsg.type != 1) {
                chatDoList.add(msgCopy)
            }
            chatDoList.add(msgTop)
            chatDoList.add(msgHilight)
            chatDoList.add(msgDelete)
            chatDoList.add(msgClear)
            if (!isAJGold) {
                chatDoList.add(msgJinyan)
                chatDoList.add(msgTichu)
            }
        } else if (CloudLiveCore.isSelfGuest()) {
            val msgReply = ChatPopData(
                ChatPopDataTab.REPLY,
                context.getString(R.string.cl_chat_do_reply)
            )
            val msgCopy = ChatPopData(
                ChatPopDataTab.COPY,
                context.getString(R.string.cl_chat_do_copy)
            )
            chatDoList.add(msgReply)
            if (chatMsg.type != 1) {
                chatDoList.add(msgCopy)
            }

        }
        chatDoAdapter.setData(chatDoList)
        // The height is 10dp of padding plus 28dp per entry, so 8 entries give 10 + 8 × 28 =
        // 234dp, converted to pixels by dp2px. Measuring now is what gives show a usable
        // measuredHeight before the first display.
        contentView.measure(
            makeDropDownMeasureSpec(width),
            makeDropDownMeasureSpec(
                GSUtil.dp2px(context, 10)
                        + chatDoList.count() * GSUtil.dp2px(context, 28)
            )
        )
    }

    /**
     * Layout inflated for this popup; init expects it to contain chatPopRecycleView.
     */
    override val resId: Int get() {
        return R.layout.cl_popup_chat_control
    }


    /**
     * anchor is the message view the menu belongs to. clChat is the chat container whose top and
     * bottom limit where the popup may go; both positions are read in window coordinates so they
     * can be compared directly.
     */
    fun show(anchor: View, clChat: View) {
        // Centres the popup horizontally on the anchor. For example, a 200px popup over a 120px
        // anchor gives xoff = -(200 - 120) / 2 = -40.
        val xoff = -(contentView.measuredWidth - anchor.width) / 2;
        val contentViewHeight = contentView.measuredHeight
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val clChatLocation = IntArray(2);
        clChat.getLocationInWindow(clChatLocation);


        // Space above the anchor and below it, both measured inside clChat.
        val distanceFromTop = location[1] - clChatLocation[1];
        val distanceFromBottom = clChat.height - (location[1] - clChatLocation[1] + anchor.height);

        // Show below the anchor if it fits, otherwise above it, otherwise shift up just enough
        var y = 0;
        // Example: clChat is 1000px high, the anchor sits 900px from its top and is 60px high, and
        // the popup is 234px. Then distanceFromBottom = 40 and does not fit, while distanceFromTop
        // = 900 fits, so y = -(234 + 60) = -294 and the popup's bottom meets the anchor's top. If
        // neither side fits, y is distanceFromBottom minus the height, which lifts the popup just
        // enough for its bottom to reach clChat's bottom.
        if (distanceFromBottom >= contentViewHeight) {
            y = 0;
        } else if (distanceFromTop >= contentViewHeight) {
            y = -(contentView.measuredHeight + anchor.height);
        } else {
            y = distanceFromBottom - contentViewHeight;
        }

        // Gravity.START lines up the popup's start edge with the anchor before xoff and y are
        // applied.
        PopupWindowCompat.showAsDropDown(this, anchor,xoff, y, Gravity.START)
    }
}
