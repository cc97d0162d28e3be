/*
 * Response that maps the JSON data field, a string, to token through @SerializedName.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.jalrevo.core.bean.CommonResult;

public class BindActionRsp extends CommonResult {

    @SerializedName("data")
    public String token;

}
