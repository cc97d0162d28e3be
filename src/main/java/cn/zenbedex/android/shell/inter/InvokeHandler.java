package cn.zenbedex.android.shell.inter;

/**
 * 延迟取值：调用时才读取并返回对应的数据。
 */
public interface InvokeHandler {

    Object invoke();
}
