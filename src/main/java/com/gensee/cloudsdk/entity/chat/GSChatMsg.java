/*
 * Publishes the public chat bean as a chat message type, adding nothing to it.
 */
package com.gensee.cloudsdk.entity.chat;

import com.gensee.cloudsdk.http.bean.chat.PublicChatBean;

public class GSChatMsg extends PublicChatBean {
}
