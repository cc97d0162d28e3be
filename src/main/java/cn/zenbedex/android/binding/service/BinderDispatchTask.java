/*
 * Runs on the connector's executor with the binder from a service connection and passes it to
 * onBinderConnected. If that call throws, the connector's callback is notified through
 * reportBindFailure instead.
 */
package cn.zenbedex.android.binding.service;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * 在执行器中把绑定得到的 IBinder 交给连接器处理，失败时通知回调。
 */
final class BinderDispatchTask implements Runnable {

    private ServiceConnectionAdapter adapter;

    private ComponentName componentName;

    private IBinder binder;

    public BinderDispatchTask(ServiceConnectionAdapter adapter,
                              ComponentName componentName,
                              IBinder binder) {
        this.adapter = adapter;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public final void run() {
        try {
            adapter.connector.onBinderConnected(binder);
        } catch (Throwable th) {
            if (adapter.connector.callback != null) {
                BaseServiceConnector.reportBindFailure(adapter.connector);
            }
        }
    }
}
