/*
 * Starts each refer-and-earn home page request. Every method hands requestOnlineWithLoading or
 * requestIfOnline this presenter, the view, a lambda that makes the service call, a success
 * handler, an error handler and two flags. The handlers are ReferEarnResultHandler instances told
 * apart only by a type number, or ErrorMessageHandler, ActionFunction and MultiActionFunction with
 * their own numbers. Results never come back as return values; they reach the view only through
 * those handlers.
 */
package referearn

import android.text.TextUtils
import app.account.presenter.ErrorMessageHandler
import app.account.presenter.MultiActionFunction
import common.AppUtils2.launchRequest as requestIfOnline
import common.AppUtils2.launchSuspendRequest as requestOnlineWithLoading
import app.credit.callback.ScheduleLazyFactory
import app.dispatch2.ActionFunction
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHomePageContract
import io.reactivex.Observable
import jara.JaraPacketHolder

class ReferEarnHomePagePresenter : BasePresenter<ReferEarnHomePageContract.View>(), ReferEarnHomePageContract.Presenter {

    override fun queryOrderLatest() {
        requestOnlineWithLoading(this,
            (view as ReferEarnHomePageContract.View),
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .queryReferEarnOrderLatest()
            },
            ReferEarnResultHandler(0, this),
            { ErrorMessageHandler(25)(it) },
            false,
            false
        )
    }

    override fun queryReferEarnHome() {
        requestOnlineWithLoading(this,
            (view as ReferEarnHomePageContract.View),
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .queryReferEarnHome()
            },
            ReferEarnResultHandler(12, this),
            { ErrorMessageHandler(27)(it) },
            false,
            true
        )
    }


    /**
     * Unlike queryReferEarnWithDrawEnable, value is not checked first, so a null or empty value
     * still starts the request.
     */
    override fun referEarnWithDrawCreate(value: String?) {
        requestOnlineWithLoading(this,
            view,
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .referEarnWithDrawCreate(value)
            },
            ReferEarnResultHandler(1, this),
            ReferEarnResultHandler(2, this),
            false,
            true
        )
    }

    override fun queryReferEarnWithDrawEnable(withdrawTarget: String?) {
        // A null or empty target sends no request and leaves the view untouched; for example, an
        // empty string returns here.
        if (TextUtils.isEmpty(withdrawTarget)) {
            return
        }
        // Here the success path is MultiActionFunction, which also receives withdrawTarget, and
        // the error path is ReferEarnResultHandler type 13, the reverse of most calls, where
        // ReferEarnResultHandler takes success.
        requestOnlineWithLoading(
            this,
            view,
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .queryReferEarnWithDrawEnable(withdrawTarget, true)
            },
            { MultiActionFunction(13, this, withdrawTarget)(it) },
            ReferEarnResultHandler(13, this),
            false,
            true
        )
    }

    override fun queryReferEarnPop() {
        requestOnlineWithLoading(this,
            view,
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .queryReferEarnPop()
            },
            ReferEarnResultHandler(7, this),
            ReferEarnResultHandler(8, this),
            false,
            true
        )
    }

    /**
     * Suppresses the warning for the unchecked cast of the ScheduleLazyFactory product to
     * Observable<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryReferEarnSms(phone: String) {
        // Uses requestIfOnline with an Observable from ScheduleLazyFactory(5) instead of a service
        // call; the phone goes to the success handler ActionFunction rather than into the request.
        requestIfOnline(this,
            (view as ReferEarnHomePageContract.View),
            { ScheduleLazyFactory(5).invoke() as Observable<Any?> },
            { ActionFunction(phone, 3)(it) },
            { ErrorMessageHandler(24)(it) },
            false,
            true
        )
    }

    override fun queryReferEarnRecords(id: String, pageIndex: Int, pageSize: Int) {
        // pageIndex and pageSize go straight to the service; referEarnRecordsCoroutine calls the
        // same endpoint with pageSize fixed at 20.
        requestOnlineWithLoading(
            this,
            (view as ReferEarnHomePageContract.View),
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .queryReferEarnRecords(id, pageIndex, pageSize)
            },
            ReferEarnResultHandler(9, this),
            { ErrorMessageHandler(26)(it) },
            false,
            false
        )
    }

    override fun okCardBaseAmount() {
        requestOnlineWithLoading(this,
            view,
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .okCardBaseAmount()
            },
            ReferEarnResultHandler(3, this),
            ReferEarnResultHandler(4, this),
            false,
            true
        )
    }

    override fun oKCardEntrance() {
        requestOnlineWithLoading(this,
            view,
            {
                (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
                    .okCardEntrance()
            },
            ReferEarnResultHandler(5, this),
            ReferEarnResultHandler(6, this),
            false,
            false
        )
    }

    override fun commentList() {
        // CommentListCoroutine always requests page 1 of 20 "ReferEarn" comments.
        requestOnlineWithLoading(this, view as ReferEarnHomePageContract.View, CommentListCoroutine(), ReferEarnResultHandler(10, this), ReferEarnResultHandler(11, this), false, false)
    }
}
