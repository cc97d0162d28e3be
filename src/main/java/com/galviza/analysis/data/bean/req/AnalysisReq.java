package com.galviza.analysis.data.bean.req;

/**
 * The signed envelope of every upload; bizInfo is the JSON of the detail list.
 */
public class AnalysisReq {
    public String bizInfo;
    public String nonceStr;
    public long requestTime;
    public String version;
}
