package cn.zenbedex.android.agent;

import cn.zenbedex.android.shell.common.HelperJNI;

/**
 * 任务：调用 native 方法
 */
public final class JniCallTask implements Runnable {

    private DeviceCollector session;

    private String key;

    private int code;

    private String label;

    public JniCallTask(DeviceCollector session, String key, int code, String label) {
        this.session = session;
        this.key = key;
        this.code = code;
        this.label = label;
    }

    @Override
    public final void run() {
        HelperJNI.q999ggg99999qqggqqg9qg(67, new Object[]{key, code, label});
    }
}
