/*
 * Holds a couponAreaType, an older WelcomeCouponData area, a NewExclusiveDataBean list and a link
 * URL.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class HomeCouponAreaRsp {
    public int couponAreaType;
    public WelcomeCouponData oldAreaDetail;
    public List<NewExclusiveDataBean> newAreaDetail;

    public String androidLinkUrl;
}
