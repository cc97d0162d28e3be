/*
 * Wraps a single ThirdPartyMerchant, the nested type from the list response, alongside the fields
 * inherited from CommonResult.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class ThirdPartyMerchantResp extends CommonResult {
    private ThirdPartyMerchantListResp.ThirdPartyMerchant data;

    public ThirdPartyMerchantListResp.ThirdPartyMerchant getData() {
        return data;
    }

    public void setData(ThirdPartyMerchantListResp.ThirdPartyMerchant data) {
        this.data = data;
    }
}
