package callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLOpenUserListResp
import com.galviza.jalrevo.credit.ui.fragment.CLOpenFragment
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Result observer of a fragment's data request; [kind] picks the fragment: 1 the user list of the
 * cash-loan open page (CLOpenFragment), which its marquee scrolls through.
 */
class FragmentDataObserver(private val target: Any?, private val kind: Int) : BaseObserver<CLOpenUserListResp>() {

    /** The request ends with the fragment. */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            1 -> (target as CLOpenFragment).addSubscription(d)
            else -> throw IllegalArgumentException("FragmentDataObserver: no handler for kind $kind")
        }
    }

    override fun onSuccess(data: CLOpenUserListResp) {
        when (kind) {
            1 -> {
                val fragment = target as CLOpenFragment
                // A failed or empty answer leaves the marquee with what it already shows.
                if (data.isSuccess && !data.data.isNullOrEmpty()) {
                    fragment.marqueeView?.showMessages(data.data)
                }
            }
            else -> throw IllegalArgumentException("FragmentDataObserver: no handler for kind $kind")
        }
    }

    override fun onFailure(message: String) {
        when (kind) {
            // The user list only decorates the page, so a failure is logged and not shown.
            1 -> Logger2.log("CLOpenFragment", 3, "user list failed: $message")
            else -> throw IllegalArgumentException("FragmentDataObserver: no handler for kind $kind")
        }
    }
}
