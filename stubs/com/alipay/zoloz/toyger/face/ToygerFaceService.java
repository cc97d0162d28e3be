// Stand-in for the liveness algorithm service of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// The algorithm is not in this build; the service holds the capture's ext info (null until some is set) and its
// blob builder.
package com.alipay.zoloz.toyger.face;

import com.alipay.zoloz.toyger.blob.BlobManager;

import java.util.Map;

public class ToygerFaceService {

    private final BlobManager blobManager = new BlobManager();
    private Map<String, Object> extInfo;

    public synchronized Map<String, Object> getExtInfo() {
        return extInfo;
    }

    public BlobManager getBlobManager() {
        return blobManager;
    }
}
