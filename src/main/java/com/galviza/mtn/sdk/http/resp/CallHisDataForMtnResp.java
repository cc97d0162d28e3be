/*
 * Call history response: a list of entries, each with date, charges, number and duration, printed
 * one field per line.
 */
package com.galviza.mtn.sdk.http.resp;

import app.text.UtilHelpers;

import java.util.List;

public class CallHisDataForMtnResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean{
        public String callDate;
        public String callCharges;
        public String callNumber;
        public String callDuration;

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("callCharges:").append(callCharges).append('\n')
                    .append("callDate:").append(callDate).append('\n')
                    .append("callDuration:").append(callDuration).append('\n')
                    .append("callNumber:");
            // The builder already ends with the callNumber label. UtilHelpers.appendTwoStrings
            // gets the builder, callNumber and a newline, and its returned string is the result.
            return UtilHelpers.appendTwoStrings(stringBuilder, callNumber, "\n");
        }
    }
}
