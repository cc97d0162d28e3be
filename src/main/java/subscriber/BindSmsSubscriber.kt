package subscriber

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBindWalletOtpActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * The SMS code request of the wallet binding's OTP page: the request ends with the page, and a
 * refused or failed request is told to the user (the countdown has already started).
 */
class BindSmsSubscriber(private val activity: OcBindWalletOtpActivity) : BaseObserver<CommonResult>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(data: CommonResult) {
        if (!data.isSuccess) {
            ToastUtils.showLong(data.respMsg)
        }
    }

    override fun onFailure(message: String) {
        ToastUtils.showLong(message)
    }
}
