/*
 * Forwards each query to the inherited postWithParams along with one shared ConfigUpdater as its
 * response callback.
 */
package cn.zenbedex.android.qgq9qg99.config;

import cn.zenbedex.android.core.HttpClient;

import java.util.Map;

public final class ConfigBridge extends HttpClient {
    /**
     * One instance is shared by every call; it holds no fields.
     */
    private static ConfigUpdater updater = new ConfigUpdater();

    public static String query(String url, Map headers, Map params, byte[] body, int timeout) throws Exception {
        return postWithParams(url, headers, params, body, timeout, updater);
    }
}
