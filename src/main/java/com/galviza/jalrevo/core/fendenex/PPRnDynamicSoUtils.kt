/*
 * Holds shared state for installing and loading a set of native libraries that arrive as a
 * dynamically delivered split: a loaded flag, an installing flag, an optional caller callback, a
 * fixed install-state listener, and the list of library names. Because it is a Kotlin object, one
 * process-wide copy of this state exists, and its plain vars carry no synchronization. @JvmStatic
 * on the properties lets Java callers reach them as static accessors instead of going through
 * INSTANCE.
 */
package com.galviza.jalrevo.core.fendenex

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import splitstate.SplitStateListener

/**
 * Singleton; the flags start false and installListener starts null until some caller sets them.
 */
object PPRnDynamicSoUtils {

    /**
     * Callback for one caller, reporting both split install progress and the outcome of loading
     * the libraries.
     */
    interface OnPPRnDynamicSoInstallListener {
        /**
         * Receives the Play Core session state of the split install as it changes.
         */
        fun onStateUpdate(state: SplitInstallSessionState)
        /**
         * Reports whether loading succeeded, with the throwable when one was caught, otherwise
         * null.
         */
        fun onSoLoaded(isSoLoadSuccess: Boolean, e: Throwable?)
    }

    //是否加载SO库成功
    @JvmStatic
    var isSoLoaded = false

    //是否正在安装
    @JvmStatic
    var isInstalling = false

    //安装监听器
    @JvmStatic
    var installListener: OnPPRnDynamicSoInstallListener? = null

    //安装状态监听器
    @JvmStatic
    val stateListener: SplitInstallStateUpdatedListener = SplitStateListener

    //动态下发的so库名称
    val nativeLibraryNames = listOf(
        "c++_shared",
        "log",
        "dl",
        "android",
        "m",
        "image_processing_util_jni",
        "fb",
        "fbjni",
        "reactperfloggerjni",
        "glog",
        "folly_json",
        "folly_futures",
        "glog_init",
        "jsi",
        "react_debug",
        "react_render_debug",
        "react_render_graphics",
        "react_render_mapbuffer",
        "react_utils",
        "react_render_core",
        "react_render_componentregistry",
        "butter",
        "yoga",
        "logger",
        "rrc_view",
        "rrc_root",
        "react_render_telemetry",
        "react_render_mounting",
        "runtimeexecutor",
        "react_render_leakchecker",
        "react_render_runtimescheduler",
        "react_config",
        "react_render_uimanager",
        "react_render_animations",
        "jsinspector",
        "reactnativejni",
        "hermes",
        "hermes-executor-debug",
        "hermes-executor-release",
        "react_nativemodule_core",
        "turbomodulejsijni",
        "react_codegen_rncore",
        "jnigraphics",
        "native-filters",
        "native-imagetranscoder",
        "mapbufferjni",
        "react_render_templateprocessor",
        "react_render_scheduler",
        "rrc_unimplementedview",
        "react_render_attributedstring",
        "react_render_imagemanager",
        "react_render_textlayoutmanager",
        "rrc_image",
        "rrc_text",
        "fabricjni",
        "imagepipeline",
        "reactnativeblob",
        "stdc++",
        "jsijniprofiler"
    );
}
