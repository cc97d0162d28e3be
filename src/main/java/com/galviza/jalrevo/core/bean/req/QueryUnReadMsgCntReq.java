/*
 * Request whose constructor fills both ids from LocationManager2.getLastReadId, passing 0 for
 * paymentId and 1 for msgId.
 */
package com.galviza.jalrevo.core.bean.req;

import app.update.LocationManager2;

public class QueryUnReadMsgCntReq {
    public Long paymentId;

    public Long msgId;

    public QueryUnReadMsgCntReq() {
        LocationManager2.getInstance();
        paymentId = LocationManager2.getLastReadId(0);
        msgId = LocationManager2.getLastReadId(1);
    }
}
