/*
 * Returns a list of third-party merchants alongside the CommonResult fields, through a private
 * data field with a getter and a setter. Each ThirdPartyMerchant is a Serializable holder of id,
 * name, country code, logo, priority and service link. ThirdPartyMerchantResp reuses the same
 * nested type for a single merchant.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ThirdPartyMerchantListResp extends CommonResult {
    /**
     * getData returns this same list, not a copy, and returns null until setData is called.
     */
    private List<ThirdPartyMerchant> data;

    public List<ThirdPartyMerchant> getData() {
        return data;
    }

    public void setData(List<ThirdPartyMerchant> data) {
        this.data = data;
    }

    /**
     * Implements Serializable with only String and int fields, so default Java serialization
     * covers the whole object.
     */
    public static class ThirdPartyMerchant implements Serializable{
        private String merchantId;
        private String merchantName;
        private String countryCode;
        private String logoUrl;
        /**
         * priority is an int that defaults to 0 when never set; nothing in this class sorts by it.
         */
        private int priority;
        private String serviceLink;

        public String getCountryCode() {
            return countryCode;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getPriority() {
            return priority;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setServiceLink(String serviceLink) {
            this.serviceLink = serviceLink;
        }
    }
}
