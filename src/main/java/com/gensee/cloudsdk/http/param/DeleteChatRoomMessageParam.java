/*
 * Request body listing the chat messages to delete, each identified by sender uid, cid and dev
 * plus the message id. The all field defaults to the string "1".
 */
package com.gensee.cloudsdk.http.param;

import java.util.ArrayList;
import java.util.List;

public class DeleteChatRoomMessageParam {
    public static class Info {
        public String from_uid;
        public String from_cid;
        public String from_dev;
        public String id;
    }

    public List<Info> msgs = new ArrayList<>();

    public String all = "1";
}
