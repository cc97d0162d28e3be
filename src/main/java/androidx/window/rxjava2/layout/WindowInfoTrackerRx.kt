@file:JvmName("WindowInfoTrackerRx")

package androidx.window.rxjava2.layout

import android.app.Activity
import android.content.Context
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import reactive.RxFlowable
import reactive.RxObservable
import reactiveflow.FlowPublisherAdapter
import reactiveflow.FlowableConverter
import flowdefaults.DefaultBufferStrategy

/**
 * Converts the Activity-based layout Flow; the Context overload below passes the same converter
 * arguments, so keep the two in step.
 */
fun WindowInfoTracker.windowLayoutInfoFlowable(activity: Activity): RxFlowable<WindowLayoutInfo> {
    return FlowableConverter.toFlowable(windowLayoutInfo(activity), null, 1)
}

/**
 * Observables go through FlowPublisherAdapter with the default buffer strategy instead of
 * FlowableConverter; both Observable overloads share this path.
 */
fun WindowInfoTracker.windowLayoutInfoObservable(activity: Activity): RxObservable<WindowLayoutInfo> {
    val flow: Flow<WindowLayoutInfo> = windowLayoutInfo(activity)
    return RxObservable.create(FlowPublisherAdapter(DefaultBufferStrategy.DEFAULT, flow))
}

fun WindowInfoTracker.windowLayoutInfoFlowable(context: Context): RxFlowable<WindowLayoutInfo> {
    return FlowableConverter.toFlowable(windowLayoutInfo(context), null, 1)
}

fun WindowInfoTracker.windowLayoutInfoObservable(context: Context): RxObservable<WindowLayoutInfo> {
    val flow: Flow<WindowLayoutInfo> = windowLayoutInfo(context)
    return RxObservable.create(FlowPublisherAdapter(DefaultBufferStrategy.DEFAULT, flow))
}
