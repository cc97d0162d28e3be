/*
 * Request for one page of transaction history, filtered by time, flag, status and type.
 */
package com.galviza.jalrevo.core.bean.bill;

import com.google.gson.annotations.Expose;

public class TransHistoryReq {

    @Expose(deserialize = false, serialize = false)
    public int beginMonth;
    @Expose(deserialize = false, serialize = false)
    public int beginYear;
    public long beginTime;
    public long endTime;
    public int inOutFlag;
    public Integer status;
    public String transType;

    public int pageNum;
    public int pageSize;
}
