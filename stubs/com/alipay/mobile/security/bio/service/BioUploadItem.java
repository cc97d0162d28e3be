// Stand-in for the upload item of the vendor face-liveness / bio-security SDK (com.alipay.mobile.security.bio),
// which no registry serves. It holds what one upload carries: the content, its signature and the business token.
package com.alipay.mobile.security.bio.service;

public class BioUploadItem {
    public byte[] content;
    public byte[] contentSig;
    public String bisToken;
    public boolean isNeedSendResponse;
}
