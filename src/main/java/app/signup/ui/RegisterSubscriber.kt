package app.signup.ui

import app.update.LocationManager2
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpConfirmPinFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.Disposable

/**
 * Result of the sign-up registration from the confirm-PIN step: on success the session (token,
 * member id, member info) is kept and the step moves on; otherwise the step shows the error.
 */
class RegisterSubscriber(private val fragment: SignUpConfirmPinFragment) :
    BaseObserver<CommonBeanResult<SignUpRsp>>() {

    override fun onSuccess(result: CommonBeanResult<SignUpRsp>) {
        val data = result.data
        if (!result.isSuccess || data == null) {
            fragment.showErrorMessage(result.respCode, result.respMsg)
            return
        }
        fragment.showLoadingDialog(false)
        fragment.signUpResult = data
        BaseApplication.get().token = data.token
        (LocationManager2.getInstance().mmkv as MMKV).encode("member_id", data.memberId)
        data.memberInfo?.let { BaseApplication.get().userDataSource?.saveMeberInfo(it, false) }
        fragment.navigateAfterSignUp()
    }

    override fun onFailure(message: String?) {
        fragment.showErrorMessage(null, message)
    }

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }
}
