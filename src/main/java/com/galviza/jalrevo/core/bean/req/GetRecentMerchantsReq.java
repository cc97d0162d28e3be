/*
 * Defaults to page 1 of 10 recent merchants. orderSourceType is private with no accessor, so it
 * stays 1.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetRecentMerchantsReq {

    public int pageNum = 1;

    public int pageSize = 10;

    /**
     * 商户类型  1扫一扫  2智能收银台
     */
    private int orderSourceType = 1;




}
