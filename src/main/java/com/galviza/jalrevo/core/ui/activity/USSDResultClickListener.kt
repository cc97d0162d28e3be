/*
 * Handles the two buttons of USSDPayResultActivity. Action 0 opens the dialer with the shown dial
 * code filled in. Any other action navigates according to the pay type and then finishes the
 * activity.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import app.bill.BillDetailHelper
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity
import com.galviza.jalrevo.util.ActivityUtils
import router.RouterUtils

class USSDResultClickListener(private val activity: USSDPayResultActivity, private val actionId: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(actionId){
            0 -> {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // The code is URI-encoded so characters such as * and # survive in the tel:
                    // URI. A failure to start the dialer is only printed.
                    val data =
                        Uri.parse("tel:" + Uri.encode(activity.dialCodeTextView.text.toString()))
                    intent.data = data
                    activity.startActivity(intent)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            else -> {
                // Pay types other than "01", null included, open the bill detail. "01" returns to
                // an existing AddMoneyHomeActivity, or routes to the add-money page when none is
                // open.
                if ("01" != activity.payType) {
                    BillDetailHelper.navigateToBillDetailDefault(
                        activity.payType,
                        activity.orderId
                    )
                } else {
                    //进入余额加款页AddMoneyHomeActivity
                    if(ActivityUtils.isActivityExists("com.galviza.jalrevo.cash_in.ui.activity.instruction","AddMoneyHomeActivity")){
                        ActivityUtils.finishToActivity(AddMoneyHomeActivity::class.java,false)
                    }else{
                        RouterUtils.navigateTo("/cashin_out/add_money")
                    }
                }
                activity.finish()
            }
        }
    }

}
