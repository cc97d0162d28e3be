/*
 * Request for the member's shop home page by location; pageSize starts at 4 entries per call.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class ShopHomeByMemberIdReq {
    public String latitude;
    public String longitude;

    /**
     * 每次请求4条
     */
    public int pageSize = 4;
}
