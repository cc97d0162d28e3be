/*
 * Pairs a long point total with a list of bizType and bizId entries; HomeRewardsTabInfo embeds it.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class ClaimablePointDetails {
    public long totalPoint;

    public List<ClaimablePointItem> claimablePointInfoList;

    public static class ClaimablePointItem {
        public String bizType;
        public String bizId;
    }
}
