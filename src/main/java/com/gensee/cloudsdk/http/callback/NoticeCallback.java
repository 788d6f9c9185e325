/*
 * Specializes BasicCallback so that onSuccess receives a single Notice object.
 */
package com.gensee.cloudsdk.http.callback;

import com.gensee.cloudsdk.http.bean.notice.Notice;

public interface NoticeCallback extends BasicCallback<Notice> {
}
