/*
 * Sets up the process-wide remote configuration and hands out the shared SettingsStore. init must
 * run off the main thread. It picks an endpoint, builds an HTTP client and a ConfigManager around
 * it, and publishes a RealRemoteConfig as SettingsStore.instance with the initialized flag set.
 * instance() uses the context saved by setContext. Without a context it requires a prior init;
 * with one it falls back to a file-backed provider.
 */
package app.remoteconfig

import android.content.Context
import android.os.Looper
import app.configapi.ApiEndpointConfig
import app.configapi.ConfigHttpClient

object RemoteConfig {

    fun init(context: Context, settings: ResolvedConfig) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException(
                "JalreVoRemoteConfig.init() must NOT be called on the main thread."
            )
        }

        val env = settings.status

        // The endpoint depends on the environment level and on the region.
        val baseUrl = when (settings.policy) {
            // policy picks the tier, and a status equal to "pk" in any case picks the regional
            // host. For example, policy 2 with "PK" gives the sit regional host, while policy 2
            // with any other status gives the gray global host. Policies other than 0 to 3 go to
            // production.
            0 -> if ("pk".equals(env, ignoreCase = true)) "https://dev.regional-config.example" else "https://dev.global-config.example"
            1 -> if ("pk".equals(env, ignoreCase = true)) "https://daily.regional-config.example" else "https://daily.global-config.example"
            2 -> if ("pk".equals(env, ignoreCase = true)) "https://sit.regional-config.example" else  "https://gray.global-config.example"
            3 -> if ("pk".equals(env, ignoreCase = true)) "https://pre.regional-config.example" else  "https://pre.global-config.example"
            else -> if ("pk".equals(env, ignoreCase = true)) "https://regional-config.example" else  "https://global-config.example"
        }

        val config = ApiEndpointConfig(
            context = context,
            baseUrl = baseUrl,
            environment = settings.policy,
            settings = settings
        )

        val httpClient = ConfigHttpClient(config, context)

        val cache = ConfigManager(
            context = context,
            client = httpClient,
            poller = RemoteConfigPoller(context, settings.ttlSeconds),
            options = settings
        )

        // Only this step publishes the instance, so instance() without a context throws until it
        // has finished.
        init(cache, settings)
    }



    @JvmStatic
    fun setContext(context: Context?) {
        // Only the application context is kept, so a short-lived context passed here is not
        // retained.
        SettingsStore.appContext = context?.applicationContext
    }

    private fun checkInitialized() {
        if (!SettingsStore.initialized || SettingsStore.instance == null) {
            throw IllegalStateException(
                "JalreVoRemoteConfig is not initialized. Call JalreVoRemoteConfig.init(context, remoteConfigSettings) first."
            )
        }
    }


    @Synchronized
    private fun init(manager: ConfigManager, settings: ResolvedConfig) {
        // The member id for refreshes comes from settings.extra, and this assignment replaces any
        // fallback provider that was created earlier.
        SettingsStore.instance = RealRemoteConfig(manager, settings.extra)
        SettingsStore.initialized = true
    }


    @JvmStatic
    fun instance(): SettingsStore {
        return instance(SettingsStore.appContext)
    }

    @JvmStatic
    fun isInitialized(): Boolean = SettingsStore.initialized

    @JvmStatic
    fun instance(context: Context?): SettingsStore {
        if (context == null) {
            // Without a context this throws unless init has already run.
            checkInitialized()
            return requireNotNull(SettingsStore.instance)
        }

        // With a context, a missing instance is filled with a FileConfigProvider, while
        // isInitialized stays false until init runs.
        synchronized(this) {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = FileConfigProvider(context)
            }
            return SettingsStore.instance!!
        }
    }
}
