/*
 * Binds a remote service for an identifier provider and reports the outcome through the callback.
 * bind stores the given executor, asks the subclass for the target Intent and binds with
 * auto-create. When the bind is refused, the callback fires at once. A successful connection
 * reaches submitTask through the adapter, which runs onBinderConnected on the executor. Any
 * throwable raised inside bind is swallowed.
 */
package cn.zenbedex.android.binding.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * AIDL服务标识提供者基类，封装绑定远程服务的通用流程。
 *
 * 子类通过 {@link #createServiceIntent()} 提供绑定目标，并在 {@link #onBinderConnected(IBinder)} 中处理连接结果。
 */
public abstract class BaseServiceConnector extends MessageCollector {

    private ServiceConnection connection;
    /**
     * 执行服务连接回调的执行器，未提供时按处理器数量创建
     */
    private ThreadPoolExecutor executor = null;

    @Override
    public final void bind(ThreadPoolExecutor executor) {
        // Stored before binding because submitTask reads it when the connection arrives; a null
        // here means a pool is created only once a connection comes in.
        this.executor = executor;
        try {
            Intent intent = createServiceIntent();
            connection = new ServiceConnectionAdapter(this);
            boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bindResult) {
                // A refused bind never leads to onServiceConnected, so this call is the only
                // notice the caller gets in that case.
                notifyCallback();
            }
        } catch (Throwable ignored) {
        }
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onReady(this);
        }
    }

    /**
     * 创建绑定服务的Intent。
     */
    public abstract Intent createServiceIntent();

    /**
     * 服务绑定成功后的回调，在执行器中执行。
     *
     * @param binder 远程服务的IBinder
     */
    public abstract void onBinderConnected(IBinder binder);

    public static void reportBindFailure(BaseServiceConnector connector) {
        connector.notifyCallback();
    }

    public static void submitTask(BaseServiceConnector connector, BinderDispatchTask task) {
        if (connector.executor == null) {
            // Sized to the processor count and kept in the field, so later connections through
            // this connector reuse the same pool.
            connector.executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        connector.executor.submit(task);
    }

    public BaseServiceConnector(Context context, CollectorCallback callback) {
        super(context, callback);
    }
}
