/*
 * Observes an apply-flow request. The subscription goes to the activity, and a null or
 * unsuccessful CommonResult or a failure shows its message as a short toast.
 */
package app.credit.callback2

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ApplyBaseCallback : BaseObserver<Any?> {

    val mActivity: OcApplyBaseActivity
    val mType: Int

    constructor(activity: OcApplyBaseActivity, type: Int) : super() {
        mActivity = activity
        mType = type
    }

    override fun onSuccess(data: Any?) {
        // The cast throws for any non-null data that is not a CommonResult; a successful result
        // triggers nothing here.
        val result = data as CommonResult?
        if (result == null || !result.isSuccess) {
            ToastUtils.showShort(result?.respMsg)
        }
    }

    override fun onSubscribe(d: Disposable) {
        mActivity.addSubscription(d)
    }

    override fun onFailure(e: String?) {
        ToastUtils.showShort(e)
    }
}
