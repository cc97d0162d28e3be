/*
 * Loads one ad for a slot and hands it to an AdShowCallback, from up to ten cached database rows
 * or from the network. show() launches on a lifecycle or private scope, and useCoroutine picks
 * either the RxJava chain in fetchData or the coroutine path in fetchDataWithCoroutine. Both paths
 * set mAdData and then call showAd. For adType 2 it passes the entity straight on; otherwise it
 * loads the image with Glide first and wraps the ad in a SnackBarRecycle kept in mSnackBarMap.
 * Success and failure go to the IAdListener through AdSdkUtils.
 */
package com.galviza.adsdk.widgets.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.bean.req.AdReq
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.data.network.function.SingleAdFunction
import com.galviza.adsdk.data.network.observer.AdCommonObserver
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.AppUtils
import com.galviza.adsdk.utils.ConvertUtils
import com.galviza.adsdk.widgets.interfaces.AdShowCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnackBarAdView(slotId: String, adListener: IAdListener) {

    /**
     * Set to true when the cache query returns no rows. After that, fetchData skips the cache and
     * disables the slot's rows on every call. Nothing here resets it.
     */
    var mExpired = false

    companion object {
        /**
         * The network step of fetchData's chain (its flatMap): the slot's ad data request, signed
         * as fetchData signs it. Only a false flag (no cached ad shown) reaches this step.
         */
        @JvmStatic
        fun fetchAdFromNetwork(view: SnackBarAdView, needRequest: Boolean) = run {
            val req = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList)
            val signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
            AdApi.getInstance().service.getAdData(signatureHeader, req)
        }

        /** The cache step of fetchData's chain: a cached ad that may be shown is shown first. */
        @JvmStatic
        fun invokeResultFilter(handler: SnackBarResultHandler, canShow: Any): Boolean {
            // The cast throws if canShow is not a Boolean.
            val show = canShow as Boolean
            if (show) {
                handler.view.showAd(handler.showCallback, handler.weakContext)
            }
            return show
        }

        private const val TAG = "SnackBarAdView"
    }

    /**
     * Created on first use for any context that is not a ComponentActivity, including null, and
     * reused by later calls.
     */
    private var viewScope: CoroutineScope? = null

    /**
     * The ad that showAd shows next. It is overwritten by the first cached row or by the network
     * result.
     */
    internal var mAdData = AdEntity()

    //是否启用缓存
    internal var mUseCache = true

    //不断增大的 - 不展示广告列表
    internal val mNoShowList: MutableList<String> = arrayListOf()

    //App端记录的 - 不展示广告列表
    internal val mAppNoShowList: MutableList<String> = arrayListOf()

    //广告贴片缓存对象
    private val mSnackBarMap: MutableMap<String, SnackBarRecycle> = hashMapOf()

    /**
     * Replaces the app's exclusion list; a null list leaves it empty.
     */
    constructor(slotId: String, appNoShowList: List<String>?, adListener: IAdListener) : this(slotId, adListener) {
        mAppNoShowList.clear()
        appNoShowList?.let {
            mAppNoShowList.addAll(it)
        }
    }

    fun setAppNoShowList(appNoShowList: List<String>?) {
        mAppNoShowList.clear()
        appNoShowList?.let {
            mAppNoShowList.addAll(appNoShowList)
        }
    }

    @SuppressLint("CheckResult")
    internal fun fetchData(
        showCallback: AdShowCallback?,
        weakContext: WeakReference<Context>
    ) {
        // Runs on a computation thread and emits one Boolean that says whether the cached ad can
        // be shown, then completes.
        Observable.create<Boolean> { emitter ->
            val list = AdDatabase.getInstance(AdManager.get().app).adDao()
                .queryBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)
            // Rebuilt on every call: the app's list plus the ids of cached ads that checkShowAd
            // rejects. The network request then excludes them.
            mNoShowList.clear()
            mNoShowList.addAll(mAppNoShowList)
            for (entity in list) {
                if (!AdManager.checkShowAd(entity)) {
                    mNoShowList.add(entity.adId)
                }
            }
            if (!mExpired) {
                if (list.size != 0) {
                    // The first row becomes mAdData even when it is rejected. Then false is
                    // emitted and the network result replaces it.
                    mAdData = list[0]
                    emitter.onNext(mUseCache && AdManager.checkShowAd(mAdData))
                } else {
                    mExpired = true
                    // An empty cache marks the slot expired and disables all of its stored data.
                    ScreenHelpers.adDao().disableAllData(mSlotId)
                    emitter.onNext(false)
                }
            } else {
                ScreenHelpers.adDao().disableAllData(mSlotId)
                emitter.onNext(false)
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The cached ad is shown first. The filter stops the chain when it was shown, so
                // the network request runs only when no cached ad was displayable.
                if (it) {
                    showAd(showCallback, weakContext)
                }
                it
            }
            .filter { !it }  //无广告，才执行下面的操作
            .observeOn(Schedulers.computation())
            .flatMap {
                val req: AdReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
                val paramMap = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
                //网络请求接口
                AdApi.getInstance()
                    .service
                    .getAdData(paramMap, req)
            }
            .map(SingleAdFunction(mSlotId))
            .filter(SingleAdPredicate(null as com.galviza.adsdk.interfaces.IDataUpdateListener?))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                AdCommonObserver<AdEntity>(
                    weakContext.get(),
                    mAdListener
                ) {
                // The network ad replaces the cached one and is shown.
                override fun onSuccess(data: AdEntity) {
                    mAdData = data
                    showAd(showCallback, weakContext)
                }
            })
    }

    internal fun fetchDataWithCoroutine(
        showCallback: AdShowCallback?,
        weakContext: WeakReference<Context>
    ) {
        // If no scope can be found, nothing runs and no failure is reported.
        getCoroutineScope(weakContext.get())?.launch(Dispatchers.IO) {
            try {
                val cacheList = AdDatabase.getInstance(AdManager.get().app).adDao()
                    .queryBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)
                // handleCache does not check mExpired, so this path always tries the cache.
                // mNoShowList is not rebuilt here; the request sends whatever fetchData last left
                // in it, or an empty list.
                val useCache = handleCache(cacheList)
                val bean = if (useCache) {
                    cacheList[0]
                } else {
                    val req: AdReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
                    val paramMap = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
                    AdApi.getInstance()
                        .service
                        .getAdData(paramMap, req)
                        .map(SingleAdFunction(mSlotId))
                        .filter(SingleAdPredicate(null as com.galviza.adsdk.interfaces.IDataUpdateListener?))
                        .blockingFirst()
                }
                // the image and the callbacks are handled on the main thread
                withContext(Dispatchers.Main) {
                    mAdData = bean
                    showAd(showCallback, weakContext)
                }
            } catch (e: Exception) {
                postFailResult(weakContext)
            }
        }
    }

    private fun getCoroutineScope(context: Context?): CoroutineScope? {
        return try {
            // An activity's lifecycleScope cancels the work when the activity is destroyed. Other
            // contexts share viewScope.
            when (context) {
                is ComponentActivity -> context.lifecycleScope
                else -> {
                    if (viewScope == null) {
                        viewScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
                    }
                    viewScope
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * With an empty list it marks the slot expired and returns false. Otherwise mAdData is set to
     * the first row even when it cannot be shown.
     */
    internal fun handleCache(entityList: List<AdEntity>): Boolean {
        var useCache = false
        if (entityList.isNotEmpty()) {
            mAdData = entityList[0]
            useCache = mUseCache && AdManager.checkShowAd(mAdData)
        } else {
            mExpired = true
        }
        return useCache
    }

    internal fun postFailResult(weakContext: WeakReference<Context>) {
        // The failure callback runs on the main thread, in the scope the context maps to.
        getCoroutineScope(weakContext.get())?.launch(Dispatchers.Main) {
            mAdListener?.let { AdSdkUtils.onLoadAdFailed(weakContext.get(), it) }
        }
    }

    private fun preloadImage(weakContext: WeakReference<Context>, showCallback: AdShowCallback?, entity: AdEntity) {
        // If the activity is gone, nothing happens: no callback and no failure.
        if (AppUtils.isActivityAlive(weakContext.get())) {

            val context = weakContext.get()!!

            val requestBuilder = Glide
                .with(context)
                .load(entity.imageUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))

            requestBuilder
                .into(object : CustomTarget<Drawable>() {

                    @SuppressLint("CheckResult")
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        postFailResult(weakContext)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Checked again because the activity may have finished while the image
                        // loaded.
                        if (AppUtils.isActivityAlive(weakContext.get())) {
                            showCallback?.let {
                                // The wrapper holds mAdData as it stands when the image is ready,
                                // but is stored under entity.adId. It is only created when a
                                // callback exists, while success is reported either way.
                                SnackBarRecycle(mAdData, mAdListener).also {
                                    mSnackBarMap[entity.adId] = it
                                    showCallback.showSnackBarCallback(it)
                                }
                            }
                            AdSdkUtils.onLoadAdSuccess(weakContext.get(), mAdListener)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // When Glide clears the target, the stored wrapper for that ad is marked
                        // invalid.
                        mSnackBarMap[entity.adId]?.apply { isValid = false }
                    }
                })
        }
    }

    @SuppressLint("CheckResult")
    internal fun showAd(showCallback: AdShowCallback?, weakContext: WeakReference<Context>) {
        mAdData.let {
            //App广告
            if (it.adType == 2) {
                showCallback?.showAppAd(it)
                AdSdkUtils.onLoadAdSuccess(weakContext.get(), mAdListener)
            } else {
                preloadImage(weakContext, showCallback, it)
            }
        }
    }

    fun setAdListener(adListener: IAdListener) {
        mAdListener = adListener
    }

    internal var mAdListener: IAdListener = adListener

    internal var mSlotId: String = slotId

    fun setSlotId(positionId: String) {
        mSlotId = positionId
    }

    /**
     * Follows the debug flag by default. Set it before show() to choose the path.
     */
    internal var useCoroutine = AdManager.isDebug()

    fun show(context: Context?, showCallback: AdShowCallback?) {
        show(context, null, showCallback)
    }

    fun show(context: Context?, useCache: Boolean, parentView: View?, showCallback: AdShowCallback?) {
        // Stays in the field, so later show() calls without this flag keep the value.
        mUseCache = useCache
        show(context, parentView, showCallback)
    }

    fun show(context: Context?, parentView: View?, showCallback: AdShowCallback?) {
        // Both paths leave this IO coroutine quickly. fetchData subscribes on its own schedulers,
        // and fetchDataWithCoroutine launches a further coroutine on the scope found for the same
        // context.
        getCoroutineScope(context)?.launch(Dispatchers.IO) {
            if (useCoroutine) {
                fetchDataWithCoroutine(showCallback, WeakReference(context))
            } else {
                fetchData(showCallback, WeakReference(context))
            }
        }
    }
}
