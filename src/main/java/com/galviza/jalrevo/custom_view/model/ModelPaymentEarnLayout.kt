package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orderresult.PaymentEarnViewFinder
import app.teller.ClickDispatcher
import com.galviza.jalrevo.custom_view.R

/**
 * Earn card of the cashier preview: a list of earn rows and a tips icon. A tap on the icon runs
 * [onTipsClick] and shows [tipsContent] in a dialog (ClickDispatcher case 17).
 */
class ModelPaymentEarnLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultStyle = 0
    }

    private val tipsIconLazy = lazy(PaymentEarnViewFinder(this, 0))
    val tipsIcon: ImageView?
        get() = tipsIconLazy.value as ImageView?

    private val earnListLazy = lazy(PaymentEarnViewFinder(this, 1))
    val earnList: RecyclerView?
        get() = earnListLazy.value as RecyclerView?

    var onTipsClick: (() -> Unit)? = null

    /** The icon shows only while there is a text for its dialog. */
    var tipsContent: String? = null
        set(value) {
            field = value
            tipsIcon?.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
        }

    init {
        inflate(context, R.layout.cv_layout_payment_earn_layout, this)
        earnList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        tipsIcon?.visibility = View.GONE
        tipsIcon?.setOnClickListener(ClickDispatcher(17, this, context))
    }
}
