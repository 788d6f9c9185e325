/*
 * Specializes BasicCallback so that onSuccess receives a list of GSChatMsg chat history entries.
 */
package com.gensee.cloudsdk.http.callback;

import com.gensee.cloudsdk.entity.chat.GSChatMsg;

import java.util.List;

public interface ChatHistoryCallback extends BasicCallback<List<GSChatMsg>> {
}
