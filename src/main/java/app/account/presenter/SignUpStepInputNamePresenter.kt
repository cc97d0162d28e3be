package app.account.presenter

import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.account.bean.CheckInviteCodeReq
import com.galviza.jalrevo.account.bean.SignUpReq
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepInputNameContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.google.gson.reflect.TypeToken
import app.callbacks4.TaskDispatcher
import app.text.UtilHelpers
import app.util.CacheStore
import app.util.IoTransformer
import util.CommonUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

/**
 * Presenter of the sign-up steps that gather the person (name, address, PIN): each request's result
 * reaches the step through its SignUpStepInputNameContract.View callback.
 */
class SignUpStepInputNamePresenter : BasePresenter<SignUpStepInputNameContract.View>(),
    SignUpStepInputNameContract.Presenter {

    override fun getRegularRule(flag: Boolean) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { CommonUtils.getAccountService().getRegularRuleMvvm(0) },
            { rsp -> rsp?.let { view?.handleRegularRule(it, flag) } },
            { message -> ToastUtils.showLong(message) },
            false,
            true
        )
    }

    override fun checkInvitationCode(invitQrCode: String?): Boolean {
        // An empty code counts as valid at once, with no request sent.
        if (invitQrCode.isNullOrEmpty()) {
            return true
        }
        val req = CheckInviteCodeReq()
        req.countryCode = BaseApplication.getCountryLocale()
        req.invitQrCode = invitQrCode
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { CommonUtils.getAccountService().checkInviteCode(req) },
            { result -> result?.let { view?.handleCheckInvitationCode(it) } },
            { message -> ToastUtils.showLong(message) },
            false,
            true
        )
        return false
    }

    /** Its result is delivered to View.handlePreSignUpResult. */
    fun preSignUp(req: SignUpReq?) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { CommonUtils.getAccountService().preSignUp(req) },
            { result ->
                @Suppress("UNCHECKED_CAST")
                (result as CommonBeanResult<PreSignUpRsp?>?)?.let { view?.handlePreSignUpResult(it) }
            },
            { message -> ToastUtils.showLong(message) },
            false,
            true
        )
    }

    /**
     * The cached list (if any) is delivered first, then the server's; the loading view is hidden on
     * either outcome. Its result is delivered to View.handleCountryRegionListData with flag.
     */
    fun queryRegionList(flag: Boolean) {
        view?.showLoadingView(true)
        val countryLocale = BaseApplication.getCountryLocale()
        // The key includes the country locale, so each locale gets a separate cache entry.
        val cacheKey = CacheStore.createKey(
            UtilHelpers.concatTwoStrings("getCountryRegionListV2", countryLocale)
        )
        val networkRequest = CommonUtils.getAccountService()
            .getCountryRegionList(countryLocale)
            .compose(IoTransformer(cacheKey, 1))
        val type: Type = object : TypeToken<CommonListResultV2<CountryRegionList>>() {}.type
        val diskCache = Observable.create<Any?>(TaskDispatcher(11, cacheKey, type))
        Observable.concat<Any?>(
            diskCache.subscribeOn(Schedulers.io()),
            networkRequest
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(result: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val r = result as CommonListResultV2<CountryRegionList>
                    view?.showLoadingView(false)
                    if (r.isSuccess) {
                        view?.handleCountryRegionListData(flag, r.data)
                    } else {
                        ToastUtils.showLong(r.respMsg)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onFailure(errorMsg: String?) {
                    view?.showLoadingView(false)
                    ToastUtils.showLong(errorMsg)
                }
            })
    }
}
