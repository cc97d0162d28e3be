package com.galviza.jalrevo.core.util

import app.util.ThreadUtils
import java.util.Timer
import java.util.concurrent.ExecutorService

/**
 * The payment modules' view of the app's thread pools (ThreadUtils): one pool per type, the
 * shared timer and the registry of tasks that may run only once.
 */
object PayThreadUtils {

    private const val POOL_IO = -4

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val taskPoolMap: MutableMap<Any, ExecutorService> = ThreadUtils.taskMap as MutableMap<Any, ExecutorService>

    @JvmField
    val timer: Timer = ThreadUtils.timer

    @JvmStatic
    fun getPool(type: Int): ExecutorService = ThreadUtils.getService(type)

    /** The io pool, for short background work. */
    @JvmStatic
    fun getExecutor(): ExecutorService = getPool(POOL_IO)

    /** Runs inline on the main thread, otherwise posts to it. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        ThreadUtils.runOnMain(runnable)
    }
}
