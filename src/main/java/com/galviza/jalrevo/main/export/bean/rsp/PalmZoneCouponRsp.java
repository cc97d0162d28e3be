/*
 * Wraps comboItems, a list of HomeRewardPrizeItem entries.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class PalmZoneCouponRsp {
    public List<HomeRewardPrizeItem> comboItems;
}
