// Stand-in for the upload service of the vendor face-liveness / bio-security SDK (com.alipay.mobile.security.bio),
// which no registry serves. The real service sends the content to the vendor's verification server, which is not
// reachable from here: each upload is answered with CODE_SERVICE_UNAVAILABLE, never with a verdict.
package com.alipay.mobile.security.bio.service;

public class BioUploadService {

    public BioUploadResult upload(BioUploadItem item) {
        return new BioUploadResult(BioUploadResult.CODE_SERVICE_UNAVAILABLE,
                "No verification server is reachable: the upload was not sent and nothing was verified");
    }
}
