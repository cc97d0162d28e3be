package app.widget

import account.callbacks.SwitchClickListener
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.TypedDelegate
import app.installment.ClickDispatcher
import app.home.menu.WelcomeCouponHolder
import app.listeners.IndexedClickListener
import app.resources12.StringIds
import app.resources12.ViewIds
import app.select.DefaultProcessResultFunction
import app.task.TaskRunnable
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import app.view.gone
import app.view.visible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.a_2
import com.bumptech.glide.load.engine.r_2
import com.bumptech.glide.load.engine.x_2
import com.facebook.fresco.animation.bitmap.BitmapFrameRenderer
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.OnCancellationConstructor
import kotlinx.coroutines.selects.ProcessResultFunction
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause0
import logging.LogHolder
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// The four fields take different roles depending on the constructor that created the instance.
@OptIn(InternalCoroutinesApi::class)
class HomeCardHolder : BitmapFrameRenderer, SelectClause0 {
    /**
     * Each field's role depends on the constructor: holder is the process-result function,
     * directory, coupon holder, task text or notification action.
     */
    @JvmField
    var holder: Any? = null

    @JvmField
    var anchor: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var container: Any? = null

    // functions

    override val clauseObject: Any
        get() = anchor as Any

    /**
     * Requires target to hold an AnimatedDrawableBackend, otherwise the cast throws
     * ClassCastException; the same holds for the width below.
     */
    override fun getIntrinsicHeight(): Int {
        return (target as AnimatedDrawableBackend).getHeight()
    }

    override fun getIntrinsicWidth(): Int {
        return (target as AnimatedDrawableBackend).getWidth()
    }

    override val onCancellationConstructor: OnCancellationConstructor?
        get() = container as OnCancellationConstructor?

    override val processResFunc: ProcessResultFunction
        get() = holder as DefaultProcessResultFunction

    override val regFunc: RegistrationFunction
        get() = target as RegistrationFunction

    override fun renderFrame(frameNumber: Int, bitmap: Bitmap): Boolean {
        return try {
            val compositor = container as TypedDelegate
            // Drawing colour 0 in SRC mode replaces every pixel with transparent, so nothing from
            // a previously rendered frame remains in the bitmap.
            Canvas(bitmap).drawColor(0, PorterDuff.Mode.SRC)
            val backend = compositor.backend as AnimatedDrawableBackend
            if (frameNumber == 0) {
                backend.getFrameInfo(frameNumber)
                throw NullPointerException()
            }
            backend.getFrameInfo(frameNumber)
            backend.getFrameInfo(frameNumber - 1)
            throw NullPointerException()
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is turned into a false result; any other exception
            // propagates to the caller.
            val logger = LogHolder.delegate
            // Logs only when the delegate accepts level 6.
            if (logger.isLoggable(6)) {
                logger.e(
                    HomeCardHolder::class.java.getSimpleName(), "Rendering of frame unsuccessful. Frame number: " +
                            frameNumber, e
                )
            }
            false
        }
    }

    override fun setBounds(rect: Rect) {
        val oldBackend: AnimatedDrawableBackend = target as AnimatedDrawableBackend
        // forNewBounds may return the same backend. Only a different one replaces target and gets
        // a fresh TypedDelegate, so container always wraps the current backend.
        val newBackend: AnimatedDrawableBackend = oldBackend.forNewBounds(rect)
        if (newBackend !== oldBackend) {
            target = newBackend
            container = TypedDelegate(newBackend, holder as HandlerWrapper?)
        }
    }

    /**
     * Shares this monitor with the block in releaseResource, so the map in target is never changed
     * by both at once.
     */
    @Synchronized
    fun addActiveResource(key: Key, engineResource: x_2<*>?) {
        val weakReference: a_2 =
            a_2(
                key,
                engineResource,
                container as ReferenceQueue<Any?>?
            )
        val removed = (target as HashMap<Key, a_2>)
            .put(key, weakReference)
        // A replaced entry is detached: its c is dropped and its referent cleared, so the old
        // reference no longer holds the resource.
        if (removed != null) {
            removed.c = null
            removed.clear()
        }
    }

    /**
     * The map entry is always removed. When b is false or c is null, nothing is handed on.
     */
    fun releaseResource(ref: a_2) {
        val resource: Resource<*>
        synchronized(this) {
            (target as HashMap<Key, a_2>).remove(ref.a)
            if (!ref.b || ref.c == null) {
                return
            }
            resource = ref.c
        }
        // The resource is wrapped and passed to holder after the lock is released, so
        // onResourceReleased never runs while this monitor is held.
        val engineResource =
            x_2(resource, true, false, ref.a, holder as r_2)
        (holder as r_2).onResourceReleased(ref.a, engineResource)
    }

