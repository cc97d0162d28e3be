package clicks

import android.view.View
import com.galviza.jalrevo.core.util.AccountNoFormatter

/**
 * The notification line of the cash loan's lock protocol page: opens the phone block authorization
 * letter.
 */
class EmptyClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/PhoneBlockAuthorizationLetter")
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyClickListener()
    }
}
