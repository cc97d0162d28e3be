package app.callback

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.QueryCreditIncreaseResp
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import io.reactivex.disposables.Disposable

class CreditIncreaseCallback(val fragment: CLMainFragment) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    /**
     * A null response and a failed one both pass respMsg to AppToolkit.showToast; for a null response that value
     * is null. Request failures take the same path.
     */
    override fun onSuccess(t: Any?) {
        val result = t as QueryCreditIncreaseResp?
        if (result?.isSuccess() == true) {
            result.data?.residueApplyNumber
        } else {
            AppToolkit.showToast(result?.respMsg)
        }
    }

    override fun onFailure(e: String?) {
        AppToolkit.showToast(e)
    }

}
