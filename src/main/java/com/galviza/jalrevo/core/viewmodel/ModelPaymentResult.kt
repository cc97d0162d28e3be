/*
 * Shows a payment result inside a BaseModel. inflateView inflates the result layout into this view
 * and keeps the title, discount, description and icon views, which showFailed then fills with the
 * fail icon and text. Until inflateView has run the view fields are null, so the safe-call setters
 * do nothing.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.custom_view.model.BaseModel

class ModelPaymentResult : BaseModel {

    var discountText: TextView? = null
    var descText: TextView? = null
    var titleText: TextView? = null
    var resultIcon: ImageView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * View.inflate with this as root attaches the layout and returns the root, so the returned
     * view is this model itself.
     */
    override fun inflateView(context: Context): View {
        val view: View? =
            inflate(context, LayoutIds.core_model_payment_result, this)
        titleText = view?.findViewById(ViewIds.cm_result_title)
        discountText = view?.findViewById(ViewIds.cm_discount_tv)
        descText = view?.findViewById(ViewIds.cm_desc_tv)
        resultIcon = view?.findViewById(ViewIds.cm_result_iv)
        // Throws if inflation yields null instead of a view.
        return view!!
    }

    /** Shows the failed state: the fail icon, [title] and the reason [desc] (hidden when empty). */
    fun showFailed(title: CharSequence?, desc: CharSequence?) {
        resultIcon?.setImageResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_result_fail)
        titleText?.text = title
        descText?.text = desc
        // An empty or null description hides its text view entirely instead of leaving a blank
        // line.
        descText?.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setAmount(amount: Long) {
    }

    fun setAmountColor(color: Int) {
    }

}
