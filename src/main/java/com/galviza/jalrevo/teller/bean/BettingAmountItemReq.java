package com.galviza.jalrevo.teller.bean;

/**
 * Asks for the amount options of one betting biller and payment item.
 */
public class BettingAmountItemReq {
    public String billerId;
    public String itemId;
    public String transType;

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
