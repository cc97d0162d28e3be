package cn.zenbedex.android.device.info.source;

/**
 * 数据源：调用时返回当前取值。
 */
public interface RawResult {

    Object get();
}
