package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The data bundle types a biller offers.
 */
public class QueryBundleTypeListRsp extends CommonResult {

    public static class BundleType {
        private String billerName;
        private String shortName;
        /** The price in the smallest unit. */
        private long amount;
        private String bundleQuantity;
        private String validityExtDesc;
        public String remark;

        public String getBillerName() {
            return billerName;
        }

        public String getShortName() {
            return shortName;
        }

        public long getAmount() {
            return amount;
        }

        public String getBundleQuantity() {
            return bundleQuantity;
        }

        public String getValidityExtDesc() {
            return validityExtDesc;
        }
    }
}
