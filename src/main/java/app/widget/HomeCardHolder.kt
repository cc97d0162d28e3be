/*
 * Backs several home cards with one holder type whose untyped fields are cast at each use.
 * bindSavingTask expects the fields set up by the view constructor in mode 7, while
 * bindNotification and setBadgeCount expect the default mode. The File constructor fills the
 * fields with a synchronized map and atomic counters, then starts a background thread. Calling a
 * bind method on an instance built another way makes its casts throw ClassCastException.
 */
package app.widget

import account.callbacks.SwitchClickListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.installment.ClickDispatcher
import app.credit.callback2.ClickDispatcher as CreditClickDispatcher
import app.home.menu.WelcomeCouponHolder
import app.resources12.StringIds
import app.resources12.ViewIds
import app.task.TaskRunnable
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import app.view.gone
import app.view.visible
import com.airbnb.lottie.LottieAnimationView
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// The four fields take different roles depending on the constructor that created the instance.
class HomeCardHolder {
    /**
     * Each field's role depends on the constructor: holder is the
     * directory, coupon holder, task text or notification action.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Holds the card root in modes 6 and 7, the icon ImageView in the default mode, or an
     * AtomicLong from the File constructor.
     */
    @JvmField
    var anchor: Any? = null

    /**
     * Holds the title ImageView in mode 6, the Lottie view in mode 7, the count TextView in the
     * default mode, or an AtomicInteger from the File constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the first WelcomeCouponHolder in mode 6, the task ConstraintLayout in mode 7, the type
     * TextView in the default mode, or a synchronized map from the File constructor.
     */
    @JvmField
    var container: Any? = null

    fun bindSavingTask(resp: QuerySavingTaskModuleResp?) {
        if (anchor != null) {
            // The card shows only when a response is present. A null response hides it and skips
            // all other binding.
            setVisibleOrGone(anchor as View, resp != null)
        }
        resp?.apply {
            // Tracks the view with the task id, or with an empty string when the id is null.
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
                    // -1 and 1 are Lottie's infinite repeat count and restart mode, so the
                    // animation loops from its start without end.
                    lottieAnimationView.setRepeatCount(-1)
                    lottieAnimationView.setRepeatMode(1)
                    lottieAnimationView.setAnimation(
                        StringIds.main_saving_task_lion
                    )
                    lottieAnimationView.playAnimation()
                }
        }
    }

    fun bindNotification(iconId: Int, contentId: Int, type: Int) {
        (anchor as ImageView?)?.apply {
            this.setImageResource(iconId)
        }
        (container as TextView?)?.setText(contentId)
        // Other type values leave holder unchanged, so it keeps the action set earlier, such as
        // the common action from the default mode.
        when (type) {
            1 -> {
                holder = "com.galviza.jalrevo.action.notification.payment"
            }
            2 -> {
                holder = "com.galviza.jalrevo.action.notification.common"
            }
        }
    }

    constructor(directory: File) {
        container = Collections.synchronizedMap(HashMap<Any, Any>())
        holder = directory
        anchor = AtomicLong()
        target = AtomicInteger()
        // The new thread receives this holder; all four fields are assigned before start, so the
        // thread sees them set.
        Thread(TaskRunnable(this, 17)).start()
    }

    constructor(applyCardView: View?, includeHomeLionTask: Int) {
        when (includeHomeLionTask) {
            6 -> {
                // Mode 6 requires a non-null view; a null view throws here.
                val itemView: View = applyCardView!!
                anchor = itemView
                target = itemView.findViewById<ImageView>(ViewIds.ivTitle)
                itemView.findViewById<ImageView>(ViewIds.iv_arrow)?.setOnClickListener(
                    CreditClickDispatcher(
                        this@HomeCardHolder,
                        24
                    )
                )
                container = WelcomeCouponHolder(itemView.findViewById<View>(ViewIds.item1))
                holder = WelcomeCouponHolder(itemView.findViewById<View>(ViewIds.item2))
            }
            7 -> {
                // Mode 7 accepts a null view, which leaves every field null, so bindSavingTask
                // updates no views but still tracks the view event.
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
                // The default mode starts with the common notification action and sets the card's
                // click listener.
                holder = "com.galviza.jalrevo.action.notification.common"
                container = applyCardView?.findViewById<TextView>(ViewIds.tvType)
                anchor = applyCardView?.findViewById<ImageView>(ViewIds.ivIcon)
                applyCardView?.setOnClickListener(SwitchClickListener(this@HomeCardHolder, 11))
            }
        }
    }

    /**
     * Leaves all four fields null, so the bind and badge methods have no view to update.
     */
    constructor()

    fun setBadgeCount(count: Int) {
        (target as TextView?).let {
            // A count of 0 or less hides the badge, 150 shows "99+", and 5 shows "5". A null
            // target skips all three cases.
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
