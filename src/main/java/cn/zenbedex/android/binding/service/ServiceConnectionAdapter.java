/*
 * Forwards a service connection to the owning connector: onServiceConnected wraps the name and
 * binder in a BinderDispatchTask and submits it to the connector's executor. Disconnection is
 * ignored.
 */
package cn.zenbedex.android.binding.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 将服务连接成功的结果提交到连接器的执行器中处理。
 */
final class ServiceConnectionAdapter implements ServiceConnection {

    final BaseServiceConnector connector;

    public ServiceConnectionAdapter(BaseServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        BaseServiceConnector.submitTask(connector, new BinderDispatchTask(this, name, binder));
    }
}
