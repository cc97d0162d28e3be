package callback

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.QueryMemberEmailRsp
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Result observer of a view's lookup; [kind] picks the view: 1 the member e-mail lookup of
 * OneTimeCodeV2View, which offers the e-mail option only when the member has an e-mail.
 */
class ViewCallbackObserver(private val target: Any?, private val kind: Int) : BaseObserver<QueryMemberEmailRsp>() {

    /** The lookup is not tracked by the view, so detaching does not cancel it. */
    override fun onSubscribe(d: Disposable) {
        Logger2.log("ViewCallbackObserver", 3, "onSubscribe: kind $kind")
    }

    override fun onSuccess(data: QueryMemberEmailRsp) {
        when (kind) {
            1 -> {
                val view = target as OneTimeCodeV2View
                val email = data.data
                view.hasEmail = data.isSuccess && !TextUtils.isEmpty(email)
                if (view.hasEmail) {
                    view.email = email
                }
                view.updateEmailVisibility()
            }
            else -> throw IllegalArgumentException("ViewCallbackObserver: no handler for kind $kind")
        }
    }

    override fun onFailure(message: String) {
        when (kind) {
            1 -> {
                val view = target as OneTimeCodeV2View
                view.hasEmail = false
                view.updateEmailVisibility()
            }
            else -> throw IllegalArgumentException("ViewCallbackObserver: no handler for kind $kind")
        }
    }
}
