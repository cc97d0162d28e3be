package app.jump

import android.content.Context
import app.util.IntentFactory

/**
 * Opens the page a server-sent jump names (type, path and params), from the activity on top. The
 * context argument is the caller's and may be null.
 */
object DrawableUtils {

    @JvmStatic
    fun handleJump(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) {
        IntentFactory.jump(jumpPath, jumpType, jumpParams)
    }

    @JvmStatic
    fun jump(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun jumpWithType(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun jumpToPath(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun openJumpPath(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        handleJump(jumpType, jumpPath, jumpParams, context)
}
