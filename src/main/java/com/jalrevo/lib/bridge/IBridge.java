package com.jalrevo.lib.bridge;

import android.app.Activity;

import com.jalrevo.lib.bridge.param.BridgeRequestParam;

/**
 * A page-facing capability, registered with DRouter under its route ("/group/id").
 */
public interface IBridge {
    void call(Activity activity, BridgeRequestParam requestParam, IBridgeCallback callback);
}
