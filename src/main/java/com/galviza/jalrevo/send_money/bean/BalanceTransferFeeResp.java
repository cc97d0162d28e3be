package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The fee of a transfer from the balance: its original price and, when discounted, the price paid
 * (minor units).
 */
public class BalanceTransferFeeResp extends CommonResult {

    private FeeData data;

    public FeeData getData() {
        return data;
    }

    public static class FeeData {
        private long originalPrice;
        private long discountPrice;

        public long getOriginalPrice() {
            return originalPrice;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }
    }
}
