package cn.zenbedex.android.shell.inter;

/**
 * 采集事件回调，参数为事件内容（blackbox）。
 */
public interface FMCallback {

    void onEvent(String event);
}
