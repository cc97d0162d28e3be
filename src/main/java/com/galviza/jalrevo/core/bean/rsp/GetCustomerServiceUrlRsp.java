/*
 * Response holding one url string, without extending CommonResult.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class GetCustomerServiceUrlRsp {
    /**
     * url : https://www.baidu.com/
     */

    public String url;
}
