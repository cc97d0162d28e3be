package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Job

/**
 * LinearLayout that is its own LifecycleOwner: resumed while attached to a window, destroyed when
 * detached. Jobs handed to [addJob] are cancelled on detach.
 */
open class BaseLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private var lifecycleRegistry = LifecycleRegistry(this)
    private val jobs = mutableListOf<Job>()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun addJob(job: Job) {
        jobs.removeAll { !it.isActive }
        jobs.add(job)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDetachedFromWindow() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        super.onDetachedFromWindow()
    }
}
