/*
 * Request carrying only the page number, which is 0 until set.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class QueryAppointmentHistoryReq {
    public int pageNum;
}
