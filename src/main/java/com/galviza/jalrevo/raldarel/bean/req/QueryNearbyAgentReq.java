/*
 * Request for nearby agents by area code and location; pageSize starts at 10, while the boxed
 * distance and businessType stay null until set.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class QueryNearbyAgentReq {
    public String areaCode;

    /**
     * 附近距离
     */
    public Double distance;

    /**
     * 用户所在的纬度
     */
    public String latitude;

    /**
     * 用户所在的经度
     */
    public String longitude;

    /**
     * 第几页
     */
    public int pageNum;

    /**
     * 每页记录数
     */
    public int pageSize = 10;

    /**
     * 业务类型
     */
    public Integer businessType;
}
