/*
 * Starts AddNewCardWithPaymentActivity with the order request under the "pay_content" extra. The
 * constructor is private, so no instance can be made outside this class.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq

class AddNewCardLauncher private constructor() {
    fun startActivity(context: Context, req: PayByOrderReq?) {
        context.startActivity(
            Intent(context, AddNewCardWithPaymentActivity::class.java).putExtra("pay_content", req)
        )
    }
}
