/*
 * Fans out messaging events from one adapter-facing listener to every registered MessageListener.
 * The lower layer is given the object from getMessageInterface. Each callback on that object
 * either forwards to a matching dispatch method or loops over the registered list itself. Three
 * callbacks (invite, notify and signal strength) do nothing there, but their public dispatch
 * methods can still be called directly. All registrations live in one list owned by the lazily
 * created singleton, and listeners run on whatever thread delivers the event.
 */
package com.calvovex.rtm.managers;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.adapter.msgdefine.submsg.ISubMsg;
import com.calvovex.adapter.msgdefine.submsg.MsgEvent;
import com.calvovex.adapter.msgdefine.submsg.MsgMeet;
import com.calvovex.adapter.msgdefine.submsg.MsgText;
import com.calvovex.rtm.bean.Strength;
import com.calvovex.rtm.listeners.MessageListener;

import java.util.ArrayList;

public class MessageManager {
    private static MessageManager instance;
    private final String mTag = "IMessageInterface";
    /**
     * Listeners in registration order, kept free of duplicates by addMessageListener; every
     * dispatch walks this list in that order. Adding or removing a listener from inside a callback
     * while a loop is running makes the for-each throw ConcurrentModificationException.
     */
    private final ArrayList<MessageListener> interfaces = new ArrayList<>();
    /**
     * Single fixed callback target for the lower layer, so it needs no knowledge of how many
     * listeners are registered.
     */
    private MessageListener mMessageListener = new MessageListener() {
        @Override
        public void onMessageOutComing(MsgStruct msgStruct) {
            dispatchMsgOutComing(msgStruct);
        }

        @Override
        public void onMessageInComing(MsgStruct msgStruct) {
            dispatchMsgInComing(msgStruct);
        }

        @Override
        public void onMessageSending(String msgID) {
            dispatchMsgSending(msgID);
        }

        @Override
        public void onMessageSendSuccess(String msgID) {
            dispatchMsgSendSuccess(msgID);
        }

        @Override
        public void onMessageSendFailed(String msgID) {
            dispatchMsgSendFailed(msgID);
        }

        // Invite notifications arriving here reach no listener; receiveInvitedNotify on the
        // manager is the path that does.
        @Override
        public void receiveInvitedNotify(StGpAction action) {
        }

        @Override
        public void onHistoryMsgRequestFinish() {
            if (interfaces != null) {
                for (MessageListener listener : interfaces) {
                    listener.onHistoryMsgRequestFinish();
                }
            }
        }

        @Override
        public void onNotify(String msgID) {
        }

        @Override
        public void onDevNotify(DevNotify msg) {
            if (interfaces != null) {
                for (MessageListener listener : interfaces) {
                    listener.onDevNotify(msg);
                }
            }
        }

        @Override
        public void signalStrengthOnChange(Strength strength) {
        }

        @Override
        public void onFGToAllMessage(String strMsg) {
            if (interfaces != null) {
                for (MessageListener listener : interfaces) {
                    listener.onFGToAllMessage(strMsg);
                }
            }
        }
    };


    public static MessageManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    private MessageManager() {
    }

    /**
     * contains compares with equals, so registering the same listener twice leaves one entry, and
     * that listener is called once per event.
     */
    public void addMessageListener(MessageListener listener) {
        if (!interfaces.contains(listener)) {
            interfaces.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeInterface(MessageListener listener) {
        if (interfaces != null) interfaces.remove(listener);
    }


    public void dispatchMsgOutComing(MsgStruct msgStruct) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onMessageOutComing(msgStruct);
            }
        }
    }

    public void dispatchMsgInComing(MsgStruct msgStruct) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onMessageInComing(msgStruct);
            }
        }

        // Runs only after every listener has been called, and needs lMsgSend to hold at least one
        // entry; type 0 marks a text part, as in getMessageInfo.
        ISubMsg subMsg = msgStruct.mbMessage.lMsgSend.get(0);
        if (subMsg.getMsgType() == 0) {
            ((MsgText) subMsg).getMsgText();
        }
    }

    public void dispatchMsgSendSuccess(String msgID) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onMessageSendSuccess(msgID);
            }
        }
    }

    public void dispatchMsgSendFailed(String msgID) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onMessageSendFailed(msgID);
            }
        }
    }

    public void onNotify(String msgID) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onNotify(msgID);
            }
        }
    }

    public void signalStrengthOnChange(Strength strength) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.signalStrengthOnChange(strength);
            }
        }
    }

    public void receiveInvitedNotify(StGpAction action) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.receiveInvitedNotify(action);
            }
        }
    }

    public void dispatchMsgSending(String msgID) {
        if (interfaces != null) {
            for (MessageListener listener : interfaces) {
                listener.onMessageSending(msgID);
            }
        }
    }

    /**
     * Hand this to the lower layer as its message callback; whatever it receives is relayed to the
     * registered listeners.
     */
    public MessageListener getMessageInterface() {
        return mMessageListener;
    }

    /**
     * Builds a one-line summary of the body parts. Type 0 adds its text, type 5 adds a meet tag,
     * type 6 adds the event action, and any other type adds nothing. Example: text "hi" followed
     * by an event with action 2 gives "textType:hi| meetEventType action:2|".
     */
    private String getMessageInfo(MsgStruct msgStruct) {
        StringBuilder infoBuilder = new StringBuilder();
        for (ISubMsg iSubMsg : msgStruct.mbMessage.GetListMsgBody()) {
            if (iSubMsg.getMsgType() == 0) {
                MsgText text = (MsgText) iSubMsg;
                infoBuilder.append("textType").append(":");
                infoBuilder.append(text.getMsgText()).append("| ");
            }
            if (iSubMsg.getMsgType() == 5) {
                MsgMeet meet = (MsgMeet) iSubMsg;
                infoBuilder.append("meetType").append(": ");
                infoBuilder.append("|");
            }
            if (iSubMsg.getMsgType() == 6) {
                MsgEvent event = (MsgEvent) iSubMsg;
                infoBuilder.append("meetEventType").append(" ");
                infoBuilder.append("action:");
                infoBuilder.append(event.action);
                infoBuilder.append("|");
            }
        }
        return infoBuilder.toString();
    }
}
