package cn.zenbedex.android.device.info.base;

/**
 * 已采集的原始结果。
 */
public interface RawResult {

    Object value();
}
