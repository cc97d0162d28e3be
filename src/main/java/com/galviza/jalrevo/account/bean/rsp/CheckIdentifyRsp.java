package com.galviza.jalrevo.account.bean.rsp;

import android.os.Bundle;

/**
 * Answer of the identity check: the token that stands for the checked identity, which of the
 * address and industry steps follow, and the address the identity carries. The address travels
 * to the address step in a Bundle under the keys that step reads.
 */
public class CheckIdentifyRsp {

    private static final String[] ADDRESS_KEYS = {
            "stateCode", "stateName", "areaCode", "areaName", "lgaCode", "lgaName", "street"
    };

    public String verifyToken;
    public boolean needAddress;
    public boolean canSkipAddress;
    public boolean needIndustry;
    public boolean canSkipIndustry;
    public TeenagerPopInfo teenagerPop;

    public String stateCode;
    public String stateName;
    public String areaCode;
    public String areaName;
    public String lgaCode;
    public String lgaName;
    public String street;

    /**
     * Puts the address of this answer into bundle; a value the answer lacks leaves the bundle's
     * own value in place.
     */
    public Bundle saveAddressToBundle(Bundle bundle) {
        String[] values = {stateCode, stateName, areaCode, areaName, lgaCode, lgaName, street};
        for (int i = 0; i < ADDRESS_KEYS.length; i++) {
            if (values[i] != null) {
                bundle.putString(ADDRESS_KEYS[i], values[i]);
            }
        }
        return bundle;
    }

    /** Copies the address keys found in from into to, and returns to. */
    public static Bundle copyAddressFromBundle(Bundle from, Bundle to) {
        if (from != null) {
            for (String key : ADDRESS_KEYS) {
                if (from.containsKey(key)) {
                    to.putString(key, from.getString(key));
                }
            }
        }
        return to;
    }
}
