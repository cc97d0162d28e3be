/*
 * Generic response wrapper: a response code, a message and a typed data payload.
 */
package com.galviza.adsdk.data.bean.resp;

import androidx.annotation.NonNull;

public class AdCommonResult<T> {
    public static final String SUCCESS_CODE = "00000000";
    public String respCode;
    public String respMsg;
    public T data;

    /**
     * Success means an exact string match on the fixed code, so a null or differently padded code
     * counts as failure.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(respCode);
    }

    @NonNull
    @Override
    public String toString() {
        return "respCode: " + respCode + " respMsg " + respMsg;
    }
}
