/*
 * At late startup, in the background, this task configures and starts a risk SDK, then runs a
 * CertificationUpdater on an executor, throttled to once per 24 hours. initFMAgent builds an
 * SdkConfig inside a holder and stores the application context in ContextStore. It then
 * reflectively calls a static init method with an options map, and registers this task as the
 * SDK's callback through a java.lang.reflect.Proxy whose handler holds this task. Class names,
 * method names and map keys all come from Codec.decode at run time. The updater's last-run time is
 * kept in MMKV through StorageHolders.
 */
package com.galviza.jalrevo.core.init.late

import app.risk.sdk.SdkConfigHolder as ConfigHolder
import app.util.ThreadUtils
import app.risk.sdk.SdkHelper
import app.risk.sdk.SdkConfig
import app.risk.RiskCallbackInvocationHandler
import app.risk.context.ContextStore
import app.risk.context.SdkTrace
import app.codec.Codec
import app.update.LocationManager2 as StorageHolders
import app.certification.CertificationUpdater
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.camera.core.impl.utils.executor.CommonHelpers
import cn.zenbedex.mobrisk.TDRiskCallback
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

/**
 * LateInitTask1 and SafePinConfigInitTask both list Late_Task_2 in depends, so they wait for this
 * task.
 */
@InitTask(
    name = "Late_Task_2",
    group = "late_init",
    background = true,
)
/**
 * TDRiskCallback supplies onEvent, which receives the callback handled through the proxy
 * registered in initFMAgent.
 */
class LateInitTask2: BaseInitTask(), TDRiskCallback {
    override fun getTaskName(): String = ""

