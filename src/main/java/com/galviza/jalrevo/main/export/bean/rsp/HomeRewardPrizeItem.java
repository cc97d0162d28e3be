/*
 * Prize entry for a multi-type list. MultiItemEntity lets the adapter pick a layout from
 * getItemType, which passes the five known view types through and folds any other value to
 * VIEW_TYPE_OTHER. itemClick maps a type to a destination.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import app.drawee.AppUtils2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeRewardPrizeItem implements MultiItemEntity {
    public static final int VIEW_TYPE_OTHER = 0;
    public static final int VIEW_TYPE_CASH = 1;// cash 奖励领取
    public static final int VIEW_TYPE_COUPON = 2;// coupon 奖励领取
    public static final int VIEW_TYPE_POINTS = 3;// points 奖励领取
    public static final int VIEW_TYPE_TRIAL_CASH = 100;// 试用金奖励领取

    /**
     * Raw type from the data. It may hold values outside the constants, so read it through
     * getItemType when choosing a layout.
     */
    public int itemType;
    public String itemId;
    public String itemName;
    public String couponDesc;
    public long nominalValue;
    public String androidLinkUrl;
    public long endTime;
    public String image;
    public String rule;
    public int prizeStatus;

    /* ------ coupon fields ------*/
    public long limitAmt;
    public String couponName;

    /**
     * Sets only four fields; the rest keep Java defaults (null or 0) until assigned.
     */
    public HomeRewardPrizeItem(int itemType, long nominalValue, String itemName, String couponDesc) {
        this.itemType = itemType;
        this.nominalValue = nominalValue;
        this.itemName = itemName;
        this.couponDesc = couponDesc;
    }

    @Override
    public int getItemType() {
        // Example: itemType 100 stays 100, while itemType 7 becomes 0 and gets the other layout.
        if (isSupportedItemType(itemType)) {
            return itemType;
        }
        return VIEW_TYPE_OTHER;
    }

    public static boolean isSupportedItemType(int type) {
        return type == VIEW_TYPE_CASH
                || type == VIEW_TYPE_OTHER
                || type == VIEW_TYPE_COUPON
                || type == VIEW_TYPE_POINTS
                || type == VIEW_TYPE_TRIAL_CASH
                ;
    }

    /**
     * Static, so callers pass the type themselves. VIEW_TYPE_OTHER and any unknown value open
     * nothing. Cash opens a local path; the other types open a page by name through AppUtils2.
     */
    public static void itemClick(int itemType) {
        if (itemType == HomeRewardPrizeItem.VIEW_TYPE_COUPON) {
            AppUtils2.goToRnPage(null, "Coupon");
        } else if (itemType == HomeRewardPrizeItem.VIEW_TYPE_CASH) {
            AppUtils2.jumpToPath("/main/balance_statement");
        }else if (itemType == HomeRewardPrizeItem.VIEW_TYPE_TRIAL_CASH) {
            AppUtils2.goToRnPage(null, "TrialCashHome");
        }else if (itemType == HomeRewardPrizeItem.VIEW_TYPE_POINTS){
            AppUtils2.goToRnPage(null, "PointHome");
        }
    }
}
