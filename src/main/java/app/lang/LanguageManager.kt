package app.lang

import android.content.Context
import app.liveness2.LivenessLogger

/**
 * 轻量级多语言管理
 */
class LanguageManager private constructor(context: Context) {

    companion object {
        private lateinit var appContext: Context
        private var locale: String = "en" // 默认英文
        private val translations = mutableMapOf<String, Map<String, String>>() // 语言包缓存

        @Volatile
        private var instance: LanguageManager? = null

        /**
         * 初始化 LanguageManager
         */
        internal fun init(context: Context, defaultLocale: String? = null) {
            // Only the application context is kept, so no Activity is held by this companion.
            appContext = context.applicationContext
            // A null defaultLocale keeps the current locale, which is "en" unless it was set
            // earlier.
            if (defaultLocale != null) {
                locale = defaultLocale
            }
        }

        /**
         * 设置当前语言
         */
        internal fun setLocale(context: Context, newLocale: String) {
            // The context is unused here. Only the locale key changes, and no translation pack is
            // loaded.
            locale = newLocale
        }

        /**
         * 获取翻译文本
         */
        fun getString(key: String): String {
            // Before init() runs, every lookup returns the key itself.
            if (!::appContext.isInitialized) {
                LivenessLogger.logError("LanguageManager.getString: ApplicationContext is null within Companion. Key: '$key'. Language system may not be initialized.")
                return key // Return key as fallback if context isn't available
            }
            // 从当前语言包获取翻译
            val value = translations[locale]?.get(key)
            // Lookup order is the current locale, then "en", then the key.
            if (value != null) {
                return value
            }

            // 尝试从后备语言（默认英文）获取
            if (locale != "en") {
                translations["en"]?.get(key)?.let {
                    LivenessLogger.logInfo("LanguageManager.getString: Key '$key' found in fallback default locale 'en'.")
                    return it
                }
            }

            // 找不到时，直接返回key
            LivenessLogger.logWarning("LanguageManager.getString: Key '$key' not found in '$locale' or default fallback 'en'. Returning key itself.")
            return key
        }
    }
}
