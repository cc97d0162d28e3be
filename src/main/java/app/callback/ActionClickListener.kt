/*
 * Handles clicks for two unrelated cases picked by mode, casting its four untyped constructor
 * arguments to what each case expects. In mode 0 it pages a full-screen overlay through a list of
 * image URLs. The position is kept in an IntRef that lives across clicks, and after the last image
 * it removes the overlay and invokes the callback. Any other mode reports a click event and opens
 * an intent for the order's URL.
 */
package app.callback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.bean.rsp.CashOrderExtendBean
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.util.ActivityUtils
import kotlin.jvm.internal.Ref

/**
 * mode 0: steps through the onboarding overlay images,
 * otherwise: opens the fixed savings page of a cash order.
 */
class ActionClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val targetView: View,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val counter = first as Ref.IntRef
                // The counter is bumped before the bounds check, so index 0 is never loaded here.
                // With three URLs, clicks one and two load indexes 1 and 2, and click three (3 >=
                // 3) closes the overlay.
                counter.element = counter.element + 1
                @Suppress("UNCHECKED_CAST")
                val urls = second as ArrayList<String>
                if (counter.element >= urls.size) {
                    // Last image shown → dismiss overlay and finish
                    val overlay = (third as ViewGroup).findViewWithTag<View>("cs_loan_home_onboarding_overlay")
                    if (overlay != null) {
                        // third is smart-cast to ViewGroup by the earlier cast.
                        third.removeView(overlay)
                    }
                    val onDone = fourth as LoanHomeViewProvider
                    onDone.invoke()
                } else {
                    // Advance to next image
                    val nextUrl = urls[counter.element]
                    val iv = targetView as AppCompatImageView
                    CommonUtils.loadImageAsBitmapArgb(iv, nextUrl)
                }
            }
            else -> {
                val statistics = StatisticsUtil.getInstance()
                val extension = second as CashOrderExtendBean
                val welvaRoButton = extension.welvaRoButton
                // Null trans types go into the event as empty strings.
                val transType = third as String?
                val subTransType = fourth as String?
                statistics.trackClickEvent(
                    ClickEvent("Funddetails_Button_Click")
                        .add("transtype", transType ?: "")
                        .add("subtranstype", subTransType ?: "")
                        .add("element_name", welvaRoButton ?: "")
                )
                // targetView must be a TextView in this mode or the cast throws; its context
                // builds the intent.
                val ctx = (targetView as TextView).getContext()
                ActivityUtils.startActivity(IntentFactory.createIntent(ctx, extension.welvaRoUrl))
            }
        }
    }
}
