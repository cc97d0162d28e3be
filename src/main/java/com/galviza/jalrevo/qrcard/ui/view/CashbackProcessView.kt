/*
 * A compound view that inflates the cashback-process layout into itself. updateView fills it from
 * a CashbackActivity: the background icon, the amount row, and click listeners on the rules text
 * and the right-hand arrow. The amount row is delegated to CashbackAmountProcessView, passing
 * through the money list and currentStatus.
 */
package com.galviza.jalrevo.qrcard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import aj.AppIdRes
import aj.AppLayoutRes
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.qrcard.bean.CashbackActivity
import listeners.ApplyResultDoneClickListener
import ti.InfoItemValueClickListener

class CashbackProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(AppLayoutRes.qr_card_cash_back_process, this)
    }

    fun updateView(activity: CashbackActivity?, invisibleBg: Boolean = false, currentStatus: Int? = 0) {
        ImageLoader.loadImage(
            findViewById<ImageView>(AppIdRes.ivBg),
            activity?.activityIcon
        )
        // invisibleBg hides the image but keeps its space, because isInvisible uses INVISIBLE, not
        // GONE.
        findViewById<ImageView>(AppIdRes.ivBg).isInvisible = invisibleBg
        // The whole view is hidden when the activity is null or its moneyList is null or empty.
        // The child row still receives that list on the next line.
        isVisible = !(activity?.moneyList.isNullOrEmpty())
        findViewById<CashbackAmountProcessView>(AppIdRes.viewCashbackAmountList).updateView(moneyList = activity?.moneyList, currentStatus = currentStatus)

        // Each call installs fresh listeners that wrap the current activity, replacing the earlier
        // ones. The activity passed in may be null.
        findViewById<TextView>(AppIdRes.tvRules).setOnClickListener(InfoItemValueClickListener(activity))
        findViewById<ImageView>(AppIdRes.ivRight).setOnClickListener(ApplyResultDoneClickListener(activity))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
