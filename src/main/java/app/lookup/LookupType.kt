package app.lookup

import androidx.annotation.StringRes
import com.galviza.jalrevo.send_money.R

/**
 * The kinds of account a recipient lookup searches by, with the tab value the search page uses
 * (0 no tab, mobile 1, email 2, tag 3, facebook 4, QR account 5, partner 6, business 7) and the
 * hint the search field shows for it.
 */
enum class LookupType(val value: Int, @StringRes val hintRes: Int) {
    ALL(0, R.string.sm_search_mobile_number_name),
    MOBILE(1, R.string.sm_enter_mobile_number),
    EMAIL(2, R.string.sm_lookup_hint_email),
    TAG(3, R.string.sm_lookup_hint_tag),
    FACEBOOK(4, R.string.sm_lookup_hint_facebook),
    QR_ACCOUNT(5, R.string.sm_lookup_hint_qr_account),
    PARTNER(6, R.string.sm_lookup_hint_partner),
    BUSINESS(7, R.string.sm_lookup_hint_business);

    companion object {
        private val resolver = TypeEnumResolver(null)

        /** The type of tab value [value]; null or an unknown value is [ALL]. */
        @JvmStatic
        fun getEnumByType(value: Int?): LookupType = resolver.getEnumByType(value)
    }
}
