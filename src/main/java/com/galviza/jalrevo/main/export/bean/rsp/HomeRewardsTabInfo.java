/*
 * Extends the base tab colors with reward totals (trial cash claimed and unclaimed, coupon count,
 * point balance), the claimable point detail and amount, the floating ball, and light and dark
 * background images.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class HomeRewardsTabInfo extends BaseHomeRewardsTabInfo {

    /**
     * 试用金已领取总金额
     */
    public long trialCashClaimed;

    /**
     * 试用金未领取总金额
     */
    public long trialCashUnclaimed;

    /**
     * coupon 数量
     */
    public long couponNum;

    /**
     * cash point 余额
     */
    public long pointBalance;

    public ClaimablePointDetails claimablePointDetails;
    public long claimablePointAmount;

    public HomeRewardsFloatInfo floatingBall;

    /**
     * backGroundUrl
     * darkBackGroundUrl
     */
    public String backGroundUrl;
    public String darkBackGroundUrl;

}
