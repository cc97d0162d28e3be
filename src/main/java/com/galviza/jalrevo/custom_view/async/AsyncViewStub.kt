package com.galviza.jalrevo.custom_view.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.pritalix.PrefixedLayoutInflater
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.util.ActivityUtils
import app.util.ThreadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 异步加载的stub, 兼容协程实现。
 */
class AsyncViewStub @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @LayoutRes
    @JvmField val layoutResId: Int
    /**
     * Only the coroutine paths set this, so only they can be cancelled on detach.
     */
    private var inflateJob: Job? = null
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
            inflateJob = MainScope().launch {
                val view = withContext(Dispatchers.Default) {
                    LayoutInflater.from(context).inflate(layoutResId, null)
                }
                replaceStub(view, doAfter)
            }
            return
        }
        if (this.async) {
            // The start time is only logged with the result.
            val inflationStart = System.currentTimeMillis()
            // When the context check fails, nothing is inflated and doAfter is never called, in
            // both the pooled and the plain branch.
            if (!ActivityUtils.isValidGlideContext(context)) return
            if (this.pooled) {
                // The view is built on the shared executor and handed back on the main thread.
                val inflater = PrefixedLayoutInflater(context)
                val mainHandler = Handler(Looper.getMainLooper())
                val resId = layoutResId
                ThreadUtils.getService(-4).execute {
                    val view = inflater.inflate(resId, null, false)
                    mainHandler.post {
                        Log.d(TAG, "inflate $resId in ${System.currentTimeMillis() - inflationStart}ms")
                        replaceStub(view, doAfter)
                    }
                }
            } else {
                AsyncLayoutInflater(context).inflate(layoutResId, null) { view, resId, _ ->
                    Log.d(TAG, "inflate $resId in ${System.currentTimeMillis() - inflationStart}ms")
                    replaceStub(view, doAfter)
                }
            }
        } else {
            // Inflates only for a live context; otherwise the stub stays and doAfter is not called.
            inflateJob = MainScope().launch {
                val view = withContext(Dispatchers.Default) {
                    if (ActivityUtils.isValidGlideContext(context)) {
                        LayoutInflater.from(context).inflate(layoutResId, null)
                    } else {
                        null
                    }
                }
                if (view != null) replaceStub(view, doAfter)
            }
        }
    }

    /**
     * Inflates the given layout on the shared executor and puts it in the stub's place on the main
     * thread, as the pooled path of [inflate2] does for the layout set in xml.
     */
    fun inflateAsync(@LayoutRes layoutResId: Int, doAfter: (View) -> Any?) {
        // Nothing is inflated for a context that is no longer valid, and doAfter is not called.
        if (!ActivityUtils.isValidGlideContext(context)) return
        val inflater = PrefixedLayoutInflater(context)
        val mainHandler = Handler(Looper.getMainLooper())
        ThreadUtils.getService(-4).execute {
            val view = inflater.inflate(layoutResId, null, false)
            mainHandler.post { replaceStub(view) { doAfter(it) } }
        }
    }

    override fun onDetachedFromWindow() {
        // Only a pending coroutine inflation is cancelled. The executor and AsyncLayoutInflater
        // paths still run after detach.
        inflateJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val NO_LAYOUT_ID = 0
        private const val TAG = "AsyncViewStub"
    }
}
