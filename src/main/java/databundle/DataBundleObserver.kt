/*
 * Observes values for a DataBundleHomePageNgFragment, and the constructor's kind picks how each
 * value is handled. Kind 0 expects a String: it stores it as the fragment's extraType and
 * re-initialises the phone number, and null values are skipped. Any other kind expects a
 * ResultState. Only a successful TopUpHistoryDataResp with non-empty data is passed to the mobile
 * input widget's regex setup, with a BundleResultHandler as the callback.
 */
package databundle

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding

class DataBundleObserver(val fragment: DataBundleHomePageNgFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> (p0 as String?)?.run {
                fragment.extraType = this
                fragment.initPhoneNumber()
            }
            else -> (p0 as ResultState<*>).let {
                // Non-success result states do nothing.
                if (it is SuccessResult<*>) {
                    val resp = it.data as TopUpHistoryDataResp
                    // A failed response or empty data leaves the widget untouched, and so does a
                    // null binding or widget.
                    if (resp.isSuccess && !resp.data.isNullOrEmpty()) {
                        (fragment.binding as QtFragmentBuyBundleHomePageNgContentBinding?)?.mobileInputWidget?.initModelInputRegexData(
                            resp.data,
                            BundleResultHandler(fragment, 2)::invoke
                        )
                    }
                }
            }
        }
    }
}
