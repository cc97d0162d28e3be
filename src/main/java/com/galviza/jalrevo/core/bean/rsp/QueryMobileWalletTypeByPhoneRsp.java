/*
 * Gson's SerializedName maps the JSON key "data" onto operatorName, so renaming the field does not
 * change the key it reads.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryMobileWalletTypeByPhoneRsp extends CommonResult {
    @SerializedName("data")
    public String operatorName;
}
