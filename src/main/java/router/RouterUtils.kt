package router

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import logging.Logger2

/**
 * Path jumps through ARouter. A path that does not start with "/" names a React Native module and
 * opens in the RN host. Failures are logged, not rethrown.
 */
object RouterUtils {

    private const val TAG = "RouterUtils"
    private const val RN_HOST = "/coreImpl/rn_host"

    private fun go(path: String, setup: Postcard.() -> Postcard = { this }) {
        try {
            ARouter.getInstance().build(path).setup().navigation()
        } catch (e: Exception) {
            Logger2.e(TAG, "navigate $path: ", e)
        }
    }

    @JvmStatic
    fun jumpToPath(path: String) = go(path)

    @JvmStatic
    fun navigate(path: String) = go(path)

    @JvmStatic
    fun navigateTo(path: String) = go(path)

    @JvmStatic
    fun open(path: String) = go(path)

    // The string rides under "extra_data", the key the target pages read.
    @JvmStatic
    fun navigate(path: String, extraData: String?) = go(path) { withString("extra_data", extraData) }

    @JvmStatic
    fun navigateWithString(path: String, extraData: String?) = navigate(path, extraData)

    @JvmStatic
    fun navigate(path: String, key: String, value: String?) = go(path) { withString(key, value) }

    @JvmStatic
    fun navigateWithString(path: String, key: String, value: String?) = navigate(path, key, value)

    @JvmStatic
    fun navigate(path: String, key: String, value: Int) = go(path) { withInt(key, value) }

    @JvmStatic
    fun jumpToPathWithKeyValue(path: String, key: String, value: String?) = navigate(path, key, value)

    @JvmStatic
    fun navigate(bundle: Bundle, path: String) = go(path) { with(bundle) }

    // Started from outside an activity as well, so a new task is allowed.
    @JvmStatic
    fun jumpToPathWithBundle(bundle: Bundle, path: String) =
        go(path) { with(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

    @JvmStatic
    fun buildIntRoute(value: Int, path: String, key: String): Postcard =
        ARouter.getInstance().build(path).withInt(key, value)

    @JvmStatic
    fun openPage(bundle: Bundle?, moduleName: String) = go(RN_HOST) {
        withString("rn_module_name", moduleName).apply {
            bundle?.let { withBundle("rn_key_params", it) }
        }
    }

    @JvmStatic
    fun jumpWithBundle(bundle: Bundle?, moduleName: String) = openPage(bundle, moduleName)

    @JvmStatic
    fun goToRnPageOrPath(target: String) {
        if (target.startsWith("/")) go(target) else openPage(null, target)
    }
}
