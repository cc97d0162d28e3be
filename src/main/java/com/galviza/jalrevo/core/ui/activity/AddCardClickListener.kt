/*
 * Routes taps on the add-card payment screen to the activity, with the actionId given at
 * construction choosing the action: 0 pays, 1 opens the source-account switch dialog, 2 opens the
 * month picker, 3 goes back, 4 shows the CVV help dialog, and any other id clears the saved draft
 * and closes the alert.
 */
package com.galviza.jalrevo.core.ui.activity

import android.view.View
import com.galviza.jalrevo.core.ui.dialog.OcSwitchRouterDialog
import com.galviza.jalrevo.util.SPUtils
import app.view.setVisibleOrGone

class AddCardClickListener(private val activity:AddNewCardWithPaymentActivity,private val actionId:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(actionId){
            4 -> {
                //点击CVN问号
                activity.CheckCvvDialog(activity).show()
            }
            1 -> {
                //点击切换绑定银行卡
                OcSwitchRouterDialog(
                    activity,
                    "switch_source_bank_account",
                    activity.businessType
                ).show()
            }
            2 -> {
                //日期选择
                activity.monthPickDialog?.let {
                    it.show()
                    // The earlier pick is restored only when both year and month are positive, so
                    // an unpicked date leaves the picker's own default; the picker is shown before
                    // the date is set.
                    if (activity.pickedYear > 0 && activity.pickedMonth > 0) {
                        it.setNowPickDate(
                            activity.pickedYear,
                            activity.pickedMonth
                        )
                    }
                }
                // The expiry error is hidden even when monthPickDialog is null and nothing was
                // shown.
                setVisibleOrGone(activity.tvError2, false)
            }
            0 -> {
                //立即支付按钮
                activity.payByOrder()
            }
            3 -> {
                //返回
                activity.onBackPressed()
            }
            else -> {
                //确认取消
                activity.dialogAlert?.apply {
                    // The draft is removed only when dialogAlert is non-null, because this runs
                    // inside apply on it.
                    SPUtils.getInstance(activity.draftPrefName).remove(activity.draftKey)
                    dismiss()
                }
            }
        }
    }

}
