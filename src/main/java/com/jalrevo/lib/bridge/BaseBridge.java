package com.jalrevo.lib.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.jalrevo.lib.bridge.entry.BridgeResult;
import com.jalrevo.lib.bridge.param.BridgeRequestParam;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import bridge.result.BridgeResults;

/**
 * Base of every bridge: keeps the calling page, the request and the callback of the current call,
 * turns the request's args into the bridge's parameter type and answers with a BridgeResult as JSON.
 * Observing the page's lifecycle, it lets go of the page and the callback when the page is destroyed.
 */
public abstract class BaseBridge<T> implements IBridge, DefaultLifecycleObserver {
    protected static final Gson GSON = new Gson();

    private WeakReference<Activity> activityRef;
    private BridgeRequestParam requestParam;
    private IBridgeCallback callback;

    @Override
    public void call(Activity activity, BridgeRequestParam requestParam, IBridgeCallback callback) {
        // Pages may call from another thread (React Native's module thread), so the page's
        // lifecycle observers are changed on its UI thread.
        Activity previous = getActivity();
        if (previous instanceof LifecycleOwner && previous != activity) {
            previous.runOnUiThread(() -> ((LifecycleOwner) previous).getLifecycle().removeObserver(this));
        }
        this.activityRef = activity != null ? new WeakReference<>(activity) : null;
        if (activity instanceof LifecycleOwner) {
            activity.runOnUiThread(() -> ((LifecycleOwner) activity).getLifecycle().addObserver(this));
        }
        this.requestParam = requestParam;
        this.callback = callback;
        T param;
        try {
            param = parseParam(GSON);
        } catch (RuntimeException e) {
            answer(BridgeResults.INSTANCE.illegalArgumentResult(e.getMessage()));
            return;
        }
        dispatch(param, callback);
    }

    /**
     * Runs handle on the thread the subclass chooses.
     */
    protected abstract void dispatch(T param, IBridgeCallback callback);

    protected final void handleSafely(T param, IBridgeCallback callback) {
        try {
            handle(param, callback);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    public void handle(T param, IBridgeCallback callback) {
        onHandle(param, callback);
    }

    public void onHandle(T param, IBridgeCallback callback) {
        handleRequest(param, callback);
    }

    /**
     * Bridges override handle, onHandle or handleRequest; one that overrides none supports nothing.
     */
    public void handleRequest(Object data, IBridgeCallback callback) {
        answer(BridgeResults.INSTANCE.notSupportResult(null));
    }

    /**
     * Reads the request's args as the bridge's type argument; Void or no args give null.
     */
    @SuppressWarnings("unchecked")
    public T parseParam(Gson gson) {
        if (gson == null || requestParam == null || requestParam.getArgs() == null) {
            return null;
        }
        Type type = paramType();
        if (type == null || type == Void.class || type == Object.class) {
            return null;
        }
        return (T) gson.fromJson(requestParam.getArgs(), type);
    }

    private Type paramType() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseBridge.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) superType).getRawType();
                if (raw == SyncBridge.class || raw == AsyncBridge.class || raw == BaseBridge.class) {
                    Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        activityRef = null;
        callback = null;
    }

    @Nullable
    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    @Nullable
    public Activity getHostActivity() {
        return getActivity();
    }

    @Nullable
    public Context getContext() {
        return getActivity();
    }

    @Nullable
    public BridgeRequestParam getRequestParam() {
        return requestParam;
    }

    @Nullable
    public IBridgeCallback getCallback() {
        return callback;
    }

    /**
     * Serializes the result and hands it to the current call's callback, if any.
     */
    public void answer(BridgeResult<?> result) {
        IBridgeCallback cb = callback;
        if (cb != null) {
            cb.resolved(GSON.toJson(result));
        }
    }

    public void sendResult(Object data) {
        answer(BridgeResults.INSTANCE.successResult(data, null));
    }

    public void callbackResult(Object data) {
        sendResult(data);
    }

    public void resolved(Object data) {
        sendResult(data);
    }

    public void resolve(Object data) {
        sendResult(data);
    }

    public void resolveEmpty(Object ignored) {
        sendResult(null);
    }

    public void notifySuccess() {
        sendResult(null);
    }

    public void callbackDone() {
        sendResult(null);
    }

    public void callbackError(String msg) {
        answer(BridgeResults.INSTANCE.failResult(msg));
    }

    public void notifyErrorMessage(String msg) {
        callbackError(msg);
    }

    public void failure(String msg) {
        callbackError(msg);
    }

    public void fail(Throwable throwable) {
        callbackError(throwable != null ? throwable.getMessage() : null);
    }

    public void notifyError(Throwable throwable) {
        fail(throwable);
    }

    public void callbackException(Throwable throwable) {
        fail(throwable);
    }

    public void notifyFailure(Throwable throwable) {
        fail(throwable);
    }

    public void reject(String msg) {
        answer(BridgeResults.INSTANCE.rejectResult(msg));
    }

    public void notifyRejected(String msg) {
        reject(msg);
    }

    public void sendCancel() {
        answer(BridgeResults.INSTANCE.cancelResult(null));
    }

    public static void success(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void sendResult(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void sendData(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void deliverResult(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void callSuccess(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void callbackSuccess(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void resolve(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void notifySuccess(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void notifyResult(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void callbackResult(BaseBridge<?> bridge, Object data) {
        bridge.sendResult(data);
    }

    public static void cancel(BaseBridge<?> bridge) {
        bridge.sendCancel();
    }

    public static void callbackCancel(BaseBridge<?> bridge) {
        bridge.sendCancel();
    }

    public static void notifyCancel(BaseBridge<?> bridge) {
        bridge.sendCancel();
    }

    public static void handleCancel(BaseBridge<?> bridge) {
        bridge.sendCancel();
    }
}
