/*
 * Response reusing the two list types from ShopHomeByMemberIdResp: shops with received orders and
 * nearby shops.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryNearbyAgentResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public List<ShopHomeByMemberIdResp.ReceivedShopListBean> receivedShopList;
        public List<ShopHomeByMemberIdResp.NearbyShopListBean> nearbyShopList;
    }
}
