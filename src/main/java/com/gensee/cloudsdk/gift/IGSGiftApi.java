/*
 * Public contract of the gift module: list gifts, send a reward of num items of a gift under an
 * app payment id, and query reward records, with each result delivered through the supplied
 * callback.
 */
package com.gensee.cloudsdk.gift;

import com.gensee.cloudsdk.entity.GSRewardRecordParam;
import com.gensee.cloudsdk.http.bean.gift.GiftPayInfo;
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.GiftListCallback;

public interface IGSGiftApi {

    void getGiftList(GiftListCallback callback);

    void reward(String appPayId, String giftId, int num, BasicCallback<GiftPayInfo> callback);

    void getRewardRecord(GSRewardRecordParam p, BasicCallback<RewardRecordData> callback);

}
