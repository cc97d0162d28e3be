// Stand-in for the record parameter helper of the vendor face-liveness / bio-security SDK
// (com.alipay.mobile.security.bio), which no registry serves. of() starts a parameter map with one pair.
package com.alipay.mobile.security.bio.common.statistics;

import java.util.HashMap;

public final class RecordParams {

    private RecordParams() {
    }

    public static HashMap<String, String> of(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
