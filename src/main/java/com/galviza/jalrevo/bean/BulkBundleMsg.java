package com.galviza.jalrevo.bean;

/**
 * Description: Bulk bundle message
 */

public class BulkBundleMsg {
    public long amount;
    public String merchantName;
    public String orderNo;
    public String title;
}
