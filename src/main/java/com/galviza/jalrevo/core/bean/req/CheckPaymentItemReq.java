package com.galviza.jalrevo.core.bean.req;

public class CheckPaymentItemReq {

    //businessType 'AIRTIME' or 'DATA' or 'ELECTRICITY' or 'TV';
    //pay _businessType=PAY_BUSINESS_ELECTRICITY_BILL_TYPE
    public String businessType;
    public String categoryId;
    public String itemId;

    /**
     * All three arguments are stored as given. businessType is not checked against the names
     * listed above.
     */
    public CheckPaymentItemReq(String businessType, String categoryId, String itemId) {
        this.businessType = businessType;
        this.categoryId = categoryId;
        this.itemId = itemId;
    }
}
