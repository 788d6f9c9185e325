/*
 * Specializes BasicCallback so that onSuccess receives a list of PushStreamInfo entries.
 */
package com.gensee.cloudsdk.http.callback;

import com.gensee.cloudsdk.entity.pushstream.PushStreamInfo;

import java.util.List;

public interface PushStreamListCallback extends BasicCallback<List<PushStreamInfo>> {
}
