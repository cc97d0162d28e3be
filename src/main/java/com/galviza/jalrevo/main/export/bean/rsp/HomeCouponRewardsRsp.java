/*
 * A link URL plus the list of HomeCouponRewardsItems coupons to show.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class HomeCouponRewardsRsp {
    public String androidLinkUrl;
    public List<HomeCouponRewardsItems> list;
}
