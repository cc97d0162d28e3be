package cn.zenbedex.android.agent;

/**
 * 执行任务：处理响应数据
 */
final class ByteCallbackTask implements Runnable {

    private DeviceCollector session;
    private byte[] bytes;

    private DeviceCollector.Task2 callback;

    public ByteCallbackTask(DeviceCollector session, byte[] bytes, DeviceCollector.Task2 callback) {
        this.session = session;
        this.bytes = bytes;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceCollector.handleResponse(session, bytes);

        if (callback != null) {
            callback.run();
        }
    }
}
