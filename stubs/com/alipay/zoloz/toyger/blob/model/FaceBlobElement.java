// Stand-in for the face blob element of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// A blob element that carries face data (a video, its meta data).
package com.alipay.zoloz.toyger.blob.model;

public class FaceBlobElement extends BlobElem {
}
