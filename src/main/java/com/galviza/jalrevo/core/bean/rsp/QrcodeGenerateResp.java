/*
 * Carries a generated QR code key and its expiry value as the data payload.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QrcodeGenerateResp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int expiredate;
        public String qrcodeKey;
    }
}
