package com.galviza.jalrevo.core.bean;

import java.util.Objects;

/**
 * 商户 logo 的图片加载模型，按商户号查询 logo 地址；同一商户号视为同一图片。
 */
public class MerchantLogo {

    public final String merchantNo;

    public MerchantLogo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MerchantLogo)) {
            return false;
        }
        return Objects.equals(merchantNo, ((MerchantLogo) o).merchantNo);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(merchantNo);
    }

    @Override
    public String toString() {
        return "MerchantLogo{merchantNo=" + merchantNo + "}";
    }
}
