/*
 * A FrameLayout that fetches one ad for a slot and shows it either as an image loaded with Glide
 * or as a page in a WebView, chosen by the ad_type attribute. Loading starts in run(). initData
 * posts run() once a slot id is known, and refreshData, setSlotId and the window turning visible
 * again after GONE call it too. run() takes either the coroutine path (fetchDataWithCoroutine,
 * then handleAdData) or the RxJava chain in fetchData, which hands saveAdEntity to its predicate.
 * Both paths exclude the ids from getNotShowAdList, store the fetched AdEntity in the ad database
 * with its show, click and close history kept, then set mAdData and call showAd on the main
 * thread. A static per-slot map in the companion lets a preloaded entity be shown without a
 * request when preload is on, and show, click and close events go to the IAdListener and to
 * AdSdkUtils.trackEvent.
 */
package com.galviza.adsdk.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.R
import com.galviza.adsdk.data.bean.req.AdReq
import com.galviza.adsdk.data.bean.resp.AdBean
import com.galviza.adsdk.data.bean.resp.AdCommonResult
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.data.network.function.SingleAdFunction
import com.galviza.adsdk.data.network.observer.AdCommonObserver
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.interfaces.IBatchAdView
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.AppUtils
import com.galviza.adsdk.utils.ConvertUtils
import com.galviza.adsdk.widgets.jsinterfaces.IJsClickListener
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap
import kotlin.jvm.JvmName
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Ad view.
 */
