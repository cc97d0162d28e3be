/*
 * Request for a shop's business counts between two long timestamps.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class QueryAppointmentTimeBusinessCountReq {
    public String shopId;
    public long startTime;
    public long endTime;
}
