package com.galviza.jalrevo.teller.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The user's last bill for a category; data is null when there is none.
 */
public class QueryLastBillRespV2 extends CommonResult {
    private LastBill data;

    public LastBill getData() {
        return data;
    }

    public void setData(LastBill data) {
        this.data = data;
    }

    public static class LastBill {
        private Integer categoryId;
        private String categoryName;
        private String paymentItemId;
        private String paymentItemName;
        private String customerId;
        private String billerId;
        private String billerName;
        private Integer status;

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getPaymentItemId() {
            return paymentItemId;
        }

        public void setPaymentItemId(String paymentItemId) {
            this.paymentItemId = paymentItemId;
        }

        public String getPaymentItemName() {
            return paymentItemName;
        }

        public void setPaymentItemName(String paymentItemName) {
            this.paymentItemName = paymentItemName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getBillerId() {
            return billerId;
        }

        public void setBillerId(String billerId) {
            this.billerId = billerId;
        }

        public String getBillerName() {
            return billerName;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
