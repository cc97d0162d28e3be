/*
 * Derives a bisName string from a URL and its referring URL.
 */
package com.jalrevo.lib.webview.offline.matcher;

/**
 * bisName匹配抽象接口类
 */
public interface BisNameMatcher {
    String matching(String url, String referUrl);
}
