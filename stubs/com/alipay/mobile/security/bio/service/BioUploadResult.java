// Stand-in for the upload result of the vendor face-liveness / bio-security SDK (com.alipay.mobile.security.bio),
// which no registry serves. It holds the code and message of an upload's answer; CODE_SERVICE_UNAVAILABLE means
// the content could not be sent, so no verification was made.
package com.alipay.mobile.security.bio.service;

public class BioUploadResult {

    public static final int CODE_SERVICE_UNAVAILABLE = -1;

    public final int code;
    public final String message;

    public BioUploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
