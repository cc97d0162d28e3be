/*
 * Handles two clicks on the home finance screen: action 0 opens the more-function dialog in the
 * fragment's child manager, and any other action opens the help web page.
 */
package app.home.ui

import android.view.View
import app.event.EventPoster
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.ui.dialog.MoreFunctionDialogFragment
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment

class HomeFinanceClickListener(val fragment: HomeFinanceFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val mMoreFunctionDialogFragment =
                    MoreFunctionDialogFragment.newInstance()
                mMoreFunctionDialogFragment.show(
                    fragment.childFragmentManager,
                    "showMoreFunctionDialog"
                )
            }
            else -> {
                // The positional %1$s to %4$s slots receive an empty cardNo, an empty deviceTag,
                // OK_CARD and the phone number, giving e.g.
                // ...?cardNo=&deviceTag=&loanProduct=OK_CARD&phone=0000; the \$ escapes stop
                // Kotlin templating.
                val link = String.format(
                    AppConfig.getH5Url("/h5/help/main?cardNo=%1\$s&deviceTag=%2\$s&loanProduct=%3\$s&phone=%4\$s"),
                    "", "", "OK_CARD", EventPoster.getPhoneNumber()
                )
                AppCommonUtils.openLink(link)
            }
        }
    }
}
