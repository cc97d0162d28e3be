/*
 * Holds the two totals, income and pay-out, as long values.
 */
package com.galviza.jalrevo.core.bean.bill;

public class BillTotalCountResp {
    public long inComeAmount;

    public long payOutAmount;
}
