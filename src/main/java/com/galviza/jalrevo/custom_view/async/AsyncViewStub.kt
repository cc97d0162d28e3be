package com.galviza.jalrevo.custom_view.async

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.util.Pools
import app.pritalix.InflateHolder
import app.pritalix.InflateRequest
import app.pritalix.InflateResultHandler
import app.pritalix.InflateViewCoroutine
import app.pritalix.InflateViewOrNullCoroutine
import app.pritalix.PrefixedLayoutInflater
import app.pritalix.StubInflateListener
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.util.ActivityUtils
import coroutines.CoroutineJob
import coroutines.CoroutineLauncher
import coroutines.CoroutineUtils
import app.task.TaskRunnable
import app.util.ThreadUtils

/**
 * 异步加载的stub, 兼容协程实现。
 */
class AsyncViewStub @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @LayoutRes
    private val layoutResId: Int
    /**
     * Only the coroutine paths set this, so only they can be cancelled on detach.
     */
    private var inflateJob: CoroutineJob? = null
    var inflatedView: View? = null
        private set
    private var async = true
    private var pooled = true

    init {
        this.async = true
        this.pooled = true

        // The context must not be null. A null one throws here.
        val arr = context!!.obtainStyledAttributes(attrs, StyleableAttrs.AsyncViewStub)
        this.layoutResId = arr.getResourceId(StyleableAttrs.AsyncViewStub_layout, NO_LAYOUT_ID)
        // Mode 1 takes the coroutine path that may yield null. Mode 2 uses the pooled executor
        // path. Any other value, including the default 0, uses AsyncLayoutInflater.
        when (arr.getInt(StyleableAttrs.AsyncViewStub_mode, 0)) {
            1 -> {
                this.async = false
                this.pooled = false
            }
            2 -> {
                this.async = true
                this.pooled = true
            }
            else -> {
                this.async = true
                this.pooled = false
            }
        }
        arr.recycle()
    }

    fun replaceStub(child: View, doAfter: (View) -> Unit) {
        // Does nothing when the stub has no ViewGroup parent, and inflatedView is then left
        // unchanged.
        val parent = parent as? ViewGroup ?: return
        this.inflatedView = child
        val index = parent.indexOfChild(this@AsyncViewStub)
        val layoutParams = layoutParams
        // The child takes the stub's layout params and index, so it fills the same slot and
        // sibling order is kept.
        child.layoutParams = layoutParams
        parent.removeViewAt(index)
        parent.addView(child, index)
        // Runs only after the child is attached in the stub's place.
        doAfter(child)
    }

    /**
     * Inflate the layout resource and replace this ViewStub with the inflated View.
     */
    fun inflate2(useCoroutine: Boolean, doAfter: (View) -> Unit) {
        // The layout attribute is required. Without it every mode throws.
        if (layoutResId == NO_LAYOUT_ID) {
            throw RuntimeException("Please set layout in xml")
        }
        // useCoroutine overrides the mode read from xml.
        if (useCoroutine) {
            inflateJob = CoroutineLauncher.launch(
                CoroutineUtils.createScope(), null, null,
                InflateViewCoroutine(this, doAfter, null), 3
            )
            return
        }
        if (this.async) {
            // The start time is handed to the listener together with this stub and doAfter.
            val inflationStart = System.currentTimeMillis()
            if (this.pooled) {
                // When this check fails, nothing is inflated and doAfter is never called. The same
                // holds for the non-pooled branch.
                if (ActivityUtils.isValidGlideContext(context)) {
                    val context = context
                    val inflateHolder = InflateHolder()
                    val requestPool = Pools.SynchronizedPool<InflateRequest>(10)
                    inflateHolder.pool = requestPool
                    val inflateResultHandler = InflateResultHandler(inflateHolder)
                    inflateHolder.inflater = PrefixedLayoutInflater(context)
                    inflateHolder.handler = Handler(inflateResultHandler)
                    val redId = layoutResId
                    val onInflateListener = StubInflateListener(inflationStart, this, doAfter, 0)
                    var result = requestPool.acquire()
                    if (result == null) {
                        result = InflateRequest()
                    }

                    // The request carries its holder, layout and callback, so the task on the
                    // executor needs nothing else.
                    result.owner = inflateHolder
                    result.resId = redId
                    result.callback = onInflateListener
                    val executor = ThreadUtils.getService(-4)
                    val taskRunnable = TaskRunnable()
                    taskRunnable.request = result
                    executor.execute(taskRunnable)
                }
            } else {
                if (ActivityUtils.isValidGlideContext(context)) {
                    val context = context
                    val listener = AsyncLayoutInflater(context)
                    val resId = layoutResId
                    val onInflateListener = StubInflateListener(inflationStart, this, doAfter, 1)
                    listener.inflate(resId, null, onInflateListener)
                }
            }
        } else {
            inflateJob = CoroutineLauncher.launch(
                CoroutineUtils.createScope(), null, null,
                InflateViewOrNullCoroutine(this, doAfter, null), 3
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Only a pending coroutine inflation is cancelled. The executor and AsyncLayoutInflater
        // paths still run after detach.
        inflateJob?.cancel(null)
        super.onDetachedFromWindow()
    }

    companion object {
        const val NO_LAYOUT_ID = 0
    }
}
