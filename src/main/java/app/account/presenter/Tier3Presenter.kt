/*
 * Drives the Tier 3 upgrade screen. Most requests build a service call and pass it to
 * common.AppUtils2.launchRequest with callbacks that route the result back to the view. The region
 * list is the exception: it is wired by hand as an RxJava stream that reads the disk cache and
 * then the network. Tier3ResponseHandler kinds 0 to 3 cover member info, the latest bill order,
 * and NIN photo success and failure, while any other kind covers the application submission.
 * getCustomerDetailEnsure resolves a photo URL before it calls applyNinPhoto.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BasePresenter
import app.common.prefs.AppUtils2
import app.bridge.NetworkClients
import app.teller.WaecResponseHandler
import app.text.UtilHelpers
import util.CommonUtils
import app.util.CacheStore
import app.util.IoTransformer
import app.callbacks4.TaskDispatcher
import lambdas.ActionDispatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Type

class Tier3Presenter : BasePresenter<JalreVoLevelUpTier3Contract.View>(), JalreVoLevelUpTier3Contract.Presenter {

    override fun applyNinPhoto(ninPhoto: String?) {
        // The success callback (kind 2) and the error callback (kind 3) both end in
        // handleApplyNinPhotoResult, so the view hears back on either outcome.
        common.AppUtils2.launchRequest(
            this,
            view as JalreVoLevelUpTier3Contract.View?,
            { CommonUtils.getAccountService().verifyNinIdImg(ninPhoto) },
            Tier3ResponseHandler(this, 2),
            Tier3ResponseHandler(this, 3),
            false,
            false
        )
    }

    /**
     * Validates the uploaded NIN photo: the given link, else the one the NIN step recorded for
     * the file; the result reaches View.handleApplyNinPhotoResult.
     */
    fun getCustomerDetailEnsure(file: File, link: String?) {
        // An explicit link wins. Otherwise the URL is looked up by file path, which works only
        // when the view is an UpgradeTier3StepNINFragment, and in every other case url stays null.
        val url = link
            ?: (view as? com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment)
                ?.uploadedFileMap?.get(file.path)
        // With a missing or empty URL, the view gets null and no network call is made.
        if (url.isNullOrEmpty()) {
            (view as JalreVoLevelUpTier3Contract.View?)?.handleApplyNinPhotoResult(null)
            return
        }
        applyNinPhoto(url)
    }

    override fun getIdIdentityList(suppressLoading: Boolean) {
        // suppressLoading goes to WaecResponseHandler rather than into launchRequest's own flags.
        common.AppUtils2.launchRequest(
            this,
            view as JalreVoLevelUpTier3Contract.View?,
            { CommonUtils.getAccountService().getIdIdentityList("3") },
            WaecResponseHandler(this, suppressLoading, 2),
            ActionDispatcher(24),
            false,
            true
        )
    }

    override fun queryLatestBillOrder(orderNo: String) {
        common.AppUtils2.launchRequest(
            this,
            view as JalreVoLevelUpTier3Contract.View?,
            { CommonUtils.getAccountService().getLatestBillerOrderDetail(orderNo) },
            Tier3ResponseHandler(this, 1),
            ActionDispatcher(23),
            false,
            false
        )
    }

    override fun queryMemberInfo() {
        common.AppUtils2.launchRequest(
            this,
            view as JalreVoLevelUpTier3Contract.View?,
            { NetworkClients.memberService.queryCurMemberInfo(true) },
            Tier3ResponseHandler(this, 0),
            ActionDispatcher(22),
            false,
            false
        )
    }

    /**
     * The loading view is shown here and hidden by RegionListSubscriber on each success or
     * failure.
     */
    override fun queryRegionList(refresh: Boolean) {
        (view as JalreVoLevelUpTier3Contract.View?)?.showLoadingView(true)
        val countryLocale = BaseApplication.getCountryLocale()
        // The key includes the country locale, so each locale has its own cache entry and
        // switching locale does not reuse another locale's list.
        val cacheKey = CacheStore.createKey(
            UtilHelpers.concatTwoStrings("getCountryRegionListV2", countryLocale)
        )
        val networkRequest = CommonUtils.getAccountService()
            .getCountryRegionList(countryLocale)
            .compose(IoTransformer(cacheKey, 1))
        // TypeToken keeps the full generic type, which erasure would otherwise lose, so the cached
        // JSON can be read back as CommonListResultV2<CountryRegionList>.
        val type: Type = object : TypeToken<CommonListResultV2<CountryRegionList>>() {}.type
        // Cached list from disk is emitted first, then the network result.
        val diskCache = Observable.create<Any?>(TaskDispatcher(11, cacheKey, type))
        // concat subscribes to the network request only after the disk source completes. If that
        // source never completes, the network call never starts. Both results are delivered on the
        // main thread.
        Observable.concat<Any?>(
            diskCache.subscribeOn(Schedulers.io()),
            networkRequest
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegionListSubscriber(this, refresh))
    }

    override fun submitApplication(req: ApplyForTier3Req) {
        common.AppUtils2.launchRequest(
            this,
            view as JalreVoLevelUpTier3Contract.View?,
            { CommonUtils.getAccountService().applyForTier3(req) },
            Tier3ResponseHandler(this, 4),
            ActionDispatcher(25),
            false,
            true
        )
    }
}
