/*
 * Wraps the raw text of a scanned QR code in the single field qrCode for a parse request.
 */
package com.galviza.jalrevo.core.bean.req;

public class AnalysisBlankQrCodeReq {
    public String qrCode;

    public AnalysisBlankQrCodeReq(String qrCodeString) {
        this.qrCode = qrCodeString;
    }
}
