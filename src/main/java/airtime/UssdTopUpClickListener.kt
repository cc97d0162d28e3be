/*
 * Handles the USSD top-up screen, where the index selects the action. Index 0 validates the inputs
 * and opens the dialer with a USSD code. Index 1 switches to channel 0, and any other index
 * switches to channel 1; both ignore clicks that CommonUtils.isRapidClick flags. For index 0, the
 * amount rule applies only when transType is "04", and the phone rules apply only when channelType
 * isn't 0. The validated number is then built into the code.
 */
package airtime

import android.content.Intent
import android.net.Uri
import android.view.View
import app.resources2.StringResources
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.util.UssdCodeBuilder
import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.teller.databinding.QtActivityAirtimeUssdTopUpBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils

class UssdTopUpClickListener : View.OnClickListener {
    private val mActivity: USSDTopUpHomeActivity
    private val index: Int

    constructor(activity: USSDTopUpHomeActivity, index: Int) {
        mActivity = activity
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // If the binding is null, every ?. chain yields null. The amount then counts as 0,
                // so an airtime dial stops at the amount check and shows no error.
                val binding: QtActivityAirtimeUssdTopUpBinding? = mActivity.binding as QtActivityAirtimeUssdTopUpBinding?
                val isAirTime: Boolean = mActivity.transType == "04"
                // airtime needs an amount of at least 10000
                if (isAirTime && (binding?.amountInput?.longAmount ?: 0L) < 10000L) {
                    binding?.amountInput?.setError(mActivity.getString(StringResources.qt_msg_enter_amount_tip))
                    return
                }

                if (mActivity.channelType != 0) {
                    // Empty and invalid numbers get the same error text; the empty check runs
                    // first so validation never sees a blank number.
                    if (binding?.mobileInput?.phoneNumber.isNullOrEmpty()) {
                        binding?.mobileInput?.setError(mActivity.getString(CustomViewStrings.cv_msg_enter_recipient_mobile_number))
                        return
                    }
                    if (!PhoneBaseNumberUtils.isValidMobileNumber(binding?.mobileInput?.phoneNumber, BaseApplication.getCountryLocale(), true)) {
                        binding?.mobileInput?.setError(mActivity.getString(CustomViewStrings.cv_msg_enter_recipient_mobile_number))
                        return
                    }
                }
                val intent = Intent(Intent.ACTION_DIAL)
                // With channelType 0 the phone stays empty and the code is built without a
                // recipient.
                var phone = ""
                if (mActivity.channelType != 0) {
                    val validMobileNumber = PhoneBaseNumberUtils.getValidMobileNumber(binding?.mobileInput?.phoneNumber, BaseApplication.getCountryLocale())
                    // If the number can't be normalised, the phone stays empty instead of failing.
                    if (validMobileNumber != null) {
                        phone = validMobileNumber
                    }
                }
                // The amount is divided by 100 using integer division, so 12345 becomes 123 and
                // 1050 becomes 10. A null binding uses 10000 here, which gives 100.
                intent.data = Uri.parse("tel:" + Uri.encode(UssdCodeBuilder.buildUssdCode((binding?.amountInput?.longAmount ?: 10000L) / 100, mActivity.transType, phone)))
                ActivityUtils.startActivity(intent)
                // The event name depends on transType: "04" counts as airtime, and any other value
                // counts as data.
                StatisticsUtil.getInstance().trackClick(if ("04" == mActivity.transType) "Airtime_USSD_Page_Dail_Button" else "Data_USSD_Page_Dail_Button")
            }
            1 -> if (!CommonUtils.isRapidClick()) mActivity.switchChannel(0)
            else -> if (!CommonUtils.isRapidClick()) mActivity.switchChannel(1)
        }
    }
}
