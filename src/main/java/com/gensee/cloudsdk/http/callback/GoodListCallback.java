/*
 * Specializes BasicCallback so that onSuccess receives a list of GoodBean items.
 */
package com.gensee.cloudsdk.http.callback;

import com.gensee.cloudsdk.http.bean.good.GoodBean;

import java.util.List;

public interface GoodListCallback extends BasicCallback<List<GoodBean>> {
}
