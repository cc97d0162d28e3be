package cn.zenbedex.android.agent;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config2.TokenManager;
import cn.zenbedex.android.shell.inter.FMCallback;

/**
 * 任务：登记回调{@link #callback}并返回结果
 */
final class CallbackTask implements Runnable {

    private DeviceCollector session;
    private FMCallback callback;
    private Context context;

    public CallbackTask(DeviceCollector session, FMCallback callback, Context context) {
        this.session = session;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {

        DeviceCollector.prepare(this.session, true);

        DeviceCollector.addCallback(this.callback);

        if (!DeviceCollector.staticInitOk || !DeviceCollector.isReady(this.session) || this.context == null) {
            String localToken = TokenManager.buildDeviceInfo(this.context);
            this.session.notifyCallbacks(localToken);
            return;
        }
        if (!DeviceCollector.tokenReady) {
            String token = TokenManager.readTokenValue(this.context);
            if (TextUtils.isEmpty(token)) {
                token = TokenManager.buildDeviceInfo(this.context);
            }
            this.session.notifyCallbacks(token);
            return;
        }
        DeviceCollector.collectWithCallback(this.session, this.context, this.callback);

    }
}
