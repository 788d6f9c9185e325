/*
 * Empty interface; ChatTopMoudle holds a nullable instance in onChatTopCallback.
 */
package com.gensee.cloudlive.live.chat

interface OnChatTopCallback {
}
