package ti

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.AppCommonUtils
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.qrcard.bean.CashbackActivity
import com.galviza.jalrevo.qrcard.ui.dialog.QRCardNumberIntroductionDialogFragment
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardHomeActivatedBottomFragment
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem

/**
 * Click on an info row's value. An [OrderInfoItem.ItemData] value runs its onRightClick, since its
 * icon sits at the right end of the value text. The activated QR card's number opens the card
 * number introduction; a cashback activity's rules open as a link, or as a tips dialog when they are
 * plain text.
 */
class InfoItemValueClickListener(private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (target) {
            is OrderInfoItem.ItemData -> target.onRightClick()
            is QRCardHomeActivatedBottomFragment -> QRCardNumberIntroductionDialogFragment()
                .show(target.childFragmentManager, "showQRCardNumberIntroduction")
            is CashbackActivity -> showRules(v, target.activityRules)
            else -> throw IllegalStateException("InfoItemValueClickListener: no click for ${target?.javaClass?.name}")
        }
    }

    private fun showRules(v: View, rules: String?) {
        if (rules.isNullOrEmpty()) return
        if (RegexUtils.isURL(rules)) {
            AppCommonUtils.openUrl(rules)
            return
        }
        val activity = v.context as? FragmentActivity ?: return
        CommonTipsDialogHelper.createDialog("Rules", rules, "OK") {}
            .show(activity.supportFragmentManager, "showCashbackRules")
    }
}
