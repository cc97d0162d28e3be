package app.account.quota2

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaAgreementFragment

object Tier3QuotaAgreementFragmentFactory {
    fun get(amount: Long, flag: Boolean): Tier3QuotaAgreementFragment {
        val fragment = Tier3QuotaAgreementFragment()
        // The amount and flag travel only in the arguments bundle under these two keys, so readers
        // must use the same names.
        fragment.arguments = Bundle().apply {
            putLong("extra_amount", amount)
            putBoolean("extra_flag", flag)
        }
        return fragment
    }
}
