package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet

/**
 * 收银台组件：flexi pay item
 *
 */
class CashierPayMethodFlexiPayItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    CashierPayMethodItem(context, attrs, defStyleAttr) {

}
