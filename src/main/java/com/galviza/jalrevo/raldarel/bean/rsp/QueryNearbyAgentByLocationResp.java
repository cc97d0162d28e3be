/*
 * Response whose data reuses ShopHomeByMemberIdResp.NearbyShopListBean for each nearby agent.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryNearbyAgentByLocationResp extends CommonResult {

    public List<ShopHomeByMemberIdResp.NearbyShopListBean> data;
}
