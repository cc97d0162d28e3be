/*
 * Exposes a fixed set of React Native native modules and view managers chosen by the constructor's
 * mode, with one package instance per mode. Both methods switch on the same mode, so one value
 * picks a module list and a view-manager list together; for example, mode 6 gives the ad platform
 * module along with three ad views, and mode 2 gives only the bridge module and no views.
 */
package app.misarex

import logging.Logger2
import com.BV.LinearGradient.LinearGradientManager
import com.velvera.ad.AdBannerManager
import com.velvera.ad.MarqueeViewManager
import com.velvera.ad.RNLibAdPlatformModule
import com.velvera.ad.SingleAdViewManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.kevinresol.react_native_default_preference.RNDefaultPreferenceModule
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import com.oblador.vectoricons.VectorIconsModule
import com.jalrevo.rn.scan.ReactScanManager
import com.reactnativepagerview.PagerViewViewManager
import com.smallnew.smartassets.RNSmartassetsModule
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import com.galviza.jalrevo.ui.view.CustomReactTextViewManager
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

class ReactModulePackage(private val mode: Int) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Modes 0, 1 and 3 and any unknown mode give no modules; every other mode gives exactly
        // one module.
        return when (mode) {
            0 -> Collections.emptyList<NativeModule>()
            1 -> emptyList<NativeModule>()
            2 -> {
                Logger2.log("ReactNative", 3, "createNativeModules")
                // Mode 2 is the only mode that logs when its modules are created.
                listOf<NativeModule>(PPRNBridge(reactContext))
            }

            3 -> emptyList<NativeModule>()

            4 -> Arrays.asList<NativeModule>(RNDefaultPreferenceModule(reactContext))

            5 -> Arrays.asList<NativeModule>(ReactNativeExceptionHandlerModule(reactContext))

            6 -> Arrays.asList<NativeModule>(RNLibAdPlatformModule(reactContext))

            7 -> {
                // Unlike the other branches, this list is a mutable ArrayList.
                val moduleList: MutableList<NativeModule> = ArrayList<NativeModule>()
                moduleList.add(VectorIconsModule(reactContext))
                moduleList

            }

            8 -> Arrays.asList<NativeModule>(RNSmartassetsModule(reactContext))

            else -> Collections.emptyList<NativeModule>()
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // An unknown mode gives no native modules but does get the LinearGradient view manager, so
        // it still registers a view.
        when (mode) {
            // singletonList and Arrays.asList give lists that cannot grow, so callers should not
            // add to them.
            0 -> return Collections.singletonList<ViewManager<*, *>>(ReactScanManager(reactContext))

            1 -> return listOf<ViewManager<*, *>>(CustomReactTextViewManager())

            2 -> return emptyList<ViewManager<*, *>>()

            3 -> return listOf<ViewManager<*, *>>(
                PagerViewViewManager()
            )

            4 -> return Collections.emptyList<ViewManager<*, *>>()

            5 -> return Collections.emptyList<ViewManager<*, *>>()

            6 -> return Arrays.asList<ViewManager<*, *>>(
                AdBannerManager(),
                MarqueeViewManager(),
                SingleAdViewManager()
            )

            7 -> return Collections.emptyList<ViewManager<*, *>>()

            8 -> return Collections.emptyList<ViewManager<*, *>>()

            else -> return Collections.singletonList<ViewManager<*, *>>(LinearGradientManager())
        }
    }
}
