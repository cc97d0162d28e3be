/*
 * Shows a looping carousel of ads for one slot, taking them from a local database cache first and
 * from the ad service only when the cache yields nothing. Construction reads the XML attributes
 * and then posts the view itself as a Runnable, so run() builds the adapter once and starts a load
 * on a coroutine scope tied to the host activity. The load follows either an RxJava chain
 * (fetchData) or a suspend path (fetchDataWithCoroutine), chosen by useCoroutine. Both end in
 * showData, which sizes the view, stores the ads in mAdData and hands them to the pager, or in
 * postLoadFailResult, which hides the view. Page selections, clicks and touch positions feed event
 * tracking, and detaching cancels the pending load and reports batched events.
 */
package com.galviza.adsdk.widgets.banner

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.R
import com.galviza.adsdk.data.bean.resp.AdCommonResult
import com.galviza.adsdk.data.event.AdEvent
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.Predicate.MultipleAdPredicate
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.data.network.function.BannerAdFunction
import com.galviza.adsdk.data.network.function.MultipleAdFunction
import com.galviza.adsdk.data.network.observer.AdCommonObserver
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.AppUtils
import com.galviza.adsdk.utils.ConvertUtils
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager
import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own Runnable, which is the deferred start posted from init and reused by
 * refreshData and setSlotId, and as the pager's click listener.
 */
