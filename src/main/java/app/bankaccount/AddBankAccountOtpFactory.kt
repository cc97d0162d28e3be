/*
 * Builds an AddBankAccountOtpFragment whose arguments always hold the OTP request under "otp_req".
 * Bank info and account number are added only when they are non-null.
 */
package app.bankaccount

import android.os.Bundle
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountOtpFragment

public object AddBankAccountOtpFactory {

    public fun newInstance(
        req: AddBankAccSendOtpReq,
        bankInfo: BankInfo?,
        accountNo: String?
    ): AddBankAccountOtpFragment {
        return AddBankAccountOtpFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable("otp_req", req)
                // A null bank info leaves the "bank_info" key out of the bundle instead of storing
                // a null entry.
                if (null != bankInfo) {
                    it.putParcelable("bank_info", bankInfo)
                }
                if (null != accountNo) {
                    it.putString("account_no", accountNo)
                }
            }
        }
    }
}