    override fun getTask(application: Application): Task =
        object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                // SDK setup runs synchronously inside this task, and the updater check follows it.
                initFMAgent(application)
                // Run the updater at most once every 24 hours.
                if((StorageHolders.getInstance().mmkv as MMKV).getLong("", 0L) + 24 * 60 * 60 * 1000 <= System.currentTimeMillis()){
                    // The new timestamp is written before the updater is queued, so a failed
                    // update is not retried until the next 24-hour window.
                    val storage = StorageHolders.getInstance()
                    val currentTimeMillis = System.currentTimeMillis()
                    (storage.mmkv as MMKV).encode("", currentTimeMillis)
                    // The updater runs on an executor from ThreadUtils, so this task does not wait
                    // for the network work to finish.
                    val executor: Executor = ThreadUtils.getService(-4)
                    val httpClient = BaseApplication.getInstance().httpClient
                    val updater = CertificationUpdater()
                    updater.httpClient = httpClient
                    executor.execute(updater)
                }
                endSection()
            }
        }

    private fun initFMAgent(application: Application) {
        // The later steps read the config back through configHolder.value with casts, so this
        // holder must keep its value set as an SdkConfig.
        val configHolder = ConfigHolder(15, false)
        val config = SdkConfig()
        // funcFlag gains the bits in 0x3c000 (bits 14 to 17) by OR. Both decoded variant values
        // are later replaced by the unpacked string.
        config.variant = SdkConfig.decode("", 53)
        config.funcFlag = config.funcFlag or 0x3c000
        config.variant = SdkConfig.decode("", 63)
        configHolder.value = config
        var variant: String
        try {
            // Unpack the hex pairs and undo the chained xor.
            val chars = "".toCharArray()
            // Each output byte i comes from the characters at 2i and 2i+1: their positions in the
            // lookup string give the high and low nibbles. For example, positions 3 and 10 give (3
            // shl 4) or 10 = 58.
            val bytes = ByteArray(4)
            for (i in 0 until 4) {
                val index = i * 2
                val high = "".indexOf(chars[index]) shl 4
                bytes[i] = ("".indexOf(chars[index + 1]) or high).toByte()
            }
            val key = 95.toByte()
            // The first byte is xored with 0x28. Each later byte becomes previous xor byte xor 95,
            // chaining on the already-restored value; for example, previous 0x41 and byte 0x20
            // give 0x3E.
            var previous = (bytes[0].toInt() xor 0x28).toByte()
            bytes[0] = previous
            for (i in 1 until 4) {
                previous = (previous.toInt() xor bytes[i].toInt() xor key.toInt()).toByte()
                bytes[i] = previous
            }
            // Any failure in the nibble lookup, array access or charset lookup lands in the catch,
            // which assigns the fallback literal instead.
            variant = String(bytes, charset(""))
        } catch (e: Exception) {
            e.printStackTrace()
            variant = ""
        }
        // This value replaces both earlier decoded variants, and it alone decides which key and
        // value pair goes into the options map.
        config.variant = variant
        val holderConfig = configHolder.value as SdkConfig
        holderConfig.appId = ""
        holderConfig.appKey = ""
        holderConfig.collectorEnabled = true
        holderConfig.returnBlackBox = true
        // Only a user who is not logged in gets skipAuth, which later adds one false-valued entry
        // to the options.
        if (!BaseApplication.hasLogin()) {
            (configHolder.value as SdkConfig).skipAuth = true
        }
        val sdkFlag = SdkHelper.flag
        if (application == null) {
            throw IllegalArgumentException(SdkHelper.decode("", 90))
        }
        val sdkConfig = configHolder.value as SdkConfig?
        if (application == null) {
            throw IllegalArgumentException(SdkHelper.decode("", 79))
        }
        // These checks throw IllegalArgumentException with decoded messages before any SDK call is
        // attempted.
        if (sdkConfig == null) {
            throw IllegalArgumentException(SdkHelper.decode("", 48))
        }
        // The context is set at most once under the class lock, and both later reads take the same
        // lock, so the init and callback calls see the same application context.
        synchronized(ContextStore::class.java) {
            if (ContextStore.context == null) {
                ContextStore.context = application.applicationContext
            }
        }
        // Initialise the SDK reflectively with the collected options.
        try {
            val sdkClass = Class.forName(Codec.decode("", 58))
            // Option keys are decoded strings; the entries below mix fixed values with fields
            // taken from sdkConfig.
            val options = HashMap<String, Any?>()
            options[Codec.decode("", 38)] = sdkConfig.appId
            val placeholderKey = Codec.decode("", 65)
            var initArgument: String? = null
            options[placeholderKey] = null
            options[Codec.decode("", 116)] = null
            options[Codec.decode("", 17)] = Codec.decode("", 118)
            val selectedKey: String
            val selectedValue: String
            // The unpacked variant is compared with one decoded string to pick one of two key and
            // value pairs.
            if (Codec.decode("", 79) == sdkConfig.variant) {
                selectedKey = Codec.decode("", 117)
                selectedValue = Codec.decode("", 6)
            } else {
                selectedKey = Codec.decode("", 34)
                selectedValue = Codec.decode("", 108)
            }
            options[selectedKey] = selectedValue
            // appKey is added only when it is not empty.
            if (!TextUtils.isEmpty(sdkConfig.appKey)) {
                options[Codec.decode("", 115)] = sdkConfig.appKey
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 95)] = null
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 47)] = null
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 78)] = null
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 106)] = null
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 81)] = null
            }
            if (!TextUtils.isEmpty(null)) {
                options[Codec.decode("", 114)] = null
            }
            // returnBlackBox and collectorEnabled were both set to true above, so their entries
            // are always added here; the skipAuth entry depends on login state.
            if (sdkConfig.returnBlackBox) {
                options[Codec.decode("", 48)] = true
            }
            if (sdkConfig.skipAuth) {
                options[Codec.decode("", 46)] = false
            }
            if (sdkConfig.collectorEnabled) {
                options[Codec.decode("", 74)] = true
            }
            options[Codec.decode("", 8)] = false
            val enabledKey = Codec.decode("", 113)
            // The same true value is stored under three separate keys.
            val enabled = true
            options[enabledKey] = enabled
            options[Codec.decode("", 57)] = enabled
            options[Codec.decode("", 14)] = enabled
            options[Codec.decode("", 36)] = sdkConfig.funcFlag
            options[Codec.decode("", 3)] = null
            if (TextUtils.isEmpty(null)) {
                initArgument = ""
            }
            Codec.decode("", 76)
            options.toString()
            val traceFlag = SdkTrace.flag
            val methodName = Codec.decode("", 27)
            // The parameter types must match the SDK's static method exactly, and the arguments
            // follow the same order: context, initArgument, options.
            val parameterTypes = arrayOf<Class<*>>(Context::class.java, String::class.java, Map::class.java)
            val appContext = synchronized(ContextStore::class.java) {
                ContextStore.context
            }
            CommonHelpers.invokeStaticMethod(sdkClass, methodName, parameterTypes, arrayOf<Any?>(appContext, initArgument, options))
        } catch (e: Throwable) {
            // Every Throwable is swallowed except IllegalArgumentException, which is rethrown with
            // the same message and so propagates out of initFMAgent and run.
            if (e is IllegalArgumentException) {
                throw IllegalArgumentException(e.message)
            }
        }
        SdkHelper.decode("", 49)
        SdkTrace.record("", 124)
        // Register this task as the SDK callback through a dynamic proxy.
        try {
            // The loaded class supplies both the class loader for the proxy and the static
            // registration method, whose signature is (Context, callback interface).
            val callbackClass = Class.forName(Codec.decode("", 113))
            val parameterTypes = arrayOfNulls<Class<*>>(2)
            parameterTypes[0] = Context::class.java
            val interfaces = arrayOfNulls<Class<*>>(1)
            val callbackType = Class.forName(Codec.decode("", 19))
            interfaces[0] = callbackType
            val classLoader = callbackClass.classLoader
            parameterTypes[1] = callbackType
            val handler = RiskCallbackInvocationHandler()
            handler.callback = this
            // The proxy implements only the one decoded interface and sends its calls to the
            // handler, which holds this task.
            val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler)
            val methodName = Codec.decode("", 99)
            val appContext = synchronized(ContextStore::class.java) {
                ContextStore.context
            }
            @Suppress("UNCHECKED_CAST")
            CommonHelpers.invokeStaticMethod(callbackClass, methodName, parameterTypes as Array<Class<*>>, arrayOf<Any?>(appContext, proxy))
        } catch (e: Throwable) {
            // On failure, the exception description goes straight to onEvent, so onEvent receives
            // either SDK output or error text.
            val message = "${Codec.describe(e)}"
            Codec.decode("", 124)
            val traceFlag = SdkTrace.flag
            onEvent(message)
        }
    }

    override fun onEvent(blackbox: String) {
    }
}
