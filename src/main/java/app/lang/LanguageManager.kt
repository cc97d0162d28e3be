/*
 * Serves translated strings from asset files named lang/<locale>.json, which are parsed into maps
 * kept in the process-wide GlobalState and keyed by locale code. init and setLocale record the
 * locale and load its file. A missing file falls back to the English file's contents; an empty or
 * unreadable one stores an empty map and tries to ensure an English map exists. getString looks in
 * the current locale, then in English, then returns the key itself. getInstance first runs the
 * nested LazyLanguageLoader, which marks itself initialized, releases its latch and applies any
 * pending locale, then returns the single shared instance.
 */
package app.lang

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import app.liveness2.LivenessLogger
import app.liveness.ui.LivenessLauncher

/**
 * 轻量级多语言管理
 * Locale code and translation maps live in GlobalState, shared by every LanguageManager instance.
 */
class LanguageManager {
    companion object{
        internal val instance: LanguageManager?
            get() = GlobalState.instance

        @JvmStatic
        fun getInstance():LanguageManager{
            // Runs before the instance check, so a pending locale can be applied even when the
            // instance already exists.
            LazyLanguageLoader.checkLoad()
            // Double-checked creation: the common path returns without locking, and the
            // synchronized block rechecks so that two racing threads create only one instance.
            return GlobalState.instance ?: synchronized(this) {
                var i = GlobalState.instance
                if (i == null) {
                    i = LanguageManager()
                    GlobalState.instance = i
                }
                i
            }
        }

        @JvmStatic
        internal fun init(context: Context, defaultLocale: String = "en") {
            GlobalState.appContext = context.applicationContext
            GlobalState.locale = defaultLocale
            loadLanguageResources(GlobalState.appContext!!, defaultLocale)
            // Create the singleton instance once
            if (GlobalState.instance == null) {
                synchronized(this) {
                    if (GlobalState.instance == null) {
                        GlobalState.instance = LanguageManager()
                        LivenessLogger.logDebug("LanguageManager.init: Singleton instance created.")
                    }
                }
            }
        }

        @JvmStatic
        internal fun setLocale(context: Context, newLocale: String) {
            // Treats blank input as English, e.g. "" or "  " becomes "en".
            val localeCode = newLocale.ifBlank { "en" }

            if (GlobalState.appContext == null) {
                // Records the context when init has not run, so loading can still proceed from
                // here.
                GlobalState.appContext = context.applicationContext
                LivenessLogger.logWarning("LanguageManager.setLocale: applicationContext was null, setting now. Ensure init() is called first for proper setup.")
            }

            val appContext = GlobalState.appContext ?: run {
                LivenessLogger.logInfo("LanguageManager.setLocale: Cannot set locale, applicationContext is still null after checks!")
                return
            }

            // Skip reloading when the locale is already active and loaded
            if (GlobalState.locale == localeCode && GlobalState.translations.containsKey(localeCode) && !GlobalState.translations[localeCode].isNullOrEmpty()) {
                // Returns early only when the locale is current and its map is non-empty; an empty
                // map left by a failed load lets the same locale be reloaded.
                LivenessLogger.logDebug("LanguageManager: Locale '$localeCode' already set and resources loaded.")
                return
            }

            LivenessLogger.logDebug("LanguageManager: Setting locale from '${GlobalState.locale}' to '$localeCode'.")
            // The locale is set before loading, so even if the file fails, getString uses the new
            // locale and falls back to English key by key.
            GlobalState.locale = localeCode

            // Load language resources for the set locale
            loadLanguageResources(appContext, localeCode)
        }

        @JvmStatic
        fun getUserLanguage(context: Context): String {
            if (GlobalState.appContext == null) {
                GlobalState.appContext = context.applicationContext
            }
            // Returns the stored locale code, or "en" when it is blank; the context is only
            // recorded, not used for the lookup.
            return GlobalState.locale.ifBlank { "en" }
        }
        /**
         * Worked case: for "fr" with no lang/fr.json, parseAssetFile returns the English file's
         * text, so translations["fr"] holds English strings. If lang/fr.json exists but is empty
         * or malformed, the map is empty, an English map is loaded if absent, and "fr" gets an
         * empty entry so getString falls through to "en".
         */
        private fun loadLanguageResources(context: Context, newLocale: String) {
            LivenessLogger.logDebug("LanguageManager: Attempting to load resources for locale '$newLocale'.")
            val assetFileName = "lang/$newLocale.json"
            val json = parseAssetFile(context, assetFileName, newLocale)
            val translationMap = parseJsonToMap(json)

            if (translationMap.isNotEmpty()) {
                GlobalState.translations[newLocale] = translationMap
                LivenessLogger.logDebug("LanguageManager: Successfully loaded ${translationMap.size} translations for '$newLocale'.")
            } else {
                LivenessLogger.logWarning("LanguageManager: No translations found or failed to load for '$newLocale' from '$assetFileName'.")
                if (newLocale != "en") {
                    if (!GlobalState.translations.containsKey("en")) {
                        LivenessLogger.logWarning("LanguageManager: Attempting to load fallback default locale 'en'.")
                        val fallbackJson = parseAssetFile(context, "lang/en.json", "en")
                        val fallbackMap = parseJsonToMap(fallbackJson)
                        if (fallbackMap.isNotEmpty()) {
                            GlobalState.translations["en"] = fallbackMap
                            LivenessLogger.logDebug("LanguageManager: Loaded ${fallbackMap.size} translations for fallback 'en'.")
                        } else {
                            LivenessLogger.logInfo("LanguageManager: Failed to load fallback default locale 'en'.")
                        }
                    }
                }
                if (!GlobalState.translations.containsKey(newLocale)) {
                    GlobalState.translations[newLocale] = emptyMap()
                }
            }
        }
        /**
         * Returns the file text, or the English file's text when a non-English file cannot be
         * opened, or "{}" when nothing can be read, so a missing asset never throws to callers.
         */
        private fun parseAssetFile(context: Context, fileName: String, locale: String): String {
            return try {
                context.assets.open(fileName).bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                LivenessLogger.logInfo("LanguageManager: IOException for $fileName (${e.message}).")
                if (locale != "en") {
                    LivenessLogger.logWarning("LanguageManager: Fallback: Attempting to load default asset 'lang/en.json'.")
                    try {
                        context.assets.open("lang/en.json").bufferedReader().use { it.readText() }
                    } catch (e2: IOException) {
                        LivenessLogger.logInfo("LanguageManager: Fallback failed: Could not load default asset 'lang/en.json' (${e2.message}).")
                        "{}"
                    }
                } else {
                    "{}"
                }
            }
        }

        private fun parseJsonToMap(json: String): Map<String, String> {
            val emptyMap = mapOf<String, String>()
            // Blank text and "{}" skip Gson; a null result or a parse error also yields an empty
            // map, so callers only need to test for emptiness.
            if (json.isBlank() || json == "{}") return emptyMap
            return try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                Gson().fromJson(json, type) ?: emptyMap
            } catch (e: Exception) {
                LivenessLogger.logInfo(
                    "LanguageManager: Failed to parse JSON to map. " +
                            "Error: ${e.message}. " +
                            "JSON (first 100 chars): ${json.take(100)}"
                )
                emptyMap
            }
        }

    }
    /**
     * 获取翻译文本
     */
    fun getString(key: String): String {
        // A null context means init has not run; the key itself is returned so that callers still
        // show something.
        if (GlobalState.appContext == null) {
            LivenessLogger.logError("LanguageManager.getString: ApplicationContext is null within Companion. Key: '$key'. Language system may not be initialized.")
            return key // Return key as fallback if context isn't available
        }
        // 从当前语言包获取翻译
        val value = GlobalState.translations[GlobalState.locale]?.get(key)
        if (value != null) {
            return value
        }

        // 尝试从后备语言（默认英文）获取
        if (GlobalState.locale != "en") {
            // Skipped when the current locale is already English, because that lookup has just
            // failed.
            GlobalState.translations["en"]?.get(key)?.let {
                LivenessLogger.logInfo("LanguageManager.getString: Key '$key' found in fallback default locale 'en'.")
                return it
            }
        }

        // 找不到时，直接返回key
        LivenessLogger.logWarning("LanguageManager.getString: Key '$key' not found in '${GlobalState.locale}' or default fallback 'en'. Returning key itself.")
        return key
    }

    // Shared state
    private object GlobalState {
        /**
         * Plain fields shared by the companion, every instance and the lazy loader; locale starts
         * as "en", and translations maps a locale code to its key-to-text map.
         */
        var instance: LanguageManager? = null
        var appContext: Context? = null
        var locale: String = "en"
        val translations = mutableMapOf<String, Map<String, String>>()
    }

    // Triggers initialization on first access and waits until it has completed
    private object LazyLanguageLoader {
        /**
         * Set by initialize whether or not LanguageManager.init ran, so true means the loader has
         * finished, not that resources were loaded.
         */
        @Volatile private var isManagerInitialized = false

        // Target locale to apply once initialization has completed
        private val pendingLocale = AtomicReference<String?>(null)

        // Latch used to ensure checkLoad() waits for the manager to be initialized
        @Volatile
        private var initLatch = CountDownLatch(1)

        fun checkLoad() {
            if (!isManagerInitialized || initLatch.count > 0) {
                LivenessLogger.logDebug("LazyLoad.checkLoad: Manager not ready or latch pending. Calling init() to ensure completion.")
                initialize()
            }

            try {
                if (initLatch.count > 0) {
                    LivenessLogger.logDebug("LazyLoad.checkLoad: Waiting for initialization latch...")
                    initLatch.await()
                    LivenessLogger.logDebug("LazyLoad.checkLoad: Latch released. Core initialization complete.")
                }

                val context = LivenessLauncher.appContext

                if (isManagerInitialized) {
                    // getAndSet(null) consumes the pending locale so that only one caller applies
                    // it.
                    val targetLocale = pendingLocale.getAndSet(null)
                    if (targetLocale != null) {
                        LivenessLogger.logDebug("LazyLoad.checkLoad: Applying final pending target locale '$targetLocale' after await (context might have become available).")
                        LanguageManager.setLocale(context, targetLocale)
                    }
                } else if (!isManagerInitialized) {
                    LivenessLogger.logInfo("LazyLoad.checkLoad: Exiting checkLoad but isManagerInitialized is false. Init likely failed due to missing context.")
                }
            } catch (e: InterruptedException) {
                LivenessLogger.logInfo("LazyLoad.checkLoad: Interrupted while waiting for latch: ${e.message}")
                // Restores the interrupt flag that await cleared, so callers can still see the
                // interruption.
                Thread.currentThread().interrupt()
            }
        }
        fun initialize() {
            // Read with get and not cleared, so checkLoad can still consume and apply the same
            // locale afterwards.
            val initialTargetLocale = pendingLocale.get()

            if (initialTargetLocale != null) {
                LivenessLogger.logDebug("LazyLoad.init: Loading target locale '$initialTargetLocale' from pending requests.")
                // init is called only when a locale is pending; otherwise the loader marks itself
                // done without loading any resources.
                LanguageManager.init(LivenessLauncher.appContext, initialTargetLocale)
            } else {
                LivenessLogger.logDebug("LazyLoad.init: No pending locale request found.")
            }

            isManagerInitialized = true

            if (initLatch.count > 0) {
                initLatch.countDown()
            }
        }
    }
}
