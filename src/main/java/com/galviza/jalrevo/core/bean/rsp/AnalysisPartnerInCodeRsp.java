package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Result of reading a partner pay-in QR code: the payment it asks for.
 */
public class AnalysisPartnerInCodeRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public JalrevoToPartnerPayInfoBean jalrevoToPartnerPayInfo;
    }
}
