/*
 * Request for nearby agents around a member's location, with paging, search distance, business
 * type, push size, agent and shop.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class QueryNearbyAgentByLocationReq {
    /**
     * Boxed Doubles stay null when unset, unlike the string latitude and longitude fields further
     * down.
     */
    public Double memberLatitude;
    public Double memberLongitude;

    /**
     * 第几页
     */
    public int pageNum;

    /**
     * 每页记录数
     */
    public int pageSize;

    /**
     * 附近距离
     */
    public double distance;

    /**
     * 用户所在的纬度
     */
    public String latitude;

    /**
     * 用户所在的经度
     */
    public String longitude;

    /**
     * 业务类型
     */
    public int businessType;

    /**
     * 推送数量
     */
    public int size;

    /**
     * 代理ID
     */
    public String agentId;

    /**
     * 网点ID
     */
    public String shopId;
}
