/*
 * Dispatches one result delivered to the add-new-card page to the view method that matches the
 * kind fixed at construction, casting the untyped result to the type that kind expects. The view
 * is read from the presenter on every call and may be null, in which case the view calls are
 * skipped. Kind 4 is the only branch that can start further work: a successful bind without a
 * token fetches member info and hands it, with the bind response, to BindCardObserver.
 */
package app.payment

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.core.bean.rsp.GetFundActivityConfigRsp
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.db.entity.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description 添加新卡页结果回调
 */
class AddNewCardResultCallback(
    val presenter: AddNewCardPresenter,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Read on every invoke rather than stored, so the callback reaches whatever view the
        // presenter holds when the result arrives.
        val view = presenter.view as AddNewCardContract.IView?
        when (kind) {
            0 -> {
                val config = result as CommonBeanResult<GetFundActivityConfigRsp>
                view?.handleFundActivityConfig(config)
            }
            5 -> (result as String?).apply {
                ToastUtils.showLong(this)
                view?.showLoadingView(false)
            }
            4 -> (result as BindActionRsp).apply {
                // Success with an empty token (null or "") takes the member-info path, while a
                // failure, or a success that carries a token, ends loading and reports the
                // response directly.
                if (isSuccess && TextUtils.isEmpty(token)) {
                    (BaseApplication.getInstance().userDataSource.fetchMemberInfo() as Observable<User>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BindCardObserver(presenter, this))
                } else {
                    view?.showLoadingView(false)
                    view?.handleBindResult(this)
                }
            }
            3 -> (result as PaymentMethodResp).apply {
                view?.handlePaymentMethods(data)
            }
            2 -> (result as CommonResult).apply {
                view?.handleCheckCardBindNum(this)
            }
            1 -> (result as CardNoBankInfoRsp).apply {
                view?.handleGetBankInfoByCardNoRsp(this)
            }
            else -> {
                val tips = result as CommonBeanResult<String>
                view?.getBindBankCardTips(tips)
            }
        }
    }
}
