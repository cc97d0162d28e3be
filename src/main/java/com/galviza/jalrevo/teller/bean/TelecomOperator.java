package com.galviza.jalrevo.teller.bean;

import java.util.List;

/**
 * The telecom operators a data bundle can be bought for.
 */
public class TelecomOperator {
    private List<OperatorItem> operators;

    public List<OperatorItem> getOperators() {
        return operators;
    }

    public void setOperators(List<OperatorItem> operators) {
        this.operators = operators;
    }

    /** One operator: its biller name, biller code and logo address. */
    public static class OperatorItem {
        private String billerName;
        private String billerCode;
        private String billerLogoUrl;

        public String getBillerName() {
            return billerName;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public void setBillerCode(String billerCode) {
            this.billerCode = billerCode;
        }

        public String getBillerLogoUrl() {
            return billerLogoUrl;
        }

        public void setBillerLogoUrl(String billerLogoUrl) {
            this.billerLogoUrl = billerLogoUrl;
        }
    }
}
