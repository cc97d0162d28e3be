/*
 * Presenter that sends the refer-earn queries in two styles. The detail and config queries are
 * RxJava calls that run on the io scheduler and deliver to observers on the main thread. The
 * withdraw-enable, records and withdraw-create requests go through `launchSuspendRequest` with the
 * attached view and a pair of handlers, several of them `WithDrawResultHandler` instances told
 * apart by their number. The presenter is passed into each handler or observer, so results come
 * back through it.
 */
package referearn

import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnResolveContract
import app.account.presenter.ErrorMessageHandler
import app.bridge.NetworkClients
import app.atm.ui.ActionCallback
import app.common.prefs.AppUtils2
import app.account.presenter.MultiActionFunction
import com.galviza.jalrevo.core.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jara.JaraPacketHolder

class ReferEarnResolvePresenter : BasePresenter<ReferEarnResolveContract.View>(), ReferEarnResolveContract.Presenter {

    /**
     * The detail query is sent with the fixed flag `true` alongside the id.
     */
    override fun queryReferEarnById(id: String) {
        (JaraPacketHolder.client.service as JaraPacketApiService).queryReferEarnById(id, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferEarnDetailObserver(this))
    }

    override fun queryReferEarnWithDrawEnable(id: String) {
        // An empty id sends no request and calls neither handler, so the view gets no callback at
        // all.
        if (id.isNotEmpty()) {
            common.AppUtils2.launchSuspendRequest(
                this,
                view as ReferEarnResolveContract.View,
                { withDrawEnableCoroutine(id) },
                { MultiActionFunction(14, this, id)(it) },
                WithDrawResultHandler(this, 2),
                false,
                true,
            )
        }
    }

    override fun queryReferEarnRecords(id: String, size: Int) {
        // Unlike the withdraw-enable query, the records query has no empty-id check and is sent
        // for any id and size. The `view` cast requires a view to be attached; it throws when
        // `view` is null.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as ReferEarnResolveContract.View,
            { referEarnRecordsCoroutine(id, size) },
            WithDrawResultHandler(this, 3),
            { ErrorMessageHandler(28)(it) },
            false,
            false,
        )
    }

    override fun queryResolveConfig() {
        (JaraPacketHolder.client.service as JaraPacketApiService).queryResolveConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferEarnResolveConfigObserver(this))
    }

    override fun referEarnWithDrawCreate(referId: String?) {
        // `referId` may be null and is passed to the service unchanged.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as ReferEarnResolveContract.View,
            { (JaraPacketHolder.client.service as JaraPacketApiService).referEarnWithDrawCreate(referId) },
            WithDrawResultHandler(this, 0),
            WithDrawResultHandler(this, 1),
            false,
            true,
        )
    }

    /**
     * This method is not part of the contract. Although `observeOn` appears before `subscribeOn`,
     * RxJava still subscribes on the io scheduler and delivers to `ActionCallback` on the main
     * thread, with the phone number passed in for the result handler.
     */
    fun remindFriendsBySms(phone: String) {
        (NetworkClients.client.service as PayApiService).commonShare(CommonShareReq(18))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ActionCallback(13, phone, this))
    }

}
