/*
 * Runs React Native screens: it builds a ReactRootView that starts the "JalreVoGHApp" component,
 * can create the React context ahead of time, sends events to JavaScript and unmounts views. Every
 * method reaches the ReactInstanceManager through BaseApplication.get() acting as a
 * ReactApplication. Events reach JavaScript only once a current React context exists, so creating
 * it early or showing a view comes before sendEvent.
 */
package app.fendenex

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.facebook.react.ReactApplication
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.galviza.jalrevo.core.base.BaseApplication
import logging.Logger2

/**
 * RN 界面加载帮助类
 */
object ReactNativeHelper {

    /**
     * 获取RN界面View
     */
    fun getRNView(
        context: Context
    ): ViewGroup? {
        // This stays null, and the caller gets null, if the application is not a ReactApplication,
        // there is no instance manager, or starting the component throws.
        var view: ReactRootView? = null
        val application = BaseApplication.get()
        if (application is ReactApplication) {
            application.reactNativeHost?.apply {
                this.reactInstanceManager?.let { reactInstanceManager ->
                    try {
                        val rootView = ReactRootView(context).apply {
                            // The null third argument starts the component with no initial props.
                            this.startReactApplication(reactInstanceManager, "JalreVoGHApp", null)
                        }
                        Logger2.log("PPRNModule", 3, "getRNView: react native engine initialized")
                        view = rootView
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
        return view
    }

    /**
     * 获取当前 RN ReactContext
     */
    fun getReactContext(): ReactContext? {
        // This casts without an is-check, so it requires the application to be a ReactApplication.
        return (BaseApplication.get() as ReactApplication)
            .reactNativeHost
            .reactInstanceManager
            .currentReactContext
    }

    /**
     * 加载RN ReactContext
     */
    fun preCreateReactContextInBackground() {
        BaseApplication.get()?.let {
            if (it is ReactApplication) {
                it.reactNativeHost?.reactInstanceManager?.createReactContextInBackground()
            }
        }
    }

    /**
     * 发送Event至RN
     * @param eventName Event名称
     * @param paramsMap Event参数
     */
    fun sendEvent(eventName: String, paramsMap: Map<String, Any>) {
        val params = Arguments.createMap()
        // An empty map still emits the event, with an empty payload.
        if (paramsMap.isNotEmpty()) {
            paramsMap.entries.forEach {
                // Values of any other type match no branch and are left out of the payload.
                when (it.value) {
                    is Long -> {
                        // Passed as Double, which JS numbers are, so values beyond Int range keep
                        // their magnitude.
                        params.putDouble(it.key, (it.value as Long).toDouble())
                    }
                    is String -> {
                        params.putString(it.key, it.value as String)
                    }
                    is Double -> {
                        params.putDouble(it.key, it.value as Double)
                    }
                    is Int -> {
                        params.putInt(it.key, it.value as Int)
                    }
                    is Boolean -> {
                        params.putBoolean(it.key, it.value as Boolean)
                    }
                }
            }
        }
        // If no React context exists yet, the safe calls skip the emit and the event is not
        // delivered.
        getReactContext()
            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(eventName, params)
    }


    /**
     * rn view 退出
     */

    fun unmountRNView(activity: Activity?, reactRootView: ViewGroup?) {
        // The view is unmounted before the manager is told the host activity is destroyed.
        unmountRNView(reactRootView)
        val application = BaseApplication.get()
        if (application is ReactApplication) {
            application.reactNativeHost?.apply {
                this.reactInstanceManager?.apply {
                    onHostDestroy(activity)
                }
            }
        }

    }
    fun unmountRNView(reactRootView: ViewGroup?) {
        // Null, or any other kind of ViewGroup, is left as it is.
        if (reactRootView is ReactRootView){
            reactRootView.unmountReactApplication()
        }
    }

}
