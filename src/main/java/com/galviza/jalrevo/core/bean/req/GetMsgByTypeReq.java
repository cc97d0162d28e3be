/*
 * A message query with type, paging and a counting switch; msgType and count are boxed, so they
 * can stay null.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetMsgByTypeReq {
    public Integer msgType;//消息类型:11-普通消息 over:14-话费支付异常消息
    public int pageNum;
    public int pageSize;
    public Boolean count;//是否需要未读消息统计:默认false,不统计
}
