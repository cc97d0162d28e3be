package com.galviza.jalrevo.core.init

import android.app.Application
import app.callbacks2.MultiCallback
import app.network.CronetWrapInterceptor
import com.alibaba.android.alpha.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalrevo.init.annotation.InitTask
import logging.Logger2
import org.chromium.net.CronetEngine

/**
 * Builds the Cronet engine (HTTP/2, QUIC, Brotli) in the late group and, once it is ready, hands
 * it to the network stack's CronetWrapInterceptor, which then sends its share of requests through
 * Cronet; when no Cronet provider is available the requests stay on OkHttp.
 */
@InitTask(name = CronetInitTask.TASK_NAME, background = true)
class CronetInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    // A named task class: the completion handler below holds the name an anonymous one would get.
    override fun getTask(application: Application): Task = EngineTask(application)

    private inner class EngineTask(private val application: Application) : Task(TASK_NAME) {
        override fun run() {
            beginSection()
            val source = TaskCompletionSource<Any?>()
            try {
                source.setResult(
                    CronetEngine.Builder(application)
                        .enableHttp2(true)
                        .enableQuic(true)
                        .enableBrotli(true)
                        .build()
                )
            } catch (e: Exception) {
                source.setException(e)
            } catch (e: Throwable) {
                source.setException(RuntimeException(e))
            }
            source.task.addOnCompleteListener(MultiCallback(20, application, this@CronetInitTask))
            endSection()
        }
    }

    companion object {
        const val TASK_NAME = "task_cronet"
    }
}

/** The engine task's completion (MultiCallback kind 20). */
object `CronetInitTask$getTask$1` {
    private const val TAG = "CronetInitTask"

    @JvmStatic
    fun handleComplete(
        application: Application,
        initTask: CronetInitTask,
        task: com.google.android.gms.tasks.Task<Any?>
    ) {
        val engine = if (task.isSuccessful) task.result as? CronetEngine else null
        if (engine == null) {
            Logger2.error(TAG, "${initTask.taskName}: no Cronet engine for ${application.packageName}", task.exception)
            return
        }
        CronetWrapInterceptor.instance.initCronet(engine)
    }
}
