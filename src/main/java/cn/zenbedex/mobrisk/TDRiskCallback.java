package cn.zenbedex.mobrisk;

/**
 * 采集完成后回调，参数为采集结果（blackbox）。
 */
public interface TDRiskCallback {

    void onEvent(String blackbox);
}
