/*
 * SMS history response: entries of amount, creation date and target phone, printed one field per
 * line.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

public class SmsHisDataForMtnResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean{
        public String amount;
        public String createDate;
        public String targetPhone;

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("amount:").append(amount).append('\n')
                    .append("createDate:").append(createDate).append('\n')
                    .append("targetPhone:").append(targetPhone);
            // No newline follows targetPhone, so callers that join several entries must add their
            // own separator. A null field prints as the text null.
            return stringBuilder.toString();
        }
    }
}
