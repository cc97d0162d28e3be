/*
 * Gives the cache SDK its host-side parameters: cache directory, cookies, user agent, log switch
 * and an optional data source per URL. Subclasses must supply getUserAgent, and every other method
 * has an overridable default, with cookies handled through the WebView CookieManager.
 */
package com.jalrevo.lib.webview.cache

import android.text.TextUtils
import android.webkit.CookieManager
import androidx.annotation.Keep
import com.jalrevo.lib.webview.cache.entity.WebCacheDataSource
import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.offline.utils.OfflinePackageUtil

/**
 * SDK的初始化参数
 *
 */
@Keep
abstract class WebCacheParamsProvider {

    /**
     * 获取缓存目录
     * @return 缓存目录
     */
    open fun getCacheDir(): String? {
        return OfflinePackageUtil.getResDir()
    }

    /**
     * 获取cookie
     * @param url
     * @return cookie
     */
    open fun getCookie(url: String?): String {
        // When no cookie is stored for the url, an empty string is returned instead of null.
        return CookieManager.getInstance().getCookie(url) ?: ""
    }

    /**
     * 保存cookie
     * @param url 请求的url
     * @param cookies cookie字符串
     * @return 不接受cookie时返回false
     */
    open fun saveCookie(url: String?, cookies: List<String?>): Boolean {
        val instance = CookieManager.getInstance()
        // When cookies are not accepted, nothing is stored and false is returned.
        if (!instance.acceptCookie()) {
            return false
        }
        for (cookie in cookies) {
            // Null or empty entries are skipped without stopping the loop.
            if (TextUtils.isEmpty(cookie)) {
                continue
            }
            instance.setCookie(url, cookie)

            if (WebCacheLog.canLog) {
                WebCacheLog.d("WebCacheParamsProvider", "set cookie: $cookie")
            }
        }
        // Flushes the cookies just set so they persist, and it runs even when every entry was
        // skipped.
        CookieManager.getInstance().flush()
        return true
    }

    /**
     * 获取根据每个加载request获取其对应的user agent
     *
     * @param url
     * @return UserAgent
     */
    abstract fun getUserAgent(url: String?): String?

    /**
     * 是否展示SDK的log,默认false
     */
    open fun showLog(): Boolean {
        return false
    }

    /**
     * web_cache-dataSource
     * @param url
     * @param loader
     */
    open fun sourceWithUrl(url: String, loader: WebCacheLoader?): WebCacheDataSource? {
        // Returning null by default means no custom data source is supplied for any url.
        return null
    }
}
