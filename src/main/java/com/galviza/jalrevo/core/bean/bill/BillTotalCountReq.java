/*
 * Request for income and expense totals over a time window and condition codes.
 */
package com.galviza.jalrevo.core.bean.bill;

import java.util.List;

public class BillTotalCountReq {
    public long beginTime;

    public List<String> conditionCode;

    public long endTime;

    public String wardMemberId;
}