    /**
     * A null resp only hides anchor. The text, click listener and animation keep whatever was
     * bound before.
     */
    fun bindSavingTask(resp: QuerySavingTaskModuleResp?) {
        if (anchor != null) {
            setVisibleOrGone(anchor as View, resp != null)
        }
        resp?.apply {
            StatisticsUtil.getInstance().trackViewEvent(
                ViewEvent("FinanceTab_AI_View").add(
                    "element_name",
                    this.id?.toString() ?: ""
                )
            )
            (holder as TextView?)?.setText(this.content)
            (container as ConstraintLayout?)?.setOnClickListener(
                ClickDispatcher(
                    2,
                    resp,
                    this@HomeCardHolder
                )
            )
            (target as LottieAnimationView?)
                ?.apply {
                    val lottieAnimationView: LottieAnimationView = this
                    // -1 repeats the Lottie animation indefinitely, and mode 1 restarts it from
                    // the beginning each cycle.
                    lottieAnimationView.setRepeatCount(-1)
                    lottieAnimationView.setRepeatMode(1)
                    lottieAnimationView.setAnimation(
                        StringIds.main_saving_task_lion
                    )
                    lottieAnimationView.playAnimation()
                }
        }
    }

    /**
     * Types other than 1 and 2 leave holder unchanged, so the value set by the constructor or by
     * an earlier call remains.
     */
    fun bindNotification(iconId: Int, contentId: Int, type: Int) {
        (anchor as ImageView?)?.apply {
            this.setImageResource(iconId)
        }
        (container as TextView?)?.setText(contentId)
        when (type) {
            1 -> {
                holder = "com.galviza.jalrevo.action.notification.payment"
            }
            2 -> {
                holder = "com.galviza.jalrevo.action.notification.common"
            }
        }
    }

    /**
     * Builds a select clause: anchor is the clause object, target the registration function, and
     * container null means no cancellation constructor.
     */
    constructor(clauseObject: Any?, regFunc: Function3<*, *, *, *>?) {
        anchor = clauseObject
        target = regFunc
        container = null
        holder = DefaultProcessResultFunction.INSTANCE
    }

    /**
     * The thread starts only after every field is assigned, so it never sees a partly built
     * instance. The map is synchronized so it can be shared across threads.
     */
    constructor(directory: File) {
        container = Collections.synchronizedMap(HashMap<Any, Any>())
        holder = directory
        anchor = AtomicLong()
        target = AtomicInteger()
        Thread(TaskRunnable(this, 17)).start()
    }

    /**
     * Case 6 requires a non-null view because `!!` throws otherwise. Case 7 and the default case
     * tolerate null and leave the fields null.
     */
    constructor(applyCardView: View?, includeHomeLionTask: Int) {
        when (includeHomeLionTask) {
            6 -> {
                val itemView: View = applyCardView!!
                anchor = itemView
                target = itemView.findViewById<ImageView>(ViewIds.ivTitle)
                itemView.findViewById<ImageView>(ViewIds.iv_arrow)?.setOnClickListener(
                    IndexedClickListener(
                        this@HomeCardHolder,
                        24
                    )
                )
                container = WelcomeCouponHolder(itemView.findViewById<View>(ViewIds.item1))
                holder = WelcomeCouponHolder(itemView.findViewById<View>(ViewIds.item2))
            }
            7 -> {
                anchor = applyCardView
                target =
                    applyCardView?.findViewById<LottieAnimationView>(ViewIds.ivLion)
                container =
                    applyCardView?.findViewById<ConstraintLayout>(ViewIds.cslTask)
                holder = applyCardView?.findViewById<TextView>(ViewIds.tvTask)
            }
            else -> {
                target =
                    applyCardView?.findViewById<TextView>(ViewIds.tvCount)
                holder = "com.galviza.jalrevo.action.notification.common"
                container = applyCardView?.findViewById<TextView>(ViewIds.tvType)
                anchor = applyCardView?.findViewById<ImageView>(ViewIds.ivIcon)
                applyCardView?.setOnClickListener(SwitchClickListener(this@HomeCardHolder, 11))
            }
        }
    }

    /**
     * Leaves every field null, so callers must assign the fields before use.
     */
    constructor()

    /**
     * Zero or less hides the badge. Above 99 it shows "99+", e.g. 150 gives "99+" and 7 gives "7".
     * A null target does nothing.
     */
    fun setBadgeCount(count: Int) {
        (target as TextView?).let {
            if (count <= 0) {
                it?.let(::gone)
            } else if (count > 99) {
                it?.text = "99+"
                it?.let(::visible)
            } else {
                it?.text = count.toString()
                it?.let(::visible)
            }
        }
    }
}
