/*
 * Builds a MeBalanceStatementFragment whose arguments bundle carries the given type string under
 * the key TYPE_MONEY_TYPE.
 */
package app.home.ui

import android.os.Bundle
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment

object BalanceStatementFactory {

    fun newInstance(type: String): MeBalanceStatementFragment {
        val bundle = Bundle()
        bundle.putString("TYPE_MONEY_TYPE", type)
        val fragment = MeBalanceStatementFragment()
        fragment.arguments = bundle
        return fragment
    }

}
