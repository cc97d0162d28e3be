// Stand-in for the blob element of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds one part of an upload: its type, sub type and content.
package com.alipay.zoloz.toyger.blob.model;

public class BlobElem {
    public String type;
    public String subType;
    public byte[] content;
}
