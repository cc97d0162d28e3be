package com.galviza.jalrevo.core.bean.rsp;

/**
 * Unread message counts: payment messages, other messages and their total.
 */
public class UnReadMsgCntRsp {

    public int paymentCount;
    private int msgCount;
    public int total;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
