/*
 * Extends the payment method payload with a preview calculation, amount limits and card
 * application data beside the usable and unusable lists.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;

import java.util.List;

public class PaymentMethodV4Resp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public List<PaymentMethod> paymentMethodList;
        public List<ActivityConfig> payUnable;
        /**
         * Reuses the nested payload type of the preview pay response, so changes there also change
         * this shape.
         */
        public PreviewPayInfoResp.DataBean calculationDto;
        public LimitAmountResp limitAmountResp;
        public boolean applyOkCard;
        public String okCardPromotionUrl;
    }
}
