/*
 * Declares the role-transfer operations: main control, presenter right, renaming and host
 * promotion. Each one reports its outcome asynchronously through a BasicCallback<Boolean> instead
 * of a return value.
 */
package com.gensee.cloudsdk.transfer;

import com.gensee.cloudsdk.http.callback.BasicCallback;

public interface IGSPerTransferAPI {
    void giveMainControlBack(BasicCallback<Boolean> callback);

    void takeBackMainControl(BasicCallback<Boolean> callback);

    void snatchMainControl(String nickName, BasicCallback<Boolean> callback);

    void giveupMainControl(String assistantId, BasicCallback<Boolean> callback);


    void takeBackShow(BasicCallback<Boolean> callback);

    void giveShow(String userId, BasicCallback<Boolean> callback);


    void updateName(String newName, String userId, BasicCallback<Boolean> callback);

    void upgradeHost(String guestUserId, BasicCallback<Boolean> callback);



    void grantGuestToHost(String anchorUserId, BasicCallback<Boolean> callback);
}
