// Stand-in for the log helper of the vendor face-liveness / bio-security SDK (com.alipay.mobile.security.bio),
// which no registry serves. DIAGNOSE is the log tag of the SDK's diagnostic lines.
package com.alipay.mobile.security.bio.utils;

public final class BioLog {

    public static final String DIAGNOSE = "BioDiagnose";

    private BioLog() {
    }
}
