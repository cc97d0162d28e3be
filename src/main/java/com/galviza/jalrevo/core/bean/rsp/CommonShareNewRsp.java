package com.galviza.jalrevo.core.bean.rsp;

/**
 * expireDate is a boxed Long and may be null, so check it before unboxing.
 */
public class CommonShareNewRsp {
    /**
     * url : https://www.baidu.com/
     * expireDate : 1525933815000
     */

    //链接地址
    public String url;
    //过期时间
    public Long expireDate;
}
