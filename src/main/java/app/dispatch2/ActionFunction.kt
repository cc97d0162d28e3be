/*
 * Implements one function object whose behaviour is chosen by kind, with arg fixed as its
 * parameter. Depending on kind, it builds a preferences migration list, matches a coupon code,
 * checks a mobile number, or sends an SMS once a result succeeds.
 */
package app.dispatch2

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimData
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils

class ActionFunction(private val arg: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val arg = arg
        return when (kind) {
            0 -> {
                val context = receiver as Context
                listOf(SharedPreferencesMigration(context, arg))
            }
            // A null receiver compares null with arg and so yields false.
            1 -> (receiver as QueryCouponClaimData?)?.couponCode == arg
            // The mobile input's default number check: arg is the country code.
            2 -> PhoneBaseNumberUtils.isValidMobileNumber(receiver as String?, arg, true)
            else -> {
                val commonStringResult = receiver as CommonStringResult
                if (commonStringResult.isSuccess) {
                    // the number is rebuilt as "+" followed by two of its parts
                    val str1 = arg.substring(1, 4)
                    val str2 = arg.substring(5)
                    PhoneUtils.sendSms("+" + str1 + str2, commonStringResult.data)
                } else {
                    ToastUtils.showShort(commonStringResult.respMsg)
                }
                Unit
            }
        }
    }
}
