package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.core.R

class ModelBillerUSSDItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookup happens after inflate in init.
     */
    private val ussdIvLazy = lazy {
        findViewById<ImageView>(R.id.iv_ussd)
    }
    private val ussdIv by ussdIvLazy

    init {
        inflate(context, LayoutIds.core_layout_biller_ussd_item, this)

        // Starts hidden.
        visibility = View.GONE
    }
}
