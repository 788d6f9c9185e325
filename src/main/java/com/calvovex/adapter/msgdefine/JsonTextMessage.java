/*
 * Received message tagged EM_JSONTEXT that holds a command number and raw JSON text.
 */
package com.calvovex.adapter.msgdefine;

public class JsonTextMessage implements IMsgRecv  {
    public int cmd;
    public String jsontext;

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_JSONTEXT;
    }
}
