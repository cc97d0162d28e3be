/*
 * Listens for input on the recharge-to-cash home screen. Typing a custom amount clears the quick
 * amount selection. Picking a quick amount fills the field and sells at once when the phone number
 * is valid. An OTP result of RESULT_OK submits the recharge. All three paths share the activity's
 * amountAdapter and binding.
 */
package r2c.result.callback

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity

class Recharge2CashHomeItemListener(
    val activity: Recharge2CashHomeActivity
) : PpAmountEditText.OnTextInputListener,
    OnItemClickListener,
    Argument2Callback<Any?, Any?> {

    /* monitor EditText value change */
    override fun OnTextInput(s: String?) {
        // Typing replaces any chosen quick amount, so the stored amount is reset to 0.
        activity.amount = 0
        // clear adapter selected position
        activity.amountAdapter.selectedPosition = -1
        // A full refresh is used because the previously highlighted row is not tracked.
        activity.amountAdapter.notifyDataSetChanged()
    }

    /* OtpTokenActivity callback */
    override fun invoke(arg1: Any?, arg2: Any?) {
        // arg1 must be an Int, otherwise the cast throws ClassCastException.
        val resultCode = arg1 as Int
        val data = arg2 as Intent?
        if (resultCode == Activity.RESULT_OK) {
            Recharge2CashHomeActivity.submitRecharge(activity)
        }
    }

    /* RecyclerView item click callback */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.amountAdapter.getItem(position)
        activity.binding?.amountListView?.inputAmount?.setAmount(CommonUtils.formatAmountIntegerPart(item.price))
        // The tapped row stays highlighted even if the phone check below fails.
        activity.amountAdapter.selectedPosition = position
        activity.amountAdapter.notifyDataSetChanged()

        // Click the quick amount directly to sell airtime.
        val phoneNumber = activity.binding?.atuaInputPhoneNumArea?.phoneNumber ?: ""
        // An empty or invalid number sets an error on the phone field and returns before both the
        // submission and the tracking.
        if (TextUtils.isEmpty(phoneNumber) || !CommonUtils.isValidMobileNumber(phoneNumber)) {
            activity.binding?.atuaInputPhoneNumArea?.setError(
                activity.getString(com.galviza.jalrevo.custom_view.R.string.cv_msg_enter_recipient_mobile_number)
            )
            return
        }
        // Taps that come too quickly are not submitted, but the click is still tracked.
        if (!CommonUtils.isRapidClick()) {
            Recharge2CashHomeActivity.submitRecharge(activity, item)
        }
        StatisticsUtil.getInstance().trackClick("RechargeToCashNewHomePage_ItemButton")
    }
}
