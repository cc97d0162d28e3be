package te

import android.content.Context
import com.alibaba.gaiax.GXTemplateEngine

/**
 * Readies the GaiaX template engine: the first call gives it the application context; every call returns it.
 */
object GaiaXEngine {

    @JvmStatic
    fun get(context: Context): GXTemplateEngine {
        val engine = GXTemplateEngine.instance
        synchronized(this) {
            if (engine.context == null) {
                engine.init(context)
            }
        }
        return engine
    }
}
