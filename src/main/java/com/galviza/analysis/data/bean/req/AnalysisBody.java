package com.galviza.analysis.data.bean.req;

/**
 * Body for ad events. CommonReqUtil.getReqBody fills userId, wifi, countryCode and operator. The
 * other fields keep their Java defaults there: null, 0 or false.
 */
public class AnalysisBody {
    /**
     * 广告id 没有就填0 (ad_id可以用来计算当天不同广告的 sdk.request.incr 合计)
     */
    public String adId;
    /**
     * 广告开始时间 ad_time，指有广告返回后，sdk展示广告界面前。
     */
    public long adTime;
    /**
     *广告上的 adslot_id
     */
    public String adSlotId;
    /**
     * 	event_type：1-点击广告；2-广告展示；3-分享广告成功；4-跳过广告；5-广告预加载；6-广告抓取加载，
     * 	详细看用户行为数据结构
     */
    public String eventType;
    /**
     * 当前的子事件类型
     */
    public String eventSubType;
    /**
     * 事件x 坐标
     */
    public String pointWindowX;
    /**
     *事件y 坐标
     */
    public String pointWindowY;
    /**
     * 绑定行为id
     */
    public String relatedId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 网络类型，wifi时为true； 4G为false
     */
    public boolean wifi;
    /**
     *  国家二字码
     */
    public String countryCode;
    /**
     * 广告事件发生时网络提供商（携号网络看重）
     */
    public String operator;
    /**
     * 广告事件发生时设备IMEI（非android平台可为0）
     */
    public String imei;
    /**
     * 事件保存的数量
     */
    public int num;

}
