/*
 * Configures the React Native host with the new architecture and Hermes on, developer support off
 * and index as the entry module. The bundle comes from CodePush when it reports a path, otherwise
 * from the packaged asset. The package list is the autolinked set plus app packages.
 */
package app.dispatch2

import android.os.Build
import android.text.TextUtils
import logging.Logger2
import app.bridge2.ToastViewFactory
import app.misarex.ReactModulePackage
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush
import com.galviza.jalrevo.base.ShellApplication
import com.galviza.jalrevo.core.base.BaseApplication
import java.io.IOException

class AppReactNativeHost(application: ShellApplication) : DefaultReactNativeHost(application) {
    override val isNewArchEnabled: Boolean = true
    override val isHermesEnabled: Boolean = true

    override fun getBundleAssetName(): String {
        return "index.android.bundle"
    }

    /**
     * Falls back to the packaged asset when CodePush returns null or an empty string, so a build
     * without a downloaded update still loads.
     */
    override fun getJSBundleFile(): String? {
        val bizJSBundle: String? = CodePush.getJSBundleFile()
        val bizJSBundle2 = "getBizJSBundle " + bizJSBundle
        val os = arrayOfNulls<Any?>(1)
        os[0] = bizJSBundle2
        Logger2.log("ReactNative", 3, *os)
        return if (TextUtils.isEmpty(bizJSBundle)) "assets://index.android.bundle" else bizJSBundle
    }

    override fun getJSMainModuleName(): String {
        return "index"
    }

    /**
     * SoLoader must be initialized before the Hermes library loads. Any failure, including the
     * rewrapped IOException, reaches the outer catch and yields null rather than an exception.
     */
    override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory? {
        try {
            val application = BaseApplication.get()
            try {
                SoLoader.init(application, 0)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            HermesExecutor.loadLibrary()
            return ToastViewFactory(3)
        } catch (unused: Throwable) {
            return null
        }
    }

    override fun getPackages(): List<ReactPackage> {
        // The autolinked packages are copied into a new mutable list before the app packages are
        // appended.
        val reactPackages: ArrayList<ReactPackage> = PackageList(this).packages
        val list = reactPackages.toMutableList()
        list.add(ReactModulePackage(2))
        // Extra package only for one specific Redmi model
        if ("Redmi".equals(Build.BRAND, true)) {
            if ("23106RN0DA".equals(Build.MODEL, true)) {
                list.add(ReactModulePackage(1))
            }
        }
        return list
    }

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }
}
