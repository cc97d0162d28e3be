package com.galviza.jalrevo.teller.bean;

/**
 * Request to delete a favorite; id and collectType are 0 until set.
 */
public class DelFavoriteReq {
    //缴费项目编号
    public String paymentItemId;
    //缴费客户编号 点击展开常用 收藏请求获取
    public String customerId;
    public int id;
    //缴费项目分类 点击展开编号 收藏请求获取
    public int collectType;
}