class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BannerViewPager<AdEntity>(context, attrs, defStyleAttr),
    Runnable,
    BannerViewPager.OnPageClickListener {

    /**
     * When the context is a ComponentActivity, this is a child of that activity's lifecycle job.
     * It is cancelled and cleared on detach, and getCoroutineScope recreates it when it is missing
     * or inactive.
     */
    private var viewJob: Job? = null
    private var viewScope: CoroutineScope? = null

    /**
     * Set by doOnSubscribe on the thread that subscribes in fetchData, and disposed on detach so a
     * response arriving later no longer reaches this view.
     */
    @Volatile
    private var mFetchDisposable: Disposable? = null

    companion object {
        /**
         * The network step of fetchData's chain (its flatMap): the slot's ad data request, signed
         * as fetchData signs it. The flag that reaches this step is always true (a request is due).
         */
        @JvmStatic
        fun createAdRequestSource(view: BannerAdView, needRequest: Boolean) = run {
            // Builds the request from the view's slot id, no-show list and extras, then signs its
            // query-string form into the header sent with it.
            val req = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList, view.extras)
            val signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
            AdApi.getInstance().service.getAdData(signatureHeader, req)
        }

        /**
         * The cache step of fetchData's chain: cached ads are shown and stop the chain (false);
         * an empty cache goes on to the request (true).
         */
        @JvmStatic
        fun convertToBoolean(filter: BannerAdFilter, list: Any): Boolean {
            // Throws ClassCastException when the argument is not a List; elements that are not
            // AdEntity are dropped before showData.
            val ads = list as List<*>
            return if (ads.isNotEmpty()) {
                filter.view.showData(ads.filterIsInstance<AdEntity>())
                false
            } else {
                true
            }
        }

        private const val TAG = "BannerAdView"

        const val BANNER_NORMAL_TYPE = 0

        const val BANNER_SQUARE_TYPE = 1

        @JvmStatic
        fun subscribeAdsSource(
            view: BannerAdView,
            emitter: ObservableEmitter<List<AdEntity>>
        ) {
            // Each load starts with an empty no-show list, which is later sent with the ad
            // request.
            view.mNoShowList.clear()
            // The cache is read only while the slot is not marked expired and the cache attribute
            // is on; for example, three cached rows of which one fails checkShowAd emit two ads.
            if (!view.mExpired && view.mUserCache) {
                val list = AdDatabase.getInstance(AdManager.get().app).adDao()
                    .queryBySlotIdWithOrder(view.mSlotId, AdManager.get().getCountryCode())
                // An empty query marks the slot expired, so later loads of this view skip the
                // cache. It also clears the shown list and disables the slot's stored rows before
                // emitting an empty list, which sends fetchData to the network. A non-empty query
                // whose rows all fail checkShowAd also emits an empty list, but without these
                // steps.
                if (list.isEmpty()) {
                    view.mExpired = true
                    view.clearShownData()
                    AdDatabase.getInstance(AdManager.get().app).adDao()
                        .disableAllData(view.mSlotId)
                    emitter.onNext(ArrayList())
                } else {
                    emitter.onNext(list.filter {
                        AdManager.checkShowAd(it)
                    })
                }
            } else {
                view.clearShownData()
                AdDatabase.getInstance(AdManager.get().app).adDao()
                    .disableAllData(view.mSlotId)
                emitter.onNext(ArrayList())
            }
            // Every path emits exactly one list before completing.
            emitter.onComplete()
        }
    }

    /**
     * Ads currently handed to the pager, indexed by page position; the shown paths change it on
     * the main thread.
     */
    private val mAdData: MutableList<AdEntity> by lazy { ArrayList<AdEntity>() }

    /**
     * Fixed at AT_MOST, so the height check in showData passes whenever the first ad carries an
     * image dimension.
     */
    private val mHeightMode = View.MeasureSpec.AT_MOST

    /**
     * True from the start of a user drag until the next idle state; onPageSelected uses it to tell
     * a manual page switch from an automatic one.
     */
    private var mManualDrag = false

    /**
     * Raw screen coordinates of the last ACTION_UP, sent as the location of tracked events.
     */
    private var mLocationX = 0

    private var mLocationY = 0

    private var mBannerAdAdapter: BannerAdAdapter? = null

    /**
     * Pending automatic page-switch events keyed by event key, batched by addAdEvent and reported
     * on detach.
     */
    private var mEvents: HashMap<String, AdEvent>? = null

    private val mNoShowList = mutableListOf<String>()

    /**
     * Holds the last value passed to MultipleAdFunction's callback. The later filter posts a
     * failure only while it is true, so a failure already posted by that callback is not posted
     * again.
     */
    private var mResult = true

    /**
     * Session id of the previous page selection, sent with the next one so consecutive page views
     * can be linked.
     */
    private var mLastBeginId: String? = null

    private var mLastEndId: String? = null

    private var mShowTime: Long = 0

    var adListener: IAdListener? = null

    internal var mExpired = false

    internal var mRefresh = false

    /**
     * Picks the suspend load path instead of the Rx one. It defaults to the debug flag, and the
     * ad_use_coroutine attribute or setUseCoroutine override it.
     */
    internal var useCoroutine = AdManager.isDebug()
    private val extras: MutableMap<String, Any> by lazy { HashMap<String, Any>() }

    internal var mSlotId: String? = null

    /**
     * Setting the property loads at once through setSlotId(slotId, true).
     */
    var slotId: String?
        get() = mSlotId
        set(slotId) {
            setSlotId(slotId, true)
        }

    private var mUserCache = false

    private var mRounderCorner = 0

    private var mImgWidth = 0F

    private var mDefaultSrc = 0

    private var mDefaultDimen: String? = null

    /**
     * BANNER_NORMAL_TYPE = 0
     * BANNER_SQUARE_TYPE = 1
     */
    private var mBannerType = BANNER_NORMAL_TYPE

    private var mSelectedIndicatorColor = 0
    private var mUnSelectedIndicatorColor = 0

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView)
            mSlotId = typedArray.getString(R.styleable.BannerAdView_slot_id)
            // Cache use is on when the attribute is absent.
            mUserCache = typedArray.getBoolean(R.styleable.BannerAdView_use_cache,
                true)
            mRounderCorner = typedArray.getDimensionPixelOffset(
                R.styleable.BannerAdView_ad_rounded_corners, 0)
            // A value of -1 means no placeholder, and both initData and the adapter check for it.
            mDefaultSrc = typedArray.getResourceId(
                R.styleable.BannerAdView_ad_default_src, -1)
            mDefaultDimen = typedArray.getString(R.styleable.BannerAdView_ad_default_dimen)
            // Falls back to the debug-based default already held in the field.
            useCoroutine = typedArray.getBoolean(R.styleable.BannerAdView_ad_use_coroutine, useCoroutine)
            mBannerType = typedArray.getInt(R.styleable.BannerAdView_ad_banner_type,
                BANNER_NORMAL_TYPE)
            mSelectedIndicatorColor = typedArray.getColor(
                R.styleable.BannerAdView_ad_banner_selected_indicator_color,
                ContextCompat.getColor(context, R.color.banner_selected_indicator_color))
            mUnSelectedIndicatorColor = typedArray.getColor(
                R.styleable.BannerAdView_ad_banner_unselected_indicator_color,
                ContextCompat.getColor(context, R.color.banner_unselected_indicator_color))
            typedArray.recycle()
        }
        // Runs after the attribute reads, so the banner type and default image are known here.
        initData()
    }

    fun setUseCoroutine(useCoroutine: Boolean) {
        this.useCoroutine = useCoroutine
    }

    private fun initData() {
        // Square banners get a 6dp page margin and 2 for mNextCount; normal banners get 1.
        mNextCount = if (mBannerType == BANNER_NORMAL_TYPE) {
            1
        } else {
            setPageMargin(ConvertUtils.dp2px(6f))
            2
        }
        if (mDefaultSrc != -1) {
            setPlaceHolderImage(mDefaultSrc)
        }
        // Deferred with post, so run() starts on the main thread after construction, once the slot
        // id from XML is set.
        post(this)
    }

    /**
     * Scope bound to the hosting activity's lifecycle job when available.
     */
    private fun getCoroutineScope(): CoroutineScope? {
        var scope: CoroutineScope? = null
        try {
            val job = viewJob
            // A missing or finished job is replaced by a new child of the activity's lifecycle
            // job, so destroying the activity also cancels loads; outside a ComponentActivity the
            // new job has no parent.
            if (job == null || !job.isActive) {
                val activity = context as? ComponentActivity
                val parentJob = activity?.lifecycleScope?.coroutineContext?.get(Job)
                viewJob = Job(parentJob)
            }
            // The scope is built once and keeps the job it was built with until
            // onDetachedFromWindow nulls both.
            if (viewScope == null) {
                viewScope = CoroutineScope(Dispatchers.Main + (viewJob ?: Job()))
            }
            scope = viewScope
        } catch (e: Exception) {

        }
        // Null only if building the scope threw, in which case run() starts no load.
        return scope
    }

    private fun initAdapter() {
        // Built only once; later runs reuse this adapter and its page callback.
        if (mBannerAdAdapter == null) {
            mBannerAdAdapter = BannerAdAdapter(mRounderCorner, mBannerType)
            mBannerAdAdapter?.setDefaultRes(mDefaultSrc)
            setCanLoop(true)
            setIndicatorStyle(0)
            setIndicatorSliderGap(resources.getDimensionPixelOffset(
                R.dimen.dp_6))
            setIndicatorSliderWidth(resources.getDimensionPixelOffset(
                R.dimen.dp_6), resources.getDimensionPixelOffset(R.dimen.dp_6))
            setIndicatorSliderColor(mUnSelectedIndicatorColor, mSelectedIndicatorColor)
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // Pages auto-advance every 5.5 s with a 1.5 s scroll animation.
            setInterval(5500)
            setAdapter(mBannerAdAdapter)
            setScrollDuration(1500)
            setOnPageClickListener(this)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            mManualDrag = false
                        }

                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            mManualDrag = true
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    try {
                        // Ignores positions past the current list, for example a callback that
                        // arrives after clearShownData emptied mAdData.
                        if (position >= mAdData.size) {
                            return
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        val data = mAdData[position]
                        val sessionId = AdManager.get().applicationId + System.currentTimeMillis()
                        val actualBeginId = AdManager.get().applicationId + System.currentTimeMillis()
                        // Manual switches are tracked at once; automatic ones go through
                        // addAdEvent, which batches repeats of the same event.
                        if (mManualDrag) {
                            AdSdkUtils.trackEvent(
                                data.adId,
                                currentTimeMillis,
                                data.adSlotId,
                                "switchBegin",
                                "",
                                mLocationX.toString(),
                                mLocationY.toString(),
                                sessionId,
                                mLastBeginId
                            )
                        } else {
                            val event = AdEvent(
                                data.adId,
                                currentTimeMillis,
                                data.adSlotId,
                                "autoBegin",
                                "",
                                mLocationX.toString(),
                                mLocationY.toString(),
                                sessionId,
                                mLastBeginId)
                            addAdEvent(event)
                        }
                        // This selection becomes the previous session for the next one.
                        mShowTime = currentTimeMillis
                        mLastBeginId = sessionId
                        mLastEndId = actualBeginId
                    } catch (e: Exception) {

                    }
                }
            })
            // Gives the pager the shared mAdData list, which showData later refills in place.
            create(mAdData)
        }
    }

    /**
     * set up ad's width and height ratio
     *
     * @param width
     * @param height
     */
    private fun setDynamicHeight(width: Float, height: Float) {
        // Only square banners are resized; normal banners return here and keep their layout
        // height.
        if (mBannerType == BANNER_NORMAL_TYPE) {
            return
        }
        //计算新图片宽度
        mImgWidth = width / 3f * Resources.getSystem().displayMetrics.density

        // support MATCH_PARENT mode
        val realWidth: Int =
            if (getWidth() > 0) getWidth() else AppUtils.getScreenWidth()
        if (realWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            return
        }
        // With a 600*300 dimension at density 2, mImgWidth is 400 px and the height is 200 px plus
        // 28dp (56 px), so 256 px.
        val newHeight: Int
        if (mBannerType == BANNER_NORMAL_TYPE) {
            //按照图片的宽高比例来计算
            newHeight = (realWidth / (width / height)).toInt()
        } else {
            //计算新图片高度
            val imgHeight = height / 3f * Resources.getSystem().displayMetrics.density
            //距离底部35-7
            newHeight = (imgHeight + BannerUtils.dp2px(28f)).toInt()
        }
        // Writes the height back through layoutParams so the parent lays the view out again.
        val lp: ViewGroup.LayoutParams = layoutParams
        lp.height = newHeight
        layoutParams = lp
    }

    fun showData(datas: List<AdEntity>?) {
        // Null or empty input counts as a failed load: the view is hidden and the listener is
        // told.
        if (datas.isNullOrEmpty()) {
            postLoadFailResult()
            return
        }
        visibility = VISIBLE
        AdSdkUtils.onLoadAdSuccess(context, adListener)
        // Marks the display start of the first ad.
        mShowTime = System.currentTimeMillis()
        val data = datas[0]
        if ((mHeightMode == View.MeasureSpec.UNSPECIFIED || mHeightMode == View.MeasureSpec.AT_MOST)
            && !TextUtils.isEmpty(data.imageDimention)) {
            // imageDimention holds "width*height", for example "600*300", with trailing empty
            // parts dropped before both numbers are read; the first ad's dimension sizes the whole
            // banner.
            val dimens = data.imageDimention.split("[*]".toRegex()).dropLastWhile { tt ->
                tt.isEmpty()
            }.toTypedArray()
            setDynamicHeight(dimens[0].toFloat(), dimens[1].toFloat())
        }
        if (mBannerType == BANNER_SQUARE_TYPE && mImgWidth > 0) {
            mContentRv.setClipToPadding(false)
            // The right padding leaves room for one image after the 14dp left padding, so the next
            // page peeks at the edge. For example, a width of 1080, an mImgWidth of 600 and 14dp
            // as 42 px give 438 px; before the first layout, the screen width stands in for the
            // view width.
            val padding =
                    if (width <= 0) (AppUtils.getScreenWidth() - mImgWidth -
                            ConvertUtils.dp2px(14f)).toInt()
                    else (width - mImgWidth - ConvertUtils.dp2px(14f)).toInt()
            mContentRv.setPadding(ConvertUtils.dp2px(14f), 0, padding, 0)
        }
        // Each ad's index in this list is stored as its displayOrder.
        datas.forEachIndexed { index, data ->
            data.displayOrder = index
        }
        mAdData.clear()
        mAdData.addAll(datas)
        // A List argument selects the pager's list overload, not this class's
        // refreshData(Boolean).
        refreshData(mAdData)
    }

    /**
     * Subscribes and returns at once. The cache read runs on a computation thread, and cached ads
     * shown on the main thread end the chain at the filter, so only an empty cache result reaches
     * the network call; doOnSubscribe keeps the subscription for disposal on detach.
     */
    fun fetchData() {
        Observable.create<List<AdEntity>> { emitter ->
            subscribeAdsSource(this, emitter)
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            // show cached ads; only go to the network when there are none
            .map { list ->
                if (list.isNotEmpty()) {
                    showData(list)
                    false
                } else {
                    true
                }
            }
            .filter { it }
            .observeOn(Schedulers.computation())
            .flatMap {
                // Network step, reached only when the cache produced nothing.
                val commonAdReq = ReqUtil.getCommonAdReq(
                    mSlotId, mNoShowList, extras
                )
                val encryption =
                    AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(commonAdReq))
                AdApi.getInstance().service.getAdData(encryption, commonAdReq)
            }
            .map(MultipleAdFunction(mSlotId) { result ->
                mResult = result
                // Runs from MultipleAdFunction's callback after mResult has recorded the outcome.
                postLoadFailResult()
            })
            .map(BannerAdFunction())
            .filter(MultipleAdPredicate { passed, _ ->
                if (mResult && !passed) {
                    // MultipleAdPredicate drops unusable results; a failure is posted here only if
                    // the callback above has not already set mResult to false.
                    postLoadFailResult()
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mFetchDisposable = it }
            .subscribe(object : AdCommonObserver<MutableList<AdEntity>?>(context, this@BannerAdView.adListener) {
                override fun onSuccess(data: MutableList<AdEntity>?) {
                    // Success data may be null or empty, and showData treats both as a failure.
                    showData(data)
                }
            })
    }

    /**
     * Suspend counterpart of fetchData, called from run()'s IO coroutine: it reads the cache
     * first, then sends a signed request, and moves UI work to the main thread.
     */
    suspend fun fetchDataWithCoroutine() {
        try {
            mNoShowList.clear()
            // Unlike the Rx path, cached rows are filtered before the emptiness check, so a cache
            // whose rows all fail checkShowAd also marks the slot expired and falls through to the
            // network.
            if (!mExpired && mUserCache) {
                val list = AdDatabase.getInstance(AdManager.get().app)
                    .adDao()
                    .queryBySlotIdWithOrder(mSlotId, AdManager.get().countryCode)
                    .filter {
                        AdManager.checkShowAd(it)
                    }
                if (list.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        showData(list)
                    }
                    return
                }
                mExpired = true
            }
            // Before requesting, the shown list is cleared and the slot's stored rows are
            // disabled, as in subscribeAdsSource.
            clearShownData()
            AdDatabase.getInstance(AdManager.get().app)
                .adDao()
                .disableAllData(mSlotId)
            val reqParams = ReqUtil.getCommonAdReq(mSlotId, mNoShowList, extras)
            val queryString = ConvertUtils.json2QueryString(reqParams)
            val encryption = AdSdkUtils.getSignatureHeader(queryString)
            val result = AdApi.getInstance().service.getAdData2(encryption, reqParams)
            // A null response counts as a failed load.
            if (result == null) {
                postLoadFailResult()
                return
            }
            // Same conversion as in the Rx chain, but without a failure callback.
            val transMap = MultipleAdFunction(mSlotId).let {
                BannerAdFunction().apply(it.apply(result))
            }
            if (!transMap.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    showData(transMap)
                }
            } else {
                postLoadFailResult()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so detaching still stops the coroutine; any other error
            // hides the view.
            if (e is CancellationException) throw e
            postLoadFailResult()
        }
    }

    fun appendExtra(key: String, value: Any) {
        // Extras are sent with every later request from this view, and a key set again is
        // overwritten.
        extras[key] = value
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Auto-scroll runs only while the view is visible.
        if (visibility == View.VISIBLE) {
            startLoop()
        } else {
            stopLoop()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the release point is kept, so the tracked location is where the last tap or drag
        // ended.
        if (ev.action == MotionEvent.ACTION_UP) {
            mLocationX = ev.rawX.toInt()
            mLocationY = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any load in flight and clears the scope so that a reattached view builds a new
        // one.
        viewScope?.cancel()
        viewJob?.cancel()
        viewScope = null
        viewJob = null
        mFetchDisposable?.dispose()
        mFetchDisposable = null
        // Batched events still pending are reported before the map is dropped.
        if (null != mEvents) {
            for (event in mEvents?.values!!) {
                AdSdkUtils.trackEvent(event)
            }
            mEvents?.clear()
            mEvents = null
        }
        stopLoop()
    }

    fun postLoadFailResult() {
        // Hides the view and reports the failure on the main thread, whatever thread the caller is
        // on.
        AdSdkUtils.runInMainThread {
            visibility = GONE
            AdSdkUtils.onLoadAdFailed(context, adListener)
        }
    }

    private fun clearShownData() {
        // Goes through runInMainThread so that mAdData changes stay on the main thread, even when
        // called from the background loaders.
        AdSdkUtils.runInMainThread {
            mAdData.clear()
        }
    }

    private fun addAdEvent(event: AdEvent?) {
        if (null == event) {
            return
        }
        val eventKey = event.eventKey
        if (null == mEvents) {
            mEvents = HashMap()
            mEvents!![eventKey] = event
        } else {
            // A new key, or an event that differs from the cached one, replaces the entry. A
            // repeat of the same event increments the cached count, and once the count reaches 10
            // the cached event is reported and removed.
            val cacheEvent = mEvents!![eventKey]
            if (null == cacheEvent || !cacheEvent.isSameEvent(event)) {
                mEvents!![eventKey] = event
            } else {
                cacheEvent.count++
                if (cacheEvent.count >= 10) {
                    AdSdkUtils.trackEvent(cacheEvent)
                    mEvents!!.remove(eventKey)
                }
            }
        }
    }

    /**
     * Linear scan comparing with ==, so AdEntity equality decides the match.
     */
    private fun containsItem(list: List<AdEntity>, item: AdEntity): Boolean {
        val length = list.size
        for (i in 0 until length) {
            if (item == list[i]) {
                return true
            }
        }
        return false
    }

    override fun onPageClick(clickedView: View, position: Int) {
        // Clicks on positions outside mAdData are ignored.
        if (position >= mAdData.size) {
            return
        }
        try {
            val data = mAdData[position]
            AdSdkUtils.onClickAd(context, adListener, data)
            // The listener is notified first, then the click status is saved, then the click event
            // is tracked with the last touch position and a fresh session id.
            AdManager.saveAdClickStatus(data)
            AdSdkUtils.trackEvent(
                data.adId,
                System.currentTimeMillis(),
                data.adSlotId,
                "click",
                "open",
                mLocationX.toString(),
                mLocationY.toString(),
                AdManager.get().applicationId + System.currentTimeMillis(),
                "")
        } catch (e: Exception) {

        }
    }

    override fun run() {
        // Without a slot id, nothing is built or loaded.
        if (TextUtils.isEmpty(mSlotId)) {
            return
        }
        initAdapter()
        // The load runs on an IO coroutine; fetchData only subscribes there, and its own
        // schedulers do the work.
        getCoroutineScope()?.launch(Dispatchers.IO) {
            if (useCoroutine) {
                fetchDataWithCoroutine()
            } else {
                fetchData()
            }
        }
    }

    @JvmOverloads
    fun refreshData(force: Boolean = false) {
        // Force empties the list first; otherwise loading happens only when nothing is shown, so
        // an unforced refresh of a filled banner does nothing.
        if (force) {
            mAdData.clear()
        }
        if (mAdData.isEmpty()) {
            mRefresh = true
            run()
        }
    }

    fun switchDarkMode(dark: Boolean) {
        mBannerAdAdapter?.switchDarkMode(dark)
        // Refreshes only while the host activity is alive; with ads already shown, the unforced
        // refresh loads nothing and only the adapter's mode changes.
        if (AppUtils.isActivityAlive(context)) {
            refreshData()
        }
    }

    fun setSlotId(slotId: String?, loadNow: Boolean) {
        mSlotId = slotId
        // With loadNow false, the id is only stored for a later run().
        if (loadNow) {
            run()
        }
    }

    fun appendExtra(extra: Map<String, Any>) {
        // Same as calling appendExtra(key, value) for each entry.
        extras.putAll(extra)
    }
}
