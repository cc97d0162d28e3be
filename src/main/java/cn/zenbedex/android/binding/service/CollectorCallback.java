package cn.zenbedex.android.binding.service;

/**
 * 标识提供者的回调接口，提供者完成绑定或绑定失败后通过此回调通知调用者。
 */
public interface CollectorCallback {

    /**
     * 标识提供者工作完成后回调。
     *
     * @param decision 标识提供者
     */
    void onReady(MessageCollector decision);
}