open class SingleAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), RequestListener<Drawable>, Runnable,
    IJsClickListener, IBatchAdView {

    /**
     * Both views are created lazily: the image by getImageView and the WebView by showWebViewAd.
     */
    private var mAdImg: ImageView? = null
    private var mWebView: WebView? = null

    /**
     * Starts as an empty AdEntity rather than null, so plain null checks pass before any ad loads;
     * code that needs a real ad also checks adId.
     */
    internal var mAdData: AdEntity? = AdEntity()

    /**
     * When true, the window going GONE and then VISIBLE again triggers refreshData in
     * onWindowVisibilityChanged.
     */
    private var bAutoRefresh: Boolean = true
    /**
     * Set when the window goes GONE and cleared when it returns to VISIBLE, so only a
     * GONE-to-VISIBLE sequence refreshes.
     */
    private var bWindowVisibilityChange = false
    /**
     * Set through markAdBatchPull; while true, run() skips its own request unless mRefresh is set.
     */
    private var bMarkAsBatch = false
    /**
     * Starts from the global setting and is changed per view by switchDarkMode; showNativeAd uses
     * it to choose imageUrlDark or a dimmed alpha.
     */
    private var bDarkMode = AdManager.get().isUseDarkMode

    /**
     * The JvmName annotations give Java the accessor names getAdListenerProperty and
     * setAdListenerProperty, so they don't clash on the JVM with the explicit getAdListener and
     * setAdListener methods below.
     */
    @get:JvmName("getAdListenerProperty") @set:JvmName("setAdListenerProperty") var adListener: IAdListener? = null

    /**
     * Raw screen coordinates of the last ACTION_UP seen by onTouchEvent, sent with click and close
     * events; both are 0 until such a touch arrives.
     */
    private var mLocationX = 0
    private var mLocationY = 0

    /**
     * Image options read from XML in init. A -1 in mDefaultSrc (the XML default) means no
     * placeholder in the fetch methods; a view built without attributes keeps 0. An mRounderCorner
     * of 0 leaves out the RoundedCorners transform.
     */
    private var scaleType = ImageView.ScaleType.FIT_CENTER
    private var adjustViewBounds = false
    private var mRounderCorner = 0
    private var mDefaultSrc = 0
    private var mPreload = false

    /**
     * useCoroutine makes run() pick fetchDataWithCoroutine over the Rx fetchData. viewJob and
     * viewScope are built by getCoroutineScope and dropped in onDetachedFromWindow.
     */
    private var useCoroutine = true
    private var viewJob: Job? = null
    private var viewScope: CoroutineScope? = null

    /**
     * Added on first need by showNativeAd, then only shown or hidden.
     */
    private var mCloseButton: View? = null

    /**
     * Stamped when an ad finishes showing, in onResourceReady or showWebViewAd, and sent as the
     * time of click and close events; 0 before any show.
     */
    private var mShowTime: Long = 0
    /**
     * Behavior id from the previous visibility change or show, passed with each autoBegin event so
     * that consecutive events are linked.
     */
    private var mLastBeginId = ""

    /**
     * Ad ids to exclude from the next request. getNotShowAdList refills this same list in place,
     * and ReqUtil.getCommonAdReq reads it.
     */
    internal val mNoShowList: MutableList<String> by lazy { ArrayList<String>() }

    /**
     * Written by fetchData: true for a refresh, otherwise the result of AdSdkUtils.checkAdExpired
     * for the slot.
     */
    internal var mExpired = false

    /**
     * Set by refreshData; nothing in this class sets it back to false.
     */
    internal var mRefresh = false
    /**
     * Extra request parameters from appendExtra, sent with every later request of this view.
     */
    internal val extras: MutableMap<String, Any> by lazy { HashMap<String, Any>() }

    /**
     * Comes from XML, the secondary constructor or setSlotId; while it is null or empty, no
     * request is made.
     */
    internal var mSlotId: String? = null

    /**
     * Read from XML with a default of true there; stays false for views built in code.
     */
    internal var bUseCache = false

    /**
     * according to mAdType
     *  0 : ImageView show ad
     *  1 : WebView show ad
     */
    private var mAdType = 0

    /**
     * Creates a view for the given slot.
     */
    constructor(context: Context, positionId: String?, adListener: IAdListener?) : this(context, null) {
        // The delegated constructor's init already ran initData with no slot id, which did
        // nothing; calling it again here starts loading now that the id is set.
        mSlotId = positionId
        this.adListener = adListener
        initData()
    }

    /**
     * Attributes are read before initData, so a slot_id given in the layout starts loading right
     * away.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SingleAdView
            )
            mSlotId = typedArray.getString(R.styleable.SingleAdView_slot_id)
            bUseCache =
                typedArray.getBoolean(R.styleable.SingleAdView_use_cache, true)
            mPreload =
                typedArray.getBoolean(R.styleable.SingleAdView_preload, false)
            useCoroutine =
                typedArray.getBoolean(R.styleable.SingleAdView_ad_use_coroutine, true)
            mAdType = typedArray.getInt(R.styleable.SingleAdView_ad_type, 0)

            // for ImageView
            mRounderCorner = typedArray.getDimensionPixelOffset(
                R.styleable.SingleAdView_ad_rounded_corners, 0
            )

            adjustViewBounds = typedArray.getBoolean(
                R.styleable.SingleAdView_android_adjustViewBounds,
                false
            )
            // The attribute's integer is used as an ordinal into ImageView.ScaleType.values().
            scaleType = ImageView.ScaleType.values()[typedArray.getInt(
                R.styleable.SingleAdView_android_scaleType, 3
            )]
            mDefaultSrc = typedArray.getResourceId(
                R.styleable.SingleAdView_ad_default_src, -1
            )

            typedArray.recycle()
        }
        initData()
    }

    /**
     * Notifies the listener, hides the view, records the close with AdManager and tracks a close
     * click carrying the last touch coordinates and mShowTime.
     */
    fun onCloseButtonClick(v: View) {
        AdSdkUtils.onAdClosed(context, adListener)
        this.visibility = View.GONE

        AdManager.saveAdCloseStatus(mAdData)
        AdSdkUtils.trackEvent(
            mAdData?.adId,
            mShowTime,
            mAdData?.adSlotId,
            "click",
            "close",
            mLocationX.toString(),
            mLocationY.toString(),
            AdSdkUtils.getBehaviorId(),
            ""
        )
    }

    /**
     * True only when preload is on, a slot id is set and the companion map holds an entity for
     * that slot; in that case the network request is skipped.
     */
    private fun canUsePreloadDrawable(): Boolean {
        return mPreload && !TextUtils.isEmpty(mSlotId) && getPreloadData(mSlotId) != null
    }

    /**
     * Rx path of run(): it shows the placeholder, returns on an empty slot or when a preloaded
     * entity can be shown, and otherwise builds the chain below.
     */
    private fun fetchData() {
        if (mAdType == 0) {
            if (mDefaultSrc != -1) {
                getImageView()?.setImageResource(mDefaultSrc)
            }
        }
        if (TextUtils.isEmpty(mSlotId)) {
            return
        }
        if (canUsePreloadDrawable()) {
            loadPreloadDrawable()
            return
        }
        // A refresh always counts as expired; otherwise the slot's stored ad decides.
        mExpired = if (mRefresh) {
            true
        } else {
            AdSdkUtils.checkAdExpired(mSlotId)
        }
        if (visibility == VISIBLE) {
            this.visibility = VISIBLE
        }
        // Emits true when the ad has to be requested from the network
        Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            emitPreloadState(emitter)
        }
            .subscribeOn(Schedulers.computation())
            .filter { it }
            .map {
                // Refills mNoShowList on a computation thread before the request reads it.
                getNotShowAdList()
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { it && AppUtils.isActivityAlive(context) }
            .filter { it }
            .observeOn(Schedulers.computation())
            .flatMap {
                // Runs on a computation thread, and only after the main-thread check found the
                // activity alive, so a destroyed activity ends the chain before any request is
                // sent.
                val commonAdReq: AdReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList, extras)
                // The header signs the query-string form of the AdReq, so it must be built from
                // the same request object that is sent.
                val signatureHeader =
                    AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(commonAdReq))
                AdApi.getInstance().service.getAdData(signatureHeader, commonAdReq)
            }
            .map(SingleAdFunction(mSlotId) {
                // SingleAdFunction's failure callback runs off the main thread, so hiding the view
                // is posted to the main looper.
                Handler(Looper.getMainLooper()).post { postLoadFailResult() }
            })
            .filter(SingleAdPredicate { success, newEntity ->
                saveAdEntity(success, newEntity)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                AdCommonObserver<AdEntity>(context, adListener) {
                // Runs on the main thread after the predicate passes; it replaces mAdData and
                // shows the ad through showAd.
                override fun onSuccess(adEntity: AdEntity) {
                    mAdData = adEntity
                    showAd()
                }
            })
    }

    /**
     * Emits whether the ad has to be requested from the network (false while a preloaded ad of the
     * slot is there to show), then completes.
     */
    fun emitPreloadState(emitter: ObservableEmitter<Boolean>) {
        // fetchData only gets here after canUsePreloadDrawable returned false, so true is emitted
        // unless preload data for the slot was added in the meantime.
        if (mPreload && getPreloadData(mSlotId) != null) {
            emitter.onNext(false)
        } else {
            emitter.onNext(true)
        }
        emitter.onComplete()
    }

    /** Reports a failed load on the main thread. */
    fun postLoadFailOnMain() {
        // A new Handler on the main looper lets IO and computation threads call this.
        Handler(Looper.getMainLooper()).post { postLoadFailResult() }
    }

    /**
     * Keeps a fetched ad in the database: a failed fetch is reported first; a new ad is inserted,
     * and a known one keeps its show and click history.
     */
    fun saveAdEntity(success: Boolean, newEntity: AdEntity) {
        // A failed fetch is still written below; the only extra step for it is the fail callback.
        if (!success) {
            postLoadFailOnMain()
        }
        val adDao = AdDatabase.getInstance(context).adDao()
        val queryEntity = adDao.queryByAdId(newEntity.adId)
        // Example: an ad seen for the first time gets createTime = updateTime = now. When seen
        // again, it keeps its stored createTime, show and click dates, show count and close count,
        // while updateTime moves to now.
        if (queryEntity == null) {
            val curTime = System.currentTimeMillis()
            newEntity.updateTime = curTime
            newEntity.createTime = curTime
            newEntity.curEnable = 1
            adDao.insert(newEntity)
        } else {
            if (queryEntity.adId == newEntity.adId) {
                newEntity.showDate = queryEntity.showDate
                newEntity.hasShowTimes = queryEntity.hasShowTimes
                newEntity.clickDate = queryEntity.clickDate
                newEntity.createTime = queryEntity.createTime
                newEntity.closeCount = queryEntity.closeCount
            }
            newEntity.updateTime = System.currentTimeMillis()
            newEntity.curEnable = 1
            adDao.update(newEntity)
        }
    }

    /**
     * Same early steps as fetchData. The request then runs on Dispatchers.IO, where blockingFirst
     * waits on that thread for the Observable's first response.
     */
    private fun fetchDataWithCoroutine() {
        if (mAdType == 0) {
            if (mDefaultSrc != -1) {
                getImageView()?.setImageResource(mDefaultSrc)
            }
        }
        if (TextUtils.isEmpty(mSlotId)) {
            return
        }
        if (canUsePreloadDrawable()) {
            loadPreloadDrawable()
            return
        }
        val scope = getCoroutineScope()
        // If no scope can be made, no request is sent and no failure is reported.
        if (scope != null) {
            scope.launch(Dispatchers.IO) {
                getNotShowAdList()
                val commonAdReq: AdReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList, extras)
                val signatureHeader =
                    AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(commonAdReq))
                // A network error posts the failure and passes null on, which handleAdData
                // ignores, so the failure is reported only once.
                val response = try {
                    AdApi.getInstance().service.getAdData(signatureHeader, commonAdReq).blockingFirst()
                } catch (e: Exception) {
                    postLoadFailOnMain()
                    null
                }
                handleAdData(response)
            }
        }
    }

    /**
     * Builds an 8dp-padded close image at the top-end corner. It is added after the ad image, so
     * it draws above it.
     */
    private fun getCloseButton(): View {
        val iv = ImageView(context)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        val padding = ConvertUtils.dp2px(8f)
        iv.setPadding(padding, padding, padding, padding)
        iv.setImageResource(R.drawable.lib_ad_btn_close)
        val lp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.TOP or Gravity.END
        iv.setOnClickListener { v ->
            onCloseButtonClick(v)
        }
        addView(iv, lp)
        return iv
    }

    /**
     * Reuses viewJob while it is active. Otherwise it makes a SupervisorJob whose parent is the
     * hosting ComponentActivity's lifecycleScope job, so destroying the activity cancels it; with
     * any other context the job has no parent. The SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private fun getCoroutineScope(): CoroutineScope? {
        return try {
            if (viewJob == null || viewJob?.isActive != true) {
                viewJob =
                    SupervisorJob(((context as? ComponentActivity)?.lifecycleScope?.coroutineContext?.get(
                        Job
                    ))
                    )
            }
            // The scope is created once and keeps the job it was built with, until
            // onDetachedFromWindow clears both.
            if (viewScope == null) {
                viewScope = CoroutineScope(Dispatchers.Main + (viewJob ?: Job()))
            }
            viewScope
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Creates the image once, full width with wrap-content height, which onMeasure may change to
     * MATCH_PARENT. The debug content description uses the slot id mAdData holds at creation time.
     */
    private fun getImageView(): ImageView? {
        if (mAdImg == null) {
            mAdImg = ImageView(context)
            val img = mAdImg!!

            if (AdManager.isDebug()) {
                img.contentDescription = "SingleAd-" + mAdData?.adSlotId.orEmpty()
            }

            img.scaleType = scaleType
            img.adjustViewBounds = adjustViewBounds
            img.setOnClickListener { v ->
                onAdImageClick(v)
            }
            addView(img, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ))
        }
        return mAdImg
    }

    /**
     * Opens the ad through AdSdkUtils.onClickAd, records the click and tracks an open click with
     * the touch coordinates.
     */
    fun onAdImageClick(v: View) {
        AdSdkUtils.onClickAd(context, adListener, mAdData)
        AdManager.saveAdClickStatus(mAdData)
        AdSdkUtils.trackEvent(
            mAdData?.adId,
            mShowTime,
            mAdData?.adSlotId,
            "click",
            "open",
            mLocationX.toString(),
            mLocationY.toString(),
            AdSdkUtils.getBehaviorId(),
            ""
        )
    }

    /**
     * Called on Dispatchers.IO from fetchDataWithCoroutine and refreshAd. Database work stays on
     * that thread, and only view changes switch to Main. A null result or null data returns
     * without any callback.
     */
    suspend fun handleAdData(result: AdCommonResult<AdBean>?) {
        if (result != null) {
            val data = result.data
            if (data != null) {
                var adEntity = SingleAdFunction(mSlotId).apply(result)
                // An ad that AdManager refuses to show hides the view at once, but it is still
                // stored below so its history stays current.
                val canShow = AdManager.checkShowAd(adEntity)
                if (!canShow) {
                    withContext(Dispatchers.Main) {
                        visibility = View.GONE
                    }
                }
                var showFlag = false
                // An entity with no adId skips storage and display, and showFlag stays false, so
                // the failure path runs.
                adEntity?.takeIf { !TextUtils.isEmpty(it.adId) }?.let {
                    val adDao = AdDatabase.getInstance(context).adDao()
                    val queryEntity = adDao.queryByAdId(it.adId)
                    if (queryEntity != null) {
                        it.showDate = queryEntity.showDate
                        it.hasShowTimes = queryEntity.hasShowTimes
                        it.clickDate = queryEntity.clickDate
                        it.createTime = queryEntity.createTime
                        it.closeCount = queryEntity.closeCount
                        adDao.update(it)
                    } else {
                        val curTime = System.currentTimeMillis()
                        it.updateTime = curTime
                        it.createTime = curTime
                        it.curEnable = 1
                        adDao.insert(it)
                    }
                    // Returning here skips both showAd and postLoadFailResult; the view was
                    // already hidden above.
                    if (!canShow) return
                    mAdData = it
                    withContext(Dispatchers.Main) {
                        showAd()
                    }
                    showFlag = true
                }
                if (!showFlag) {
                    withContext(Dispatchers.Main) {
                        postLoadFailResult()
                    }
                }
            }
        }
    }

    /**
     * Shows a preloaded entity at once when possible. Otherwise, with a slot id set, it posts this
     * Runnable, and View.post holds it until the view is attached, then runs it on the main
     * thread.
     */
    private fun initData() {
        if (canUsePreloadDrawable()) {
            loadPreloadDrawable()
        }
        if (!TextUtils.isEmpty(mSlotId) && !canUsePreloadDrawable()) {
            post(this)
        }
    }

    /**
     * Takes the slot's preloaded entity into mAdData and draws it as an image whatever mAdType is;
     * the entity also stays in the companion map.
     */
    private fun loadPreloadDrawable() {
        mAdData = getPreloadData(mSlotId)
        showNativeAd(mAdData)
    }

    /**
     * Changes visibility, so it has to run on the main thread; callers on other threads post
     * through a Handler or switch to Dispatchers.Main.
     */
    fun postLoadFailResult() {
        this.visibility = View.GONE
        AdSdkUtils.onLoadAdFailed(context, adListener)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.addJavascriptInterface(
            JsInterfaces(this),
            "interstitialAd"
        )
        mWebView?.webViewClient = object : WebViewClient() {}
    }

    /**
     * Does nothing once the hosting activity is gone. An mAdType of 0 draws mAdData as an image;
     * any other value loads it in the WebView.
     */
    fun showAd() {
        if (!AppUtils.isActivityAlive(context)) {
            return
        }
        if (mAdType == 0) {
            showNativeAd(mAdData)
        } else {
            showWebViewAd()
        }
    }

    private fun showNativeAd(adEntity: AdEntity?) {
        if (adEntity == null) {
            return
        }
        this.visibility = View.VISIBLE
        // RGB_565 uses half the memory per pixel of ARGB_8888 and has no alpha channel.
        val options = if (mRounderCorner > 0) {
            RequestOptions()
                .transform(RoundedCorners(mRounderCorner))
                .format(DecodeFormat.PREFER_RGB_565)
        } else {
            RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        }

        // Only a value of 1 shows the button. getImageView runs first so that the image sits under
        // the button.
        if (adEntity.showCloseButton == 1) {
            if (mCloseButton == null) {
                getImageView()
                mCloseButton = getCloseButton()
            }
            mCloseButton?.visibility = VISIBLE
        } else {
            mCloseButton?.visibility = GONE
        }

        var imageUrl = adEntity.imageUrl
        if (bDarkMode && !TextUtils.isEmpty(adEntity.imageUrlDark)) {
            imageUrl = adEntity.imageUrlDark
        }
        val img = getImageView() ?: return

        // Example: a view laid out at 320 by 0 px loads the image at width 320 with its original
        // height. Before layout both sizes are 0, and the image loads at its original size.
        val options1 = if (width > 0 && height > 0) {
            options.override(width, height)
        } else if (width > 0) {
            options.override(width, Target.SIZE_ORIGINAL)
        } else if (height > 0) {
            options.override(Target.SIZE_ORIGINAL, height)
        } else {
            options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        // Dimming applies only when there is no dark image and the view reports dark mode. alpha
        // is read on a 0 to 255 scale, so 128 gives about 0.5.
        val inDarkMode = bDarkMode && TextUtils.isEmpty(adEntity.imageUrlDark)
                && AdSdkUtils.isInDarkMode(img)
        if (AdManager.isDebug()) {
            img.setTag(R.id.ad_image_url, imageUrl)
        }
        if (inDarkMode) {
            img.alpha = adEntity.alpha * 1f / 255
        } else {
            img.alpha = 1f
        }
        // DiskCacheStrategy.NONE downloads the image again on each show. listener(this) routes
        // results to onResourceReady and onLoadFailed.
        Glide.with(img)
            .load(imageUrl)
            .apply(options1)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(this)
            .into(img)
    }

    private fun showWebViewAd() {
        if (mWebView == null) {
            mWebView = WebView(AdManager.get().app)
            setupWebView()
            val layoutParams = layoutParams
            // Example: imageDimention "300*250" sets width 300 and height 250 as raw pixels.
            // "300*" splits to a single part and leaves both sizes as they were. A value with no
            // "*" gives 240 by 120 dp.
            mAdData?.imageDimention.also {
                if (!TextUtils.isEmpty(it) && it != null && it.contains("*")) {
                    val arrs = it.split("[*]".toRegex()).dropLastWhile { part -> part.isEmpty() }
                        .toTypedArray()
                    if (arrs.size >= 2) {
                        layoutParams.width = arrs[0].toInt()
                        layoutParams.height = arrs[1].toInt()
                    }
                } else {
                    layoutParams.width = ConvertUtils.dp2px(240f)
                    layoutParams.height = ConvertUtils.dp2px(120f)
                }
            }

            this.layoutParams = layoutParams
            addView(mWebView)
        }
        // Success is reported right after loadUrl, without waiting for the page to finish.
        mAdData?.imageUrl?.let { mWebView?.loadUrl(it) }
        AdSdkUtils.onLoadAdSuccess(context, adListener)
        mShowTime = System.currentTimeMillis()
        AdManager.saveAdShowStatusBackground(mAdData, true)
        val curBeginId = AdSdkUtils.getBehaviorId()
        AdSdkUtils.trackEvent(
            mAdData?.adId,
            System.currentTimeMillis(),
            mAdData?.adSlotId,
            "autoBegin",
            "",
            "",
            "",
            curBeginId,
            mLastBeginId
        )
    }

    /**
     * A later value for the same key replaces the earlier one; it takes effect on the next
     * request, not one already sent.
     */
    fun appendExtra(key: String, value: Any) {
        extras[key] = value
    }

    fun appendExtra(extra: Map<String, Any>) {
        extras.putAll(extra)
    }

    /**
     * Gets ad listener.
     */
    fun getAdListener(): IAdListener? {
        return adListener
    }

    override fun getAdSlotId(): String? {
        return mSlotId
    }

    /**
     * Reads at most 10 stored ads for the slot and the current country code and keeps the ids that
     * AdManager.checkShowAd rejects. The shared list is cleared first, so repeated calls don't
     * pile up duplicates, and the same instance is returned. Both fetch paths call it off the main
     * thread because it queries the database.
     */
    override fun getNotShowAdList(): MutableList<String> {
        val dao = ScreenHelpers.adDao()
        val adList = dao.queryBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)
        mNoShowList.clear()
        adList.filter {
            !AdManager.checkShowAd(it)
        }.forEach {
            it?.let { noNullIt ->
                if (!TextUtils.isEmpty(noNullIt.adId)) {
                    mNoShowList.add(noNullIt.adId)
                }
            }
        }
        return mNoShowList
    }

    /**
     * Gets slot id.
     */
    fun getSlotId(): String? {
        return mSlotId
    }

    override fun getViewContext(): Context? {
        return context
    }

    /**
     * param is a JSON object from the page. A missing jumpType or jumpPath counts as a close
     * click, which is only tracked: the view is not hidden and onAdClosed is not called.
     */
    override fun jsOnClickCallback(param: String) {
        try {
            val json = JSONObject(param)
            val jumpType = json.optString("jumpType")
            val jumpPath = json.optString("jumpPath")
            val jumpParams = json.optString("jumpParams")
            if (TextUtils.isEmpty(jumpType) || TextUtils.isEmpty(jumpPath)) {
                AdSdkUtils.trackEvent(
                    mAdData?.adId,
                    mShowTime,
                    mAdData?.adSlotId,
                    "click",
                    "close",
                    mLocationX.toString(),
                    mLocationY.toString(),
                    AdSdkUtils.getBehaviorId(),
                    ""
                )
            } else {
                // The page's target overwrites mAdData's jump fields before onClickAd opens it.
                // jumpParams keeps its old value when the page sends none.
                mAdData?.jumpType = jumpType
                mAdData?.relativeUrl = jumpPath
                if (!TextUtils.isEmpty(jumpParams)) {
                    mAdData?.jumpParams = jumpParams
                }
                AdSdkUtils.onClickAd(context, adListener, mAdData)
                AdManager.saveAdClickStatus(mAdData)
                AdSdkUtils.trackEvent(
                    mAdData?.adId,
                    mShowTime,
                    mAdData?.adSlotId,
                    "click",
                    "open",
                    mLocationX.toString(),
                    mLocationY.toString(),
                    AdSdkUtils.getBehaviorId(),
                    ""
                )
            }
        } catch (e: Exception) {
            // Malformed JSON is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Has to be set before the run() posted by initData executes if that request is to be skipped.
     */
    override fun markAdBatchPull(mark: Boolean) {
        bMarkAsBatch = mark
    }

    /**
     * Cancelling stops in-flight coroutine requests, and nulling both fields makes the next
     * getCoroutineScope after reattaching build a fresh job and scope.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope?.cancel()
        viewJob?.cancel()
        viewScope = null
        viewJob = null
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Only notifies the listener and leaves the view visible, unlike postLoadFailResult.
        // Returning false lets Glide go on with its own error handling.
        AdSdkUtils.onLoadAdFailed(context, adListener)
        return false
    }

    /**
     * With an exact height, the image is made to fill it so that scaleType applies to the whole
     * area. Setting layoutParams here requests another layout pass, and nothing switches the image
     * back to WRAP_CONTENT.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mAdImg?.let {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (mAdType == 0 && heightMode == MeasureSpec.EXACTLY) {
                val adImgLayoutParams = it.layoutParams as LayoutParams
                adImgLayoutParams.height = LayoutParams.MATCH_PARENT
                mAdImg?.layoutParams = adImgLayoutParams
            }
        }
    }

    /**
     * Only records raw screen coordinates on ACTION_UP; returning super keeps normal click
     * handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            mLocationX = event.rawX.toInt()
            mLocationY = event.rawY.toInt()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called when this view or one of its ancestors changes visibility. Each change to VISIBLE
     * with a loaded ad tracks an autoBegin linked to mLastBeginId. The id moves on with every
     * change, so a hide followed by a show links the show to the id taken at the hide.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (mAdData != null && !TextUtils.isEmpty(mAdData?.adId)) {
            val curBeginId = AdSdkUtils.getBehaviorId()
            if (visibility == VISIBLE) {
                AdSdkUtils.trackEvent(
                    mAdData?.adId,
                    System.currentTimeMillis(),
                    mAdData?.adSlotId,
                    "autoBegin",
                    "",
                    "",
                    "",
                    curBeginId,
                    mLastBeginId
                )
            }
            mLastBeginId = curBeginId
        }
    }

    /**
     * INVISIBLE neither sets nor clears the flag; only GONE followed by VISIBLE triggers a single
     * refreshData.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (bAutoRefresh) {
            if (visibility == GONE) {
                bWindowVisibilityChange = true
            } else if (visibility == VISIBLE && bWindowVisibilityChange) {
                bWindowVisibilityChange = false
                refreshData()
            }
        }
    }

    /**
     * An AdBean fetched elsewhere is wrapped in a successful AdCommonResult, so handleAdData
     * treats it like a network response. A null bean reports failure on Main. Both cases do
     * nothing when no coroutine scope can be made.
     */
    override fun refreshAd(adBean: AdBean?) {
        if (adBean == null) {
            getCoroutineScope()?.launch(Dispatchers.Main) {
                postLoadFailResult()
            }
        } else {
            val result = AdCommonResult<AdBean>().apply {
                respCode = "00000000"
                respMsg = "success"
                data = adBean
            }
            getCoroutineScope()?.launch(Dispatchers.IO) {
                handleAdData(result)
            }
        }
    }

    /**
     * Refresh data.
     */
    fun refreshData() {
        // mRefresh lets run() pass the batch mark and makes fetchData treat the ad as expired.
        mRefresh = true
        run()
    }

    /**
     * @see Runnable.run
     */
    override fun run() {
        if (bMarkAsBatch && !mRefresh) {
            return
        }
        if (useCoroutine) {
            fetchDataWithCoroutine()
        } else {
            fetchData()
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // A show counts only once Glide has the image: this notifies success, stamps mShowTime,
        // saves the show status and tracks autoBegin. Returning false lets Glide place the
        // drawable into the ImageView.
        AdSdkUtils.onLoadAdSuccess(context, adListener)
        mShowTime = System.currentTimeMillis()

        AdManager.saveAdShowStatusBackground(mAdData, true)
        val curBeginId = AdSdkUtils.getBehaviorId()
        AdSdkUtils.trackEvent(
            mAdData?.adId,
            System.currentTimeMillis(),
            mAdData?.adSlotId,
            "autoBegin",
            "",
            "",
            "",
            curBeginId,
            mLastBeginId
        )
        return false
    }

    /**
     * Sets ad listener.
     */
    fun setAdListener(listener: IAdListener?) {
        adListener = listener
    }

    @JvmName("setAdListenerInternal")
    fun setAdListenerInternal(listener: IAdListener) {
        // Same as setAdListener, but the parameter is non-null.
        adListener = listener
    }

    /**
     * Sets need auto refresh.
     */
    fun setAutoRefresh(needAuto: Boolean) {
        bAutoRefresh = needAuto
    }

    /**
     * Sets slot id.
     */
    fun setSlotId(slotId: String?) {
        setSlotId(slotId, true)
    }

    /**
     * Sets slot id.
     */
    fun setSlotId(slotId: String?, needLoad: Boolean) {
        // With needLoad false the id is only stored. With true, run() starts at once on the
        // calling thread instead of being posted.
        mSlotId = slotId
        if (needLoad) {
            run()
        }
    }

    fun setUseCoroutine(useCoroutine: Boolean) {
        // Takes effect on the next run().
        this.useCoroutine = useCoroutine
    }

    /**
     * Switch dark mode.
     */
    fun switchDarkMode(dark: Boolean) {
        // Redrawing reloads the image through Glide; when the load succeeds, onResourceReady fires
        // again and another show is recorded.
        bDarkMode = dark
        if (AppUtils.isActivityAlive(context) && this.mAdType == 0) {
            showNativeAd(mAdData)
        }
    }

    companion object {
        /**
         * The network step of fetchData's chain (its flatMap): the slot's ad data request, signed
         * as fetchData signs it. The flag that reaches this step is always true (a request is due).
         */
        @JvmStatic
        fun requestAdData(view: SingleAdView, needRequest: Boolean) = run {
            val req = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList, view.extras)
            val signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
            AdApi.getInstance().service.getAdData(signatureHeader, req)
        }


        /**
         * Process-wide map from slot id to preloaded entity, shared by every SingleAdView and
         * created on the first addPreloadData call. HashMap allows a null slot id as a key.
         */
        private var mPreAdEntity: MutableMap<String?, AdEntity?>? = null

        @JvmStatic
        fun addPreloadData(slotId: String?, adEntity: AdEntity?) {
            // A later call for the same slot replaces its entity. A stored null entity makes
            // getPreloadData return null, the same as having no entry.
            if (mPreAdEntity == null) {
                mPreAdEntity = HashMap()
            }
            mPreAdEntity?.put(slotId, adEntity)
        }

        @JvmStatic
        fun clearPreloadData() {
            mPreAdEntity?.clear()
        }

        @JvmStatic
        fun getPreloadData(slotId: String?): AdEntity? {
            // Returns null before any addPreloadData call, and for slots never added or already
            // removed.
            return mPreAdEntity?.get(slotId)
        }

        @JvmStatic
        fun removePreloadData(slotId: String?) {
            mPreAdEntity?.remove(slotId)
        }
    }
}
