package com.galviza.jalrevo.account.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/** Answer of sending an SMS code, with the same wait and sent flags as the newer answer. */
public class SendSmsRsp extends CommonResult {
    public SendSmsNewV2Rsp.DataBean data;
}
