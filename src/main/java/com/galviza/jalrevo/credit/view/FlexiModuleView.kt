/*
 * Inflates a fixed layout into itself and holds a helper that reads the product theme list from
 * the loan config. The helper picks the dark or light set by the hosting activity's mode.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import creditres.ResourceLayouts
import app.config.LoanConfigParser

class FlexiModuleView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).apply {
            inflate(ResourceLayouts.cs_cl_flexi_module_view, this@FlexiModuleView)
        }
    }

    private fun getProductThemeInfoList(): List<ProductThemeInfo>? {
        // This needs the view's context to be a BaseActivity; with any other context the cast
        // throws.
        val baseActivity: BaseActivity = context as BaseActivity
        return if (baseActivity.isDarkMode()) {
            LoanConfigParser.getInstance().themeInfo?.dark?.productThemeInfo
        } else {
            LoanConfigParser.getInstance().themeInfo?.light?.productThemeInfo
        }
    }

}
