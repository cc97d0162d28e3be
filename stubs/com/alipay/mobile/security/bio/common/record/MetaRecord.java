// Stand-in for the record descriptor of the vendor face-liveness / bio-security SDK
// (com.alipay.mobile.security.bio), which no registry serves. It names one kind of diagnostic record.
package com.alipay.mobile.security.bio.common.record;

public class MetaRecord {
    public final String actionId;

    public MetaRecord(String actionId) {
        this.actionId = actionId;
    }
}
