/*
 * isSuccess is true only when respCode equals the fixed success code exactly. Because equals is
 * called on the constant, a null respCode gives false without throwing.
 */
package com.galviza.analysis.data.bean.resp;

import androidx.annotation.NonNull;

public class AnalysisCommonResult {

    public String respCode;
    public String respMsg;

    private static final String SUCCESS_CODE = "00000000";

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(respCode);
    }

    @NonNull
    @Override
    public String toString() {
        return "respCode: " + respCode + " respMsg " + respMsg;
    }

}
