/*
 * Query fields for a category, optionally narrowed by biller id and item id. There is no
 * no-argument constructor.
 */
package com.galviza.jalrevo.teller.bean;

public class QueryLastBillerReq {
    //缴费分类id
    public String categoryId;
    //电视分类  topUp/payment
    //存在itemId 为topUp
    public String itemId;
    public String billerId;

    /**
     * Leaves billerId and itemId null; itemId can only be set afterwards through setItemId.
     */
    public QueryLastBillerReq(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public QueryLastBillerReq(String categoryId, String billerId) {
        this.categoryId = categoryId;
        this.billerId = billerId;
    }
}
