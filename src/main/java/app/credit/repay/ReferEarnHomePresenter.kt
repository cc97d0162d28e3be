/*
 * Drives the refer-earn page's network calls. Each method starts one request, runs it on the io
 * scheduler and delivers its result on the Android main thread. It subscribes a callback that
 * holds this presenter, so the callback can reach the view and register its disposable through
 * addSubscription. Methods that turn the loader on rely on their callback to turn it off, and
 * calls made without the loader leave it untouched. No method here calls or waits on another.
 */
package app.credit.repay

import app.callback.MultiTypeCallback
import android.content.Context
import app.cache.CreditRepository
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class ReferEarnHomePresenter : BasePresenter<OcReferEarnHomeContract.View>(), OcReferEarnHomeContract.Presenter {

    override fun withdraw() {
        (view as OcReferEarnHomeContract.View).showLoadingView(true)
        CreditRepository.getInstance().api.ocReferEarnWithdraw()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WithdrawCallback(this))
    }

    override fun querySumReward() {
        (view as OcReferEarnHomeContract.View).showLoadingView(true)
        CreditRepository.getInstance().api.querySumReward()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SumRewardCallback(this))
    }

    override fun queryReferEarnHome() {
        (view as OcReferEarnHomeContract.View).showLoadingView(true)
        CreditRepository.getInstance().api.queryReferEarnHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferEarnHomeCallback(this))
    }

    override fun queryHasUnfreeze() {
        // This call shows no loader, and neither do the marquee and invite-list calls below; their
        // callbacks do not hide one.
        CreditRepository.getInstance().api.hasUnfreeze()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HasUnfreezeCallback(this))
    }

    override fun queryMarquee() {
        CreditRepository.getInstance().api.queryOcMarquee()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MarqueeCallback(this))
    }

    override fun inviteList() {
        CreditRepository.getInstance().api.queryOcInviteList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteListCallback(this))
    }

    override fun okCardBaseAmount() {
        (view as OcReferEarnHomeContract.View).showLoadingView(true)
        CreditRepository.getInstance().api.okCardBaseAmount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OkCardBaseAmountCallback(this))
    }

    override fun inviteSms(context: Context, phones: ArrayList<String>) {
        // Share content type 19; the callback runs its variant 4 with the phone list
        (NetworkClients.instance.payApi as PayApiService).commonShare(
            CommonShareReq(19)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(MultiTypeCallback(context, 4, phones, this))
    }
}
