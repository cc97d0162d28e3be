package app.configapi

import android.content.Context
import app.remoteconfig.ResolvedConfig

/**
 * Where the remote config client sends its requests: the host picked for the environment and
 * region, the environment level and the resolved settings (app key and request path).
 */
class ApiEndpointConfig(
    val context: Context,
    val baseUrl: String,
    val environment: Int,
    val settings: ResolvedConfig
)
