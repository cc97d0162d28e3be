package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources resolve in a given language, for attachBaseContext.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        /** A blank language keeps the base context's own configuration. */
        @JvmStatic
        fun wrap(context: Context, language: String): ContextWrapper {
            if (language.isBlank()) return LocaleContextWrapper(context)
            val locale = Locale.forLanguageTag(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            return LocaleContextWrapper(context.createConfigurationContext(config))
        }
    }
}
