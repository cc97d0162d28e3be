package cn.zenbedex.android.device.info.task;

/**
 * 采集项：调用时读取一次取值，读取失败时抛出异常。
 */
public interface RawResult {

    Object compute() throws Throwable;
}
