/*
 * Holds one JSON string, given at construction, in the field transparentJson.
 */
package com.galviza.jalrevo.core.bean.req;

public class CntDownSecondsCommonReq {
    public String transparentJson;

    public CntDownSecondsCommonReq(String transparentJson) {
        this.transparentJson = transparentJson;
    }
}
