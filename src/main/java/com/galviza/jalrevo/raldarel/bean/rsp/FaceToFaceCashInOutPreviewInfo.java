package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Preview of a face-to-face cash in or out: the amount to pay and the loyalty points it uses
 * and returns. Amounts are in minor units.
 */
public class FaceToFaceCashInOutPreviewInfo extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public long payAmount;
        public long deductionPoint;
        public long deductionPointAmount;
        public long returnPoint;
    }
}
