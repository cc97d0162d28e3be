package dj

import android.text.TextUtils
import android.view.View
import app.util.IntentFactory
import com.galviza.jalrevo.teller.bean.BettingDepositADResp
import com.galviza.jalrevo.util.ActivityUtils
import helper.DepositViewHolder

/** A marketing banner of the betting deposit page opens its link in the app; one without a link does nothing. */
class EditClickListener(
    private val holder: DepositViewHolder,
    private val banner: BettingDepositADResp.BettingDepositADData.BillerBanner?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = banner?.getAdUrl()
        if (TextUtils.isEmpty(url)) return
        ActivityUtils.startActivity(IntentFactory.createIntent(holder.context, url))
    }
}
