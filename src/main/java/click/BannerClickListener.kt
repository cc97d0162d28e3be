package click

import android.text.TextUtils
import android.view.View
import app.util.IntentFactory
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.fragment.BettingDepositHomeFragment
import com.galviza.jalrevo.util.ActivityUtils

/**
 * Click on the betting deposit page's biller banner: opens the banner's link in the app. A banner
 * without a link does nothing. [kind] 0 is the deposit page's biller banner, the only kind.
 */
class BannerClickListener(
    private val fragment: BettingDepositHomeFragment,
    private val biller: BettingBillerListItemBean?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = biller?.bannerInfo?.adUrl
        if (TextUtils.isEmpty(url)) return
        val context = fragment.context ?: return
        ActivityUtils.startActivity(IntentFactory.createIntent(context, url))
    }
}
