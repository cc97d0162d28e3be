package app.callback

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.ui.dialog.MoreFunctionDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment

/**
 * Type 0 opens the help page and type 1 shows the more-functions dialog. Any other type goes back.
 */
class LoanHomeClickListener(
    val fragment: LoanHomeFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val h5Url = AppConfig.getH5Url("/h5/help/main?cardNo=%1\$s&deviceTag=%2\$s&loanProduct=%3\$s&phone=%4\$s")
                // The placeholders are positional. Card number and device tag are passed empty,
                // the loan product is "OK_CARD" and the phone is the logged-in user's.
                val url = String.format(h5Url, "", "", "OK_CARD", BaseApplication.getInstance().user?.getPhoneNumber() ?: "")
                AppCommonUtils.openUrl(url)
            }
            1 -> { MoreFunctionDialogFragment.newInstance().show(
                    fragment.childFragmentManager,
                    "showMoreFunctionDialog"
                )}
            else -> fragment.activity?.onBackPressed()
        }

    }
}
