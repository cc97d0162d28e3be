package com.jalrevo.lib.bridge;

/**
 * Receives a bridge's answer as a JSON string (a serialized BridgeResult).
 */
public interface IBridgeCallback {
    void resolved(String result);
}
