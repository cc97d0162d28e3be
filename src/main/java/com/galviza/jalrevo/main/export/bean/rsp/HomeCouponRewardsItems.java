package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CouponItem;

public class HomeCouponRewardsItems extends CouponItem {

    public String claimType;
    public String reminderTips;
    public long nominalValue;
    /** Where "Use" opens the coupon; empty falls back to the coupon page. */
    public String androidLinkUrl;
    /** The claim status; empty while the coupon is still to be claimed (the card shows Claim). */
    public String status;
    /** The line under the coupon name. */
    public String couponSubhead;

    /**
     * Starts false for every new instance. The other fields extend CouponItem.
     */
    public boolean isLoading = false;
}
