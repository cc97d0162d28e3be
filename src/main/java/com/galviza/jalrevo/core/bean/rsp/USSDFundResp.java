package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * USSD funding order: the code to dial and the steps shown to the user.
 */
public class USSDFundResp extends CommonResult {

    public USSDDataBean data;

    public static class USSDDataBean {
        // code the user dials, e.g. *737*...#
        public String dialCode;
        public String opGuide;
        public String opTips;
    }
}
