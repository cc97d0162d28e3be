/*
 * Vertical linear layout that inflates the default phone layout into itself, then keeps the
 * resulting binding and an account number for callers.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.databinding.CsClPhoneDefaultLayoutBinding

class DefaultInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, and bind then
     * reads them from it.
     */
    val binding: CsClPhoneDefaultLayoutBinding = CsClPhoneDefaultLayoutBinding.bind(View.inflate(context, R.layout.cs_cl_phone_default_layout, this))

    var accountNo: String? = null

    companion object
}
