/*
 * Shop home page data wrapped in CommonResult: a list of shops with received orders and a list of
 * nearby shops. QueryNearbyAgentResp and QueryNearbyAgentByLocationResp reuse these two nested
 * list types.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class ShopHomeByMemberIdResp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public List<ReceivedShopListBean> receivedShopList;
        public List<NearbyShopListBean> nearbyShopList;
    }

    /**
     * Times here are longs, while NearbyShopListBean carries its booking and current times as
     * strings.
     */
    public static class ReceivedShopListBean {
        public String orderNo;
        public String bookingCode;
        public String networkMobile;
        public String shopId;
        public String agentId;
        public String networkName;
        public String networkAddress;
        public double distance;
        public double latitude;
        public double longitude;
        public long bookingStartTime;
        public long bookingEndTime;
        public long bookingMoney;
        public int orderStatus;
        public long currentTime;
        public String timeStatus;//时间状态
        public boolean updateMoneyFlag;
    }

    /**
     * Nearby shop card data: identity, contact, picture, labels, distance, coordinates and boolean
     * switches for notes, business status and phone.
     */
    public static class NearbyShopListBean {
        public String shopId;
        public String agentId;
        public String networkName;
        public String networkAddress;
        public String networkMobile;
        public String bookingStartTime;
        public String bookingEndTime;
        public String currentTime;
        public String bookingCode;
        public String pictureUrl;
        /**
         * Labels as a list of strings; null until populated.
         */
        public List<String> businessLabel;
        public double distance;
        public double latitude;
        public double longitude;
        public boolean bookingNotes;
        public boolean businessStatus;
        public boolean phoneSwitch;
        public boolean newNotes;
        public boolean isRecent;
    }
}
