/*
 * Test screen whose buttons check for and open things named in its text fields: a class by name,
 * an activity by class name, an ARouter path and a native library name. Each click handler
 * re-reads binding and returns silently if it is null. The .so check looks the name up in the
 * fixed nativeLibNames list rather than on disk. btnCopySoFile only runs collectLibNames on the
 * typed name with an empty dependency graph. findDeclaredField is a reflection helper not called
 * from processLogic.
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.main.databinding.MainActivityTestDynamicModuleBinding

import java.lang.reflect.Field

import toast.ToastHelper

class TestDynamicModuleActivity : BaseMvvmVBActivity<BaseViewModel, MainActivityTestDynamicModuleBinding>() {

    /**
     * Names are stored without the "lib" prefix and ".so" suffix and compared exactly, so "hermes"
     * is found but "libhermes.so" is not.
     */
    val nativeLibNames: List<String> = listOf(
        "c++_shared",
        "log",
        "dl",
        "android",
        "m",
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
        "zenbedex",
        "jsijniprofiler"
    )

    override fun inflateBinding(): MainActivityTestDynamicModuleBinding {
        return MainActivityTestDynamicModuleBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        (binding as MainActivityTestDynamicModuleBinding?)?.btnInstall?.setOnClickListener {
            startActivity(Intent(this, ReactNativeTestActivity::class.java))
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnIsInstalled?.setOnClickListener {
            // binding is cast to a nullable type; a null binding ends the handler with no toast.
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            val className = viewBinding.etSubActivityName.text.toString()
            if (!TextUtils.isEmpty(className)) {
                val installed = try {
                    // Class.forName loads and initializes the named class, which needs its
                    // package-qualified name; a simple name is reported as not installed.
                    Class.forName(className)
                    true
                } catch (e: ClassNotFoundException) {
                    // Only a missing class maps to false; other errors raised while loading or
                    // initializing propagate.
                    false
                }
                ToastHelper.showToast("installed: $installed")
            }
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnGoToInitModuleActivity?.setOnClickListener {
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            if (!TextUtils.isEmpty(viewBinding.etSubActivityName.text)) {
                // The class is resolved inside this app's package; if no such activity is
                // declared, a toast shows why.
                try {
                    startActivity(Intent().setClassName(this, viewBinding.etSubActivityName.text.toString()))
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.showToast("${e.message}")
                }
            }
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnGoToARouterActivity?.setOnClickListener {
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            if (!TextUtils.isEmpty(viewBinding.etArouterPath.text)) {
                ARouter.getInstance().build(viewBinding.etArouterPath.text.toString()).navigation(this)
            }
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnGoByOneKey?.setOnClickListener {
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            // Both fields must be filled, yet only the path is used to navigate.
            if (!TextUtils.isEmpty(viewBinding.etModuleName.text) && !TextUtils.isEmpty(viewBinding.etArouterPath.text)) {
                ARouter.getInstance().build(viewBinding.etArouterPath.text.toString()).navigation(this)
            }
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnCheckSoExist?.setOnClickListener {
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            val soName = viewBinding.etSoName.text.toString()
            ToastHelper.showToast("$soName: ${soName in nativeLibNames}")
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnCheckSoPath?.setOnClickListener {
            // Shows only the path of the app's native library directory.
            ToastHelper.showToast(applicationInfo.nativeLibraryDir)
        }
        (binding as MainActivityTestDynamicModuleBinding?)?.btnCopySoFile?.setOnClickListener {
            val viewBinding = binding as MainActivityTestDynamicModuleBinding? ?: return@setOnClickListener
            val output = mutableListOf<String>()
            // A fresh set and an empty graph mean no dependencies are followed. "libhermes.so"
            // yields output ["hermes"], and an empty name yields an empty toast.
            collectLibNames(mutableSetOf(), emptyMap(), output, viewBinding.etSoName.text.toString())
            ToastHelper.showToast(output.joinToString())
        }
    }

    /**
     * Walks from the runtime class up through each superclass, since getDeclaredField sees only
     * fields declared on that one class, private ones included. The first match wins, so a
     * subclass field hides a same-named superclass field. The field is made accessible before it
     * is returned; past Object the search ends in NoSuchFieldException.
     */
    @Throws(NoSuchFieldException::class)
    fun findDeclaredField(instance: Any, name: String): Field {
        var clazz: Class<*>? = instance.javaClass
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(name)
                if (!field.isAccessible) {
                    field.setAccessible(true)
                }
                return field
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        throw NoSuchFieldException("Field $name not found in ${instance.javaClass}")
    }

    /**
     * Does a post-order depth-first walk. With graph {a:[b,c], b:[c]} and lib "a", c is added,
     * then b, and when a reaches c it is already collected, so output is [c, b, a]. The collected
     * set also stops cycles from recursing forever.
     */
    companion object {
        // 先收集依赖库, 再收集自身, 去掉 "lib" 和 ".so"
        @JvmStatic
        fun collectLibNames(
            collected: MutableSet<String>,
            graph: Map<String, List<String>>,
            output: MutableList<String>,
            lib: String
        ) {
            if (TextUtils.isEmpty(lib)) return
            // Checked before adding, so each library name reaches output at most once.
            if (collected.contains(lib)) return
            collected.add(lib)
            graph[lib]?.forEach { collectLibNames(collected, graph, output, it) }
            output.add(lib.replace("lib", "").replace(".so",""))
        }
    }
}
