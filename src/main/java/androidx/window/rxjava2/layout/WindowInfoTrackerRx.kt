@file:JvmName("WindowInfoTrackerRx")

package androidx.window.rxjava2.layout

import android.app.Activity
import android.content.Context
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Cancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Converts the Activity-based layout Flow; the Context overload below converts the same way, so
 * keep the two in step.
 */
fun WindowInfoTracker.windowLayoutInfoFlowable(activity: Activity): Flowable<WindowLayoutInfo> {
    return windowLayoutInfo(activity).toFlowable()
}

/**
 * Observables collect the flow the same way as Flowables, without a backpressure buffer; both
 * Observable overloads share this path.
 */
fun WindowInfoTracker.windowLayoutInfoObservable(activity: Activity): Observable<WindowLayoutInfo> {
    val flow: Flow<WindowLayoutInfo> = windowLayoutInfo(activity)
    return flow.toObservable()
}

fun WindowInfoTracker.windowLayoutInfoFlowable(context: Context): Flowable<WindowLayoutInfo> {
    return windowLayoutInfo(context).toFlowable()
}

fun WindowInfoTracker.windowLayoutInfoObservable(context: Context): Observable<WindowLayoutInfo> {
    val flow: Flow<WindowLayoutInfo> = windowLayoutInfo(context)
    return flow.toObservable()
}

/** Buffers the layouts the flow emits until the subscriber asks for them. */
private fun <T : Any> Flow<T>.toFlowable(): Flowable<T> =
    Flowable.create({ emitter -> emitter.setCancellable(collectInto(emitter)) }, BackpressureStrategy.BUFFER)

private fun <T : Any> Flow<T>.toObservable(): Observable<T> =
    Observable.create { emitter -> emitter.setCancellable(collectInto(emitter)) }

/**
 * Collects the flow on subscription into the emitter (values, then completion or the error) and
 * returns what cancels the collection when the subscriber disposes.
 */
private fun <T : Any> Flow<T>.collectInto(emitter: Emitter<T>): Cancellable {
    val job = CoroutineScope(Dispatchers.Unconfined).launch {
        try {
            collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }
    return Cancellable { job.cancel() }
}
