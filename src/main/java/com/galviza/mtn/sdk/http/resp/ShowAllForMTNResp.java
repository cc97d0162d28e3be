/*
 * Response listing business types, each with details of combo amount, type and expiry date.
 * DataBean.toString prints a header and then each detail through DetailBean.toString.
 */
package com.galviza.mtn.sdk.http.resp;

import app.text.UtilHelpers;

import java.util.List;

public class ShowAllForMTNResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean{
        public String businessType;
        public List<DetailBean> showAllDetailArray;

        @Override
        public String toString() {
            // Example: businessType X with two details prints the businessType:X line and the
            // showAllDetailArray: line, then both detail texts in list order. A null businessType
            // prints as the text null.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("businessType:").append(businessType).append('\n');
            stringBuilder.append("showAllDetailArray:").append('\n');
            // Details are appended back to back with no separator; any line break comes from
            // DetailBean.toString. A null list appends nothing.
            if (showAllDetailArray != null) {
                for (DetailBean bean : showAllDetailArray) {
                    stringBuilder.append(bean);
                }
            }
            return stringBuilder.toString();
        }
    }


    public static  class DetailBean{
        public String comboAmount;
        public String comboType;
        public String expiryDate;

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // Fields are separated by a space and a tab, so each detail fits on one line.
            stringBuilder.append("--comboAmount:").append(comboAmount)
                    .append(" \t")
                    .append("comboType:").append(comboType)
                    .append(" \t")
                    .append("expiryDate:");

            // The builder ends with the expiryDate label. UtilHelpers.appendTwoStrings gets it
            // with expiryDate and a newline, and its string is returned.
            return UtilHelpers.appendTwoStrings(stringBuilder, expiryDate, "\n");
        }
    }
}
