/*
 * Loads and shows one interstitial ad for a slot. show keeps the context weakly, picks a coroutine
 * scope and runs one of two fetch paths: an RxJava chain (fetchData) or a suspend function
 * (fetchDataWithCoroutine), chosen by useCoroutine. Both read up to ten cached ads for the slot
 * from the local database and rebuild the no-show list. They then either display the first cached
 * ad or request a fresh one from the server, storing the result in mAdData. showAd routes by type:
 * app ads go to the callback, image ads are preloaded with Glide before a dialog is built, and H5
 * ads need a zip package that is downloaded, unzipped under the app's external files directory and
 * opened from a local URL.
 */
package com.galviza.adsdk.widgets.Interstitial

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.R
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.AdRetrofitClient
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.data.network.function.SingleAdFunction
import com.galviza.adsdk.data.network.observer.AdCommonObserver
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.interfaces.IRemoteDataListener
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.AdZipUtils
import com.galviza.adsdk.utils.AppUtils
import com.galviza.adsdk.utils.ConvertUtils
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * 插屏广告展示对象
 */
class InterstitialAdView : IRemoteDataListener {
    /**
     * Receives load failures and is passed into each dialog; setAdListener and
     * setInterstitialListener both write this same field.
     */
    private var mInterstitialListener: IAdListener? = null
    /**
     * 广告位
     */
    private var mSlotId: String? = null

    /**
     * The ad to show. It is written by both fetch paths or the deprecated constructor, and read by
     * showAd, preloadImage and handleZipFile, so it must be set before any of them runs.
     */
    @JvmField var mAdData: AdEntity? = null

    /**
     * 广告分类
     * 0： 图片广告
     * 1： Html广告（InterstitialAdDialog）
     */
    private var mAdType = 0
    /**
     * Set by the three-argument show and kept for later calls; when false a cached ad is never
     * displayed directly and every fetch goes to the network.
     */
    private var mUseCache: Boolean = true

    /**
     * 当前广告是否过期
     */
    @JvmField
    var mExpired: Boolean = false

    /**
     * 不显示列表
     */
    private val mNoShowList by lazy { mutableListOf<String>() }
    /**
     * Ids supplied by the app at construction. They are copied into mNoShowList at the start of
     * every fetch, so they are always excluded from requests.
     */
    private val mAppNoShowList by lazy { mutableListOf<String>() }

    /**
     * 是否使用协程
     */
    var useCoroutine = AdManager.isDebug()

    /**
     * 是否使用深色模式
     */
    var bDarkMode: Boolean = AdManager.get().isUseDarkMode
    /**
     * Set only by show. The fetch paths pass this field, not a parameter, to showAd, so show must
     * run first; while it is null, image and H5 ads are skipped silently.
     */
    @JvmField
    var weakContext: WeakReference<Context>? = null
    /**
     * Passed only to the H5 dialog built in handleZipFile; image dialogs never receive it.
     */
    private var mDataInterfaces: IAppDataInterfaces? = null
    /**
     * Forwarded to the H5 dialog only.
     */
    var isUseRemoteWebView: Boolean = false
    /**
     * 自建的协程作用域（Context 不是 ComponentActivity 时使用）
     */
    private var viewScope: CoroutineScope? = null

    /**
     * Leaves mAdType at 0, so ads from this instance take the image path unless setAdType changes
     * it.
     */
    constructor(slotId: String, adListener: IAdListener?) {
        mSlotId = slotId
        mInterstitialListener = adListener
    }

    constructor(
        slotId: String,
        adType: Int,
        adListener: IAdListener?,
        dataInterfaces: IAppDataInterfaces?
    ) {
        mSlotId = slotId
        mAdType = adType
        mInterstitialListener = adListener
        mDataInterfaces = dataInterfaces
    }

    /**
     * The four-argument form with the app data given as one function instead of an
     * IAppDataInterfaces: it is called with the environment asked for (null for the default) and
     * the show-dialog flag (null unless showDialog is called), and answers the app info (null:
     * none, sent as an empty string).
     */
    constructor(
        slotId: String,
        adType: Int,
        adListener: IAdListener?,
        appData: (String?, Boolean?) -> String?
    ) : this(slotId, adType, adListener, object : IAppDataInterfaces {
        override fun getAppInfo(): String = appData(null, null) ?: ""
        override fun getAppInfo(env: String?): String = appData(env, null) ?: ""
        override fun showDialog(isShow: Boolean) {
            appData(null, isShow)
        }
    })

