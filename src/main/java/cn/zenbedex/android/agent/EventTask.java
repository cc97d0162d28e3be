package cn.zenbedex.android.agent;

import cn.zenbedex.android.shell.inter.FMCallback;

/**
 * 任务：事件回调分发
 */
final class EventTask implements Runnable {

    private DeviceCollector session;
    private FMCallback callback;
    private String event;

    public EventTask(DeviceCollector session, FMCallback callback, String event) {
        this.session = session;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        callback.onEvent(event);
    }
}
