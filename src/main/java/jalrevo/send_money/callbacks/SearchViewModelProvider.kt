/*
 * A lazy supplier of two kinds of object. Mode 0 returns the search view model and any other mode
 * returns a new MatchRecipientsAdapter. It returns Any, so callers must cast.
 */
package jalrevo.send_money.callbacks

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel
import app.sendmoney.match.MatchRecipientsAdapter

class SearchViewModelProvider(
    private val fragment: TransferToJalreVoHomeSearchFragment,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // The view model is scoped to the activity, so fragments of the same activity share
            // one instance. requireActivity throws if the fragment is detached.
            ViewModelProvider(fragment.requireActivity())
                .get(TransferToJalreVoHomeSearchViewModel::class.java)
        }
        else -> MatchRecipientsAdapter(fragment.requireContext())
    }
}
