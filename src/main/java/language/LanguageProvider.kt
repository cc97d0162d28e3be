package language

import app.lang.LanguageManager

/**
 * Hands the liveness screens the app's language manager (its companion: user language and
 * instance access).
 */
object LanguageProvider {
    @JvmStatic
    val manager: LanguageManager.Companion
        get() = LanguageManager
}
