/*
 * Holds the scanned QR content and the snNo value, both set at construction, for parsing an
 * instalment code.
 */
package com.galviza.jalrevo.core.bean.req;

public class ParseInstalmentsQrcodeReq {
    public String qrContent;
    public String snNo;

    public ParseInstalmentsQrcodeReq(String qrContent, String snNo) {
        this.qrContent = qrContent;
        this.snNo = snNo;
    }
}
