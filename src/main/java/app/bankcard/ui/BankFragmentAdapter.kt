package app.bankcard.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources9.ResourceIds
import com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity
import com.galviza.jalrevo.ui.fragment.BankAccountFragment
import com.galviza.jalrevo.ui.fragment.BankCardFragment

/**
 * The two pages of the banks-and-cards screen: bank cards (0) and bank accounts (1). Each page
 * built is kept in the activity's fragments by position, which its result and event forwarding read.
 */
class BankFragmentAdapter(
    private val activity: BankCardAndAccountActivity,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = if (position == 0) BankCardFragment() else BankAccountFragment()
        activity.fragments.put(position, fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence =
        activity.getString(if (position == 0) ResourceIds.core_bank_card else ResourceIds.core_bank_account)
}
