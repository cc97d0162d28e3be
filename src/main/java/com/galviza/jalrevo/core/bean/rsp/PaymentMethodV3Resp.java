/*
 * Splits payment methods into a usable list of PaymentMethod and an unusable list of
 * ActivityConfig entries.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;

import java.util.List;

public class PaymentMethodV3Resp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public List<PaymentMethod> payAble;
        public List<ActivityConfig> payUnable;
    }
}