    /**
     * Same as the four-argument form, but it also fills mAppNoShowList; a null list adds nothing.
     */
    constructor(
        slotId: String,
        adType: Int,
        appNoShowList: List<String>?,
        adListener: IAdListener?,
        dataInterfaces: IAppDataInterfaces?
    ) {
        mSlotId = slotId
        mAdType = adType
        if (appNoShowList != null) {
            mAppNoShowList.addAll(appNoShowList)
        }
        mInterstitialListener = adListener
        mDataInterfaces = dataInterfaces
    }

    /**
     * Takes the ad directly and leaves mSlotId null, while both fetch paths query and request by
     * mSlotId.
     */
    @Deprecated("")
    constructor(
        adEntity: AdEntity?,
        adType: Int,
        adListener: IAdListener,
        dataInterfaces: IAppDataInterfaces?
    ) {
        mAdData = adEntity
        mAdType = adType
        mInterstitialListener = adListener
        mDataInterfaces = dataInterfaces
    }

    /**
     * 获取广告信息
     * @param showCallback 弹窗显示回调（用于自定义）
     */
    fun fetchData(showCallback: AdShowCallback?, context: Context?) {
        // Runs on a computation thread. It reads at most ten ads for the slot and country, and
        // rebuilds mNoShowList from the app list plus every cached ad that AdManager.checkShowAd
        // rejects. It then emits one flag saying whether the first cached ad can be shown now.
        val observable: Observable<Boolean> =
            Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
                val list = AdDatabase.getInstance(AdManager.get().app).adDao()
                    .queryAllIdBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)
                mNoShowList.clear()
                mNoShowList.addAll(mAppNoShowList)
                for (ad in list) {
                    if (!AdManager.checkShowAd(ad)) {
                        mNoShowList.add(ad.adId)
                    }
                }
                // mExpired is not cleared anywhere in this class, so once a query comes back empty
                // every later fetch on this instance skips the cache and disables the slot's rows.
                if (!mExpired) {
                    if (list.size != 0) {
                        mAdData = list.get(0)
                        // Even a first ad that may not be shown is kept in mAdData here; the flag,
                        // not mAdData, decides whether the network is asked.
                        emitter.onNext(mUseCache && AdManager.checkShowAd(mAdData))
                    } else {
                        mExpired = true
                        AdDatabase.getInstance(AdManager.get().app).adDao().disableAllData(mSlotId)
                        emitter.onNext(false)
                    }
                } else {
                    AdDatabase.getInstance(AdManager.get().app).adDao().disableAllData(mSlotId)
                    emitter.onNext(false)
                }
                emitter.onComplete()
            }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

        // On the main thread a true flag shows the cached ad at once, and the filter then stops
        // the chain. Only a false flag leads to the network request, which runs on a computation
        // thread.
        observable
            .map { canShow: Boolean ->
                if (canShow) {
                    // 缓存广告可直接展示
                    showAd(weakContext, showCallback)
                }
                canShow
            }
            .filter { canShow: Boolean -> !canShow }
            .observeOn(Schedulers.computation())
            .flatMap { _: Boolean ->
                val adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
                // The signature header is computed from the request's query-string form, so it
                // must be built from the same adReq object that is sent.
                val signStr = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq))
                AdApi.getInstance().service.getAdData(signStr, adReq)
            }
            .map(SingleAdFunction(mSlotId, this))
            .filter(SingleAdPredicate(null as com.galviza.adsdk.interfaces.IDataUpdateListener?))
            // 针对上面消息处理是在子线程中处理，这里要回到主线程
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : AdCommonObserver<AdEntity>(context, mInterstitialListener) {
                // Stores the fresh ad first, because showAd reads mAdData rather than a parameter.
                override fun onSuccess(data: AdEntity) {
                    mAdData = data
                    showAd(weakContext, showCallback)
                }
            })

    }


    /**
     * 协程版本的 fetchData
     * @param showCallback 弹窗显示回调
     */
    suspend fun fetchDataWithCoroutine(showCallback: AdShowCallback?) {
        // Makes the same decisions as fetchData, but runs them in sequence on the caller's
        // dispatcher (IO when started from show); only showAd is switched to the main thread.
        try {
            // 查询本地缓存的广告数据
            val dataList = AdDatabase.getInstance(AdManager.get().app)
                .adDao()
                .queryAllIdBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)


            mNoShowList.clear()
            mNoShowList.addAll(mAppNoShowList)
            val noShowAdList = ArrayList<AdEntity>()

            for (ad in dataList) {

                if (!AdManager.checkShowAd(ad)) {
                    noShowAdList.add(ad)
                }
            }

            for (ad in noShowAdList) {
                // Blank ids are skipped, so the request's exclusion list holds only real ids.
                if (!TextUtils.isEmpty(ad.adId)) {
                    mNoShowList.add(ad.adId)
                }
            }
            var isCache=false
            // Unlike fetchData, this else branch covers both an expired state and an empty list:
            // it sets mExpired and disables all rows for the slot in either case.
            if (!mExpired && dataList.isNotEmpty()) {
                mAdData = dataList[0]
                isCache = mUseCache && AdManager.checkShowAd(mAdData)
            } else {
                mExpired = true

                AdDatabase.getInstance(AdManager.get().app).adDao()
                    .disableAllData(mSlotId)}


            if (isCache) {
                // 如果直接使用缓存数据


                    withContext(Dispatchers.Main){
                        showAd(weakContext, showCallback)

                    }

                // The network is not asked once the cached ad has been shown.
                return
            }

            // 请求新广告数据
            val adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
            val json = ConvertUtils.json2QueryString(adReq)

            val signStr = AdSdkUtils.getSignatureHeader(json)
            // A null response counts as a completed request with no ad, so emptyData(true) reports
            // a load failure.
            val response = AdApi.getInstance().service.getAdData2(signStr, adReq)

            if (response == null) {
                emptyData(true)
            } else {
                // A result without an ad id is treated the same as no ad.
                val adEntity =SingleAdFunction(mSlotId).apply(response)

                if (adEntity != null && !TextUtils.isEmpty(adEntity.adId)) {
                    withContext(Dispatchers.Main){
                        mAdData = adEntity
                        showAd(weakContext, showCallback)
                    }

                } else {
                    emptyData(true)
                }
            }
        } catch (e: Exception) {
            // Any exception from the database, signing or request ends here and is reported as a
            // load failure on the main thread.
            Log.e(TAG, "fetchData error", e)
            AdSdkUtils.runInMainThread {
                AdSdkUtils.onLoadAdFailed(weakContext?.get(), mInterstitialListener)
            }
        }
    }
    /**
     * An activity's lifecycleScope cancels the launched fetch when the activity is destroyed.
     * Other contexts share one lazily created main-thread scope, whose SupervisorJob keeps one
     * failed fetch from cancelling the rest. A null from the catch makes show return without
     * fetching.
     */
    private fun getCoroutineScope(context: Context?): CoroutineScope? {
        return try {
            when {
                // 1. 从Context获取Activity生命周期作用域（优先）
                context is ComponentActivity -> context.lifecycleScope
                // 2. 否则使用自建的主线程作用域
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
     * A false argument is ignored; with true, the listener hears a load failure only if show has
     * set weakContext.
     */
    override fun emptyData(networkRequestSuccess: Boolean) {
        AdSdkUtils.runInMainThread {
            if (networkRequestSuccess) {
                val weakContext = this.weakContext
                if (weakContext != null) AdSdkUtils.onLoadAdFailed(
                    weakContext.get(),
                    mInterstitialListener
                )
            }
        }
    }

    /**
     * 切换深色模式
     * @param dark 是否使用深色模式
     */
    fun switchDarkMode(dark: Boolean) {
        // Affects only the image choice and dialogs built after the change.
        bDarkMode = dark
    }

    fun setAdListener(listener: IAdListener) {
        mInterstitialListener = listener
    }

    // 公开配置方法
    fun setAdType(adType: Int) {
        mAdType = adType
    }

    fun setAppDataInterfaces(dataInterfaces: IAppDataInterfaces?) {
        mDataInterfaces = dataInterfaces
    }

    fun setInterstitialListener(adListener: IAdListener) {
        mInterstitialListener = adListener
    }

    fun setSlotId(positionId: String?) {
        mSlotId = positionId
    }

    /**
     * 显示广告
     * @param context 上下文
     * @param useCache 是否使用缓存
     * @param showCallback 弹窗显示回调（用于自定义）
     */
    fun show(context: Context?, useCache: Boolean, showCallback: AdShowCallback?) {
        // Stored before delegating, so the choice also applies to later calls of the two-argument
        // show.
        this.mUseCache = useCache
        this.show(context, showCallback)
    }

    @JvmOverloads
    fun show(context: Context?, showCallback: AdShowCallback? = null) {
        // The display steps read this field, not the parameter, and check the activity's liveness
        // through it.
        this.weakContext = WeakReference(context)

        // 获取协程作用域（优先从Context获取，可继续扩展从BaseActivity/Fragment获取）
        val scope = getCoroutineScope(context) ?:return


        // Both branches start on IO. The suspend path does its database and network work there,
        // while fetchData only builds an Rx chain that moves itself to computation and main
        // threads.
        scope.launch(Dispatchers.IO) {
            if (useCoroutine) {
                fetchDataWithCoroutine(showCallback)
            } else {
                fetchData(showCallback, context)
            }
        }

    }



    fun showAd(weakContext: WeakReference<Context>?, showCallback: AdShowCallback?) {
        val ad = mAdData
        // Ads whose entity type is 2 go to the callback's showAppAd and need no context; with a
        // null callback nothing is shown.
        if (ad != null && ad.adType == 2) {
            showCallback?.showAppAd(ad)
        } else if (weakContext != null) {
            // For example, mAdType 1 with an ad that AdSdkUtils.isImageOnlyWebAd reports as
            // image-only takes the Glide image path, and mAdType 0 always does.
            if (mAdType != 0 && !AdSdkUtils.isImageOnlyWebAd(
                    mAdData, mAdType
                )
            ) {
                showH5Dialog(weakContext, showCallback)
            } else {
                preloadImage(weakContext, showCallback)
            }
        }
    }

    /**
     * 展示弹窗，有回调时交给回调处理
     * @param dialog 实际弹窗
     * @param showCallback 显示回调
     */
    private fun showDialog(dialog: InterstitialAdDialog?, showCallback: AdShowCallback?) {
        // A supplied callback replaces dialog.show(), so the caller decides when or how the dialog
        // appears.
        if (dialog == null) return
        if (showCallback != null) {
            showCallback.showCallback(dialog)
        } else {
            dialog.show()
        }
    }

    private fun preloadImage(weakContext: WeakReference<Context>, showCallback: AdShowCallback?) {
        val ad = mAdData
        if (ad == null) return
        var imageUrl: String? = ad.imageUrl
        // Example: with dark mode on, mAdType 1, h5ImageUrl set and h5ImageUrlDark empty, the
        // choice is h5ImageUrl; with mAdType 0 only imageUrl or imageUrlDark can be chosen.
        if (bDarkMode && !TextUtils.isEmpty(ad.imageUrlDark)) {
            imageUrl = ad.imageUrlDark
        }
        if (mAdType == 1 && !TextUtils.isEmpty(ad.h5ImageUrl)) {
            // H5 广告优先使用 H5 图片
            imageUrl = if (bDarkMode && !TextUtils.isEmpty(ad.h5ImageUrlDark)) {
                ad.h5ImageUrlDark
            } else {
                ad.h5ImageUrl
            }
        }

        // If the activity is already gone, nothing is loaded and the listener is not told.
        val context = getValidContext(weakContext)

        if (context != null) {
            // Disk caching is off, so every show downloads the image again. preload fetches it
            // without a view, and the dialog is created only once the image is ready.
            val requestBuilder = Glide.with(context).load(imageUrl)
                .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false keeps Glide's normal failure handling after the listener
                        // has been told.
                        AdSdkUtils.onLoadAdFailed(weakContext.get(), mInterstitialListener)

                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Liveness is checked again because the download may finish after the
                        // activity has closed.
                        val context = getValidContext(
                            weakContext
                        )
                        if (context != null) {
                            val dialog =
                                InterstitialAdDialog(context, mAdData, mAdType, mInterstitialListener)
                            dialog.switchDarkMode(bDarkMode)
                            showDialog(dialog, showCallback)
                        }
                        return false
                    }
                })
            // 预加载图片
            requestBuilder.preload()
        }
    }

    private fun showH5Dialog(context: WeakReference<Context>, showCallback: AdShowCallback?) {
        // For H5 ads imageUrl holds the zip package address; without it, or without a live
        // context, nothing happens.
        if (context.get() == null || TextUtils.isEmpty(mAdData?.imageUrl)) return

        val imageUrl = mAdData?.imageUrl ?: ""
        // Example: a URL ending in pkg/banner.zip gives galvizaAd/banner.zip and the folder
        // galvizaAd/banner; the folder existing is all it takes to mark the package as ready.
        var zipFile = getZipFile(context.get(), imageUrl) // 图片 zip
        val unZipDir = getUnZipDir(zipFile) // 解压路径
        if (unZipDir.exists()) {
            // 包已经解压好
            handleZipFile(context, unZipDir, showCallback)
            return
        }
        // 没有 zip 包，下载 zip
        downloadZip(context, imageUrl, zipFile, showCallback)
    }

    /**
     * 下载 H5 zip 包
     */
    private fun downloadZip(
        context: WeakReference<Context>,
        imageUrl: String,
        zipFile: File,
        clickCallback: AdShowCallback?
    ) {
        // The call runs on OkHttp's async queue, wrapped for Firebase performance tracing. Its
        // callbacks arrive on a background thread, so failures are posted to the main thread.
        val request: Request = Request.Builder().url(imageUrl).get().build()

        FirebasePerfOkHttpClient.enqueue(
            AdRetrofitClient.get().okHttpClient.newCall(request),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e(TAG, "onFailure: download h5 zip failed---->")
                    AdSdkUtils.runInMainThread {
                        AdSdkUtils.onLoadAdFailed(context.get(), mInterstitialListener)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Copies the body to the zip file in 2048-byte chunks, unzips it, then posts
                    // handleZipFile to the main thread.
                    val buf = ByteArray(2048)
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    val unZipDir = getUnZipDir(zipFile)
                    try {
                        val responseBody = response.body
                        if (responseBody != null) {
                            inputStream = responseBody.byteStream()
                            if (zipFile.exists() && !zipFile.delete()) {
                                // 如果 zip 包已存在，删除完成后再创建。
                                // 防止覆盖时，文件如果更新前文件较大就会出现异常文件。
                                // 方案：1. 使用先删除存在的源文件后创建的方案。
                                // 2. 使用覆盖式创建空文件，再写入内容的方式。
                                zipFile.path
                                return
                            }
                            fos = FileOutputStream(zipFile)
                            var len = inputStream.read(buf)
                            while (len != -1) {
                                fos.write(buf, 0, len)
                                len = inputStream.read(buf)
                            }
                            fos.flush()
                            AdZipUtils.unzipFile(zipFile, unZipDir)
                            unZipDir.path
                            Handler(Looper.getMainLooper()).post(Runnable {
                                handleZipFile(
                                    context,
                                    unZipDir,
                                    clickCallback
                                )
                            })
                        } else {
                            // A missing body is only logged; no failure reaches the listener.
                            Log.e(TAG, "onResponse: responseBody is null---->")
                        }
                    } catch (e: Exception) {
                        // A partly extracted folder is removed because showH5Dialog treats any
                        // existing folder as a finished package.
                        if (unZipDir.exists()) {
                            Log.e(TAG, "onResponse: delete unZipDir" + unZipDir.path)
                            deleteDir(unZipDir)
                        }
                        Log.e(TAG, "onResponse: error = " + e.message)
                    } finally {
                        AdSdkUtils.closeIO(response.body)
                        AdSdkUtils.closeIO(inputStream)
                        AdSdkUtils.closeIO(fos)
                        // The zip is deleted in every outcome; only the extracted folder is kept
                        // for reuse.
                        if (zipFile.exists()) {
                            val b = zipFile.delete()
                            Log.e(TAG, "onResponse: delete zip file result = $b")
                        }
                    }
                }
            })
    }

    /**
     * 删除文件夹下所有内容
     */
    private fun deleteDir(dir: File): Boolean {
        // Deletes children depth-first and stops at the first child that cannot be deleted,
        // returning false with the folder left in place.
        if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

    /**
     * Public so the download callback can post it; it shows anything only while the context is a
     * live activity.
     */
    fun handleZipFile(
        context: WeakReference<Context>,
        unZipPath: File,
        clickCallback: AdShowCallback?
    ) {
        val ctx = context.get() ?: return
        if (AppUtils.isActivityAlive(ctx)) {
            val unZipDir = unZipPath.path
            val applyParam: String?
            if (TextUtils.isEmpty(mAdData?.jumpParams)) {
                applyParam = ""
            } else{
                applyParam = mAdData?.jumpParams
            }

            // Formats the native_url resource with the local folder path and the jump parameters
            // (empty when the ad has none) to give the address the dialog loads.
            val url = ctx.getString(
                R.string.native_url,
                unZipDir, applyParam
            )
            val dialog =
                InterstitialAdDialog(ctx,
                    mAdData, mAdType, url, mInterstitialListener,mDataInterfaces)
            dialog.switchDarkMode(bDarkMode)
            dialog.setUseRemoteWebView(isUseRemoteWebView)
            showDialog(dialog, clickCallback)
        }
    }

    /**
     * 显示 H5 广告，本地没有解压包时先下载
     */
    fun downloadZipShow(context: Context?, showCallback: AdShowCallback?) {
        // Skips fetching and uses whatever mAdData holds now, so an ad must already be set.
        showH5Dialog(WeakReference<Context>(context), showCallback)
    }

    private fun getZipFile(context: Context?, imageUrl: String): File {
        // A null directory, as when external storage is unavailable, gives a File made of the name
        // alone.
        val downloadDir = context?.getExternalFilesDir("galvizaAd")
        if (downloadDir != null) {
            if (!downloadDir.exists()) {
                val b = downloadDir.mkdir()
                Log.e(TAG, "getZipFile: download dir result = $b")
            }
        }
        return File(downloadDir, getFileName(imageUrl))
    }

    private fun getFileName(imageUrl: String): String {
        // Takes the last path segment after trailing empty segments are dropped, so a/b/c.zip/
        // gives c.zip. A URL with no non-empty segment indexes -1, which is caught here and yields
        // an empty name.
        try {
            // 获取文件名称
            return imageUrl.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[imageUrl.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
        } catch (e: Exception) {
            Log.e(TAG, "getFileName: ", e)
        }
        return ""
    }

    private fun getValidContext(context: WeakReference<Context>): Context? {
        val context1 = context.get()
        // A context that is no longer a live activity is treated as absent.
        return if (context1 != null && AppUtils.isActivityAlive(context1)) {
            context1
        } else null
    }

    /** 获取解压路径  */
    private fun getUnZipDir(srcFile: File): File {
        // Drops the last four characters, a four-character extension such as .zip: banner.zip
        // becomes banner in the same folder. Names shorter than four characters throw.
        val fileName = srcFile.name
        val parent = srcFile.parent
        return File(parent, fileName.substring(0, fileName.length - 4))
    }

    companion object {
        /**
         * The network step of fetchData's chain (its flatMap): the slot's ad data request, signed
         * as fetchData signs it. The flag that reaches this step is always true (a request is due).
         */
        @JvmStatic
        fun requestAdData(view: InterstitialAdView, needRequest: Boolean) = run {
            // The no-show list is whatever the instance's last cache query built.
            val req = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList)
            val signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
            AdApi.getInstance().service.getAdData(signatureHeader, req)
        }

        /**
         * The cache step of fetchData's chain (its first map): a cached ad that may be shown is
         * shown at once; the flag goes on, so only a false one reaches the request.
         */
        @JvmStatic
        fun mapAdAvailable(step: CachedAdStep, canShow: Any): Boolean {
            // Any argument that is not a Boolean fails this cast with a ClassCastException.
            val show = canShow as Boolean
            if (show) {
                step.view.showAd(step.weakContext, step.showCallback)
            }
            return show
        }

        private const val TAG = "InterstitialAdView"
    }
}
