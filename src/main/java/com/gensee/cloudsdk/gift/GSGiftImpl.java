/*
 * Gift module that lists reward gifts, sends a reward and fetches reward records for the current
 * webcast, each by handing a request to the HTTP API held by the delegate passed to the
 * constructor. Results come back only through the given callbacks. reward and getRewardRecord
 * report GSConstants.ERROR_PARAM through GSCallbackUtil.onFail and send no request when required
 * data is missing. A private helper makes a Base64 SHA256withRSA signature.
 */
package com.gensee.cloudsdk.gift;

import android.util.Base64;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.GSRewardRecordParam;
import com.gensee.cloudsdk.http.bean.gift.GiftPayInfo;
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.GiftListCallback;
import com.gensee.cloudsdk.http.param.RewardParam;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class GSGiftImpl extends BaseModule implements IGSGiftApi {
    private static final String TAG = "GSGiftImpl";

    public GSGiftImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getGiftList(GiftListCallback callback) {
        // There are no local checks here: the webcast id is read from the delegate at call time
        // and the callback goes straight to the HTTP layer.
        delegate.getHttpApi().getRewardGiftList(delegate.getWebcastId(), callback);
    }

    @Override
    public void reward(String appPayId, String giftId, int num, BasicCallback<GiftPayInfo> callback) {
        // The channel argument is always "app"; cid, nickname and openId are read from delegate
        // data, which must be present, as in getRewardRecord.
        if (delegate.getData() == null) {
            String err = "reward data = null";
            GSLog.w(TAG, err);
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_PARAM, err, "reward");
            return;
        }
        RewardParam param = new RewardParam(delegate.getData().getCid(), giftId, delegate.getWebcastId(), num, "app", delegate.getData().getNickName(), delegate.getData().getOpenId());
        // appPayId is not a constructor argument, so it is set on the field after the param is
        // built.
        param.appPayId = appPayId;
        delegate.getHttpApi().appReward(param, callback);
    }

    @Override
    public void getRewardRecord(GSRewardRecordParam p, BasicCallback<RewardRecordData> callback) {
        // Both the caller's param and the delegate data are required; the message includes both
        // values so the log shows which one was null.
        if (p == null || delegate.getData() == null) {
            String err = "getRewardRecord param 错误 p = " + p + " data = " + delegate.getData();
            GSLog.w(TAG, err);
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_PARAM, err, "getRewardRecord");
            return;
        }
        // liveId and confId are written onto the caller's own object, so any values the caller set
        // there are replaced before the request.
        p.setLiveId(delegate.getWebcastId());
        p.setConfId(delegate.getData().getConfId());
        delegate.getHttpApi().getRewardRecord(p, callback);
    }


    /**
     * Signs data with an RSA private key and returns the signature as Base64 (Base64.DEFAULT,
     * which adds line breaks), or null if the algorithm, key spec, key or signing step throws. The
     * key string's UTF-8 bytes go directly into PKCS8EncodedKeySpec, so they are parsed as an
     * encoded PKCS#8 key.
     */
    private String sign(String privateKey, byte data[]) {
        PrivateKey priKey = null;
        try {

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey.getBytes(StandardCharsets.UTF_8));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            priKey = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(priKey);
            signature.update(data);
            byte[] sign = signature.sign();
            return Base64.encodeToString(sign, Base64.DEFAULT);

        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }
}
