// Stand-in for the upload meta bean of the vendor face-liveness SDK (com.alipay.zoloz.toyger), which no registry
// serves. It holds what goes with an upload: its type, the business token and extra values.
package com.alipay.zoloz.toyger.blob.model;

import java.util.Map;

public class Meta {
    public String invtpType;
    public String bisToken;
    public Map<String, String> extInfo;
}
