package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.valrebex.R

/**
 * Footer of the cash box order result: the notes row under the result layouts, inflated from its
 * own layout.
 */
class CashTransFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.mm_layout_cash_trans_footer, this)
    }
}
