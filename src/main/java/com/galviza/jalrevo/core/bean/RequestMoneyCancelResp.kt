/*
 * Response extending CommonResult whose non-null data is a RequestMoneyCancelDataBean.
 */
package com.galviza.jalrevo.core.bean

class RequestMoneyCancelResp (val data: RequestMoneyCancelDataBean): CommonResult()
