/*
 * Holds the remote configuration for one key, loading it first from a JSON cache file and keeping
 * an optional XML resource of defaults. It hands the poller a fetch lambda that, on each
 * successful server response, swaps in the new config and rewrites the cache. getString checks the
 * fetched data first and then the defaults. Reads and writes of config lock on the manager
 * instance, the same lock ConfigRefreshJob takes when it merges or replaces config.
 */
package app.remoteconfig

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.jalrevo.lib.config.api.bean.ConfigReq
import com.jalrevo.lib.config.api.bean.ConfigRsp
import java.io.File
import java.util.ArrayList
import app.configapi.ConfigHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.xmlpull.v1.XmlPullParser

class ConfigManager internal constructor(
    private val context: Context,
    private val client: ConfigHttpClient? = null,
    internal var cacheFile: File? = null,
    internal val poller: RemoteConfigPoller? = null,
    private val options: ResolvedConfig? = null,
) {
    /**
     * Read by the fetch lambda on every poll, so a new value applies from the next fetch onward.
     */
    internal var memberId: String? = null
    /**
     * init leaves this non-null, falling back to an empty ConfigRsp() when no cache could be read.
     */
    internal var config: ConfigRsp?
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaults: Map<String, String>

    init {
        // An explicit cacheFile wins; otherwise key "abc" gives filesDir/abc-config.cache.json,
        // the name FileConfigProvider searches for.
        if (cacheFile == null && !TextUtils.isEmpty(options?.key)) {
            cacheFile = File(context.filesDir, "${options?.key}-config.cache.json")
        }
        // A missing, empty or unparsable cache yields null, which costs only the cached values.
        val cachedConfig = try {
            if (cacheFile?.exists() == true) {
                val json = cacheFile?.readText()
                if (!TextUtils.isEmpty(json)) {
                    try {
                        app.util.HandlerWrapper.fromJson2(json, ConfigRsp::class.java)
                    } catch (e: Exception) {
                        Log.e("Config", "Error parsing config from cached file", e)
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
        config = cachedConfig
        // Taken before the empty fallback, so the fetch lambda can still report success when a
        // fetch fails but cached data had loaded.
        val hasCache = config != null
        if(null == config) config = ConfigRsp()
        // 解析默认应用级配置
        val xmlRes = options?.level ?: 0
        // The level option is used as an XML resource id, and 0 means no defaults.
        defaults = if (xmlRes == 0) {
            emptyMap()
        } else {
            val xml = try {
                context.resources.getXml(xmlRes)
            } catch (e: Exception) {
                Log.e("Config", "Default config xml not found: $xmlRes", e)
                null
            }
            xml?.let {
                try {
                buildMap<String, String> {
                    var configKey: String? = null
                    while (xml.eventType != XmlPullParser.END_DOCUMENT) {
                        // Each value pairs with the nearest preceding key, which is then cleared.
                        // So <key>a</key><value>1</value> yields a=1, while a value with no key
                        // before it is dropped.
                        if (xml.eventType == XmlPullParser.START_TAG && xml.name == "key") {
                            configKey = xml.nextText()
                        }
                        if (xml.eventType == XmlPullParser.START_TAG && xml.name == "value") {
                            val value = xml.nextText()
                            if (!TextUtils.isEmpty(configKey)) {
                                this[configKey!!] = value
                            }
                            configKey = null
                        }
                        xml.next()
                    }
                }
                } finally {
                    xml.close()
                }
            } ?: emptyMap()
        }
        // 定时刷新任务
        val fetcher: suspend () -> Boolean = {
            var hasFetch = hasCache
            try {
                val fetch = fetchRemote(memberId, null)
                if (fetch != null) {
                    synchronized(this@ConfigManager) {
                        config = fetch
                    }
                    writeCache(cacheFile, fetch)
                    hasFetch = true
                }
            } catch (e: Exception) {
                Log.e("Config", "Error while fetching config from server", e)
            }
            hasFetch
        }

        // 启动定时刷新
        poller?.start(options?.enabled ?: false, fetcher)
    }

    /**
     * On a write error the file is deleted so no partial JSON remains, and every failure is
     * swallowed.
     */
    internal fun writeCache(file: File?, data: ConfigRsp?) {
        try {
            synchronized(this) {
                file?.apply {
                    try {
                        if (!exists()) {
                            createNewFile()
                        }
                        val json = app.util.HandlerWrapper.getInstance().gson.toJson(data)
                        writeText(json)
                    } catch (e: Exception) {
                        delete()
                    }
                }
            }
        } catch (_: Exception) {
            // Cache write failures are ignored
        }
    }

    /**
     * A null or empty keys list leaves codes unset, and a non-empty one limits the request to
     * those codes. The response is returned only when it is non-null and isSuccess(), and null on
     * any exception.
     */
    internal fun fetchRemote(memberId: String?, keys: List<String>?): ConfigRsp? {
        val configReq = ConfigReq(context, options?.key ?: "no_id")
        configReq.nebulaClientParam.memberId = memberId
        if (keys != null) {
            var actualKeys = keys
            if (actualKeys?.isEmpty() == true) {
                actualKeys = null
            }
            if (actualKeys != null) {
                configReq.codes = ArrayList()
                configReq.codes.addAll(actualKeys)
            }
        }
        var configRsp: ConfigRsp? = null
        try {
            var send: ConfigRsp? = client?.send(configReq)
            if (send != null && send.isSuccess()) {
                configRsp = send
            }
        } catch (e: Exception) {
            configRsp = null
        }
        return configRsp
    }

    /**
     * Returns null when neither the remote data nor the defaults hold the key.
     */
    @Synchronized
    fun getString(key: String): String? {
        val k = key.let { it }
        val keyConst: String = k
        return config?.data?.get(keyConst)
            ?: defaults[keyConst]
    }
}
