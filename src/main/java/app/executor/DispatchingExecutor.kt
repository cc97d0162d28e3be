/*
 * Holds one delegate chosen by mode during init, either a Handler on the main looper or a
 * single-thread ExecutorService, and execute casts it back using the same mode. The two when
 * blocks must therefore agree on which modes use which delegate. A posted command runs later on
 * that thread, never on the caller.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Modes 0, 1 and 2 post commands to the main thread; mode 3 runs them on a single background thread.
 */
class DispatchingExecutor(val mode: Int) : Executor {
    /**
     * Typed as Any because it holds either a Handler or an ExecutorService; execute casts it back
     * by mode.
     */
    val delegate: Any

    companion object {
        @Volatile
        @JvmField
        var instance: DispatchingExecutor? = null
    }

    /**
     * Mode 0 has no branch of its own here and takes the else branch, so it also gets a
     * main-looper Handler.
     */
    init {
        delegate = when (mode) {
            1 -> {
                Handler(Looper.getMainLooper())
            }

            2 -> {
                Handler(Looper.getMainLooper())
            }

            3 -> {
                Executors.newSingleThreadExecutor()
            }

            else -> {
                Handler(Looper.getMainLooper())
            }
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                (delegate as Handler).post(command)
            }

            1 -> {
                (delegate as Handler).post(command)
            }

            2 -> {
                (delegate as Handler).post(command)
            }

            else -> {
                (delegate as ExecutorService).execute(command)
            }
        }
    }
}
