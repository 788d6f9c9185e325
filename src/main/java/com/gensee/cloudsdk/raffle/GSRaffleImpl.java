/*
 * Forwards raffle operations straight to the HTTP API taken from the inherited delegate. Unlike
 * the push stream module, none of these methods goes through checkMainControllCallback first.
 * submitRaffleInfo and raffle stamp the delegate's webcast id onto their parameter object.
 * rafflePushRet and getRaffleUserCount instead pass that id as an extra argument. The record query
 * and the winner lookup pass only the caller's arguments.
 */
package com.gensee.cloudsdk.raffle;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.raffle.RaffleParam;
import com.gensee.cloudsdk.http.bean.raffle.RaffleData;
import com.gensee.cloudsdk.http.bean.raffle.RaffleDataList;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.RaffleWinnerParam;
import com.gensee.cloudsdk.util.GSCallbackUtil;

import com.gensee.cloudsdk.util.GSConstants;
import java.util.List;

public class GSRaffleImpl extends BaseModule implements IGSRaffleApi {


    public GSRaffleImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getRaffleRecord(BasicCallback<RaffleDataList> callback) {
        // Called with the callback alone; this module passes no webcast id here.
        delegate.getHttpApi().getRaffleRecord(callback);
    }

    @Override
    public void submitRaffleInfo(RaffleWinnerParam param, BasicCallback<Boolean> callback) {
        if (param != null) {
            // This mutates the caller's param, replacing any webcast id it held before the request
            // is sent.
            param.setWebcastId(delegate.getWebcastId());
            delegate.getHttpApi().submitRaffleInfo(param, callback);
        } else {
            // A null param sends no request. The callback is failed through GSCallbackUtil with
            // the ERROR_PARAM code, a message and the method name.
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_PARAM, "submitRaffleInfo RaffleWinnerParam 不能为null", "submitRaffleInfo");
        }
    }

    @Override
    public void raffle(RaffleParam param, BasicCallback<String> callback) {
        if (param != null) {
            param.setWebcastId(delegate.getWebcastId());
            delegate.getHttpApi().raffle(param, callback);
        }
    }

    @Override
    public void rafflePushRet(List<String> checkedUserIds, String raffleId, int currIndex, BasicCallback<Boolean> callback) {
        // The webcast id comes from the delegate and goes last, after the caller's ids, raffle id
        // and int.
        delegate.getHttpApi().rafflePushRet(checkedUserIds, raffleId, currIndex, delegate.getWebcastId(), callback);
    }

    @Override
    public void getRaffleUserCount(int currIndex, BasicCallback<Integer> callback) {
        delegate.getHttpApi().raffleUserCount(currIndex, delegate.getWebcastId(), callback);
    }

    @Override
    public void getWinnerByRaffleId(String raffleId, BasicCallback<RaffleData> callback) {
        delegate.getHttpApi().getWinnerByRaffleId(raffleId, callback);
    }


}
