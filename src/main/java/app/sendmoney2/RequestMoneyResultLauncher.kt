/*
 * Opens the request-money result screen with the created order data under the request_result
 * extra. The intent is built by EventPoster.createIntent from the context and the target activity
 * class.
 */
package app.sendmoney2

import android.content.Context

import app.event.EventPoster

import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity

class RequestMoneyResultLauncher private constructor() {

    fun startActivity(context: Context, result: TransferOrderCreateResp.Data?) {
        context.startActivity(
            EventPoster.createIntent(
                context, "context", context, RequestMoneyResultActivity::class.java
            ).putExtra("request_result", result)
        )
    }
}
