/*
 * Specializes BasicCallback so that onSuccess receives a list of GiftBean items.
 */
package com.gensee.cloudsdk.http.callback;

import com.gensee.cloudsdk.http.bean.gift.GiftBean;

import java.util.List;

public interface GiftListCallback extends BasicCallback<List<GiftBean>> {
}
