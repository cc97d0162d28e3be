/*
 * Request holding a scene code and a voiceSms value; the constants are the scene codes a caller
 * may put in scene.
 */
package com.galviza.jalrevo.core.bean.req;

public class RiskControlOtcReq {

    public static final int SCENE_PIN_MODIFY = 2;
    public static final int SCENE_TRADE_SEND_SMS = 0;
    /**
     * 修改手机号请求
     */
    public static final int SCENE_PHONE_MODIFY = 5;
    /**
     * The scene codes are not contiguous, so new scenes must not assume a sequential range.
     */
    public static final int SCENE_DEVICE_UPDATE_RISK = 1;
    public static final int SCENE_PASSWORD_NO_SET = 3;
    /**
     * 红包 行为验证：21、查询红包列表、领红包 v2设备迁移
     */
    public static final int SCENE_LUCKY_MONEY = 21;
    //调compilance的接口风控的scene
    public static final int SCENE_APPLY_BALANCE = 22;
    public static final int SCENE_REQUEST_MONEY = 11;


    public int voiceSms;
    public int scene;
}
