/*
 * Carries a business source, a commodity id and paging values, all set through the constructor and
 * left as public mutable fields.
 */
package com.galviza.jalrevo.jara_packet.bean.req;

public class CommentReq {
    public String bussinessSource;
    public String grabCommodityId;
    public int pageNum;
    public int pageSize;

    public CommentReq(String bussinessSource, String grabCommodityId, int pageNum, int pageSize) {
        this.bussinessSource = bussinessSource;
        this.grabCommodityId = grabCommodityId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
