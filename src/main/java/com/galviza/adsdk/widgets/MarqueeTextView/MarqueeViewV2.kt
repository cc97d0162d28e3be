/*
 * A horizontal layout that shows one text ad for a slot: a small icon next to a MarqueeTextView,
 * styled from the ad entity. Construction inflates the children, applies XML attributes and then
 * calls loadAdData. loadAdData launches a coroutine that runs either an RxJava chain (fetchData)
 * or a suspend path (fetchDataWithCoroutine), chosen by useCoroutine. Both paths start with
 * checkCache, which reads the local ad table and may set mExpired; a request is signed and sent
 * only once mExpired is set. The stored or fetched entity then reaches setContent on the main
 * thread, which records a show; failures hide the view and notify adListener.
 */
package com.galviza.adsdk.widgets.MarqueeTextView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.R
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
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.AppUtils
import com.galviza.adsdk.utils.ConvertUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarqueeViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    RequestListener<Drawable>, View.OnClickListener {

    /**
     * Gap in px between icon and text; applied as the icon's end margin only when the XML
     * attribute is present.
     */
    private var mDrawablePadding = 6

    /**
     * Size in px from XML; setContent may later replace it with the ad's own size in sp.
     */
    private var mTextSize = 14

    /**
     * Light-mode text color, also the fallback when reading the color attribute.
     */
    private val mTextColor: Int = Color.BLACK

    /**
     * Set by checkCache when a lookup finds no cached row, and nothing here resets it. Once set,
     * every later load disables the slot's cached rows and goes to the network.
     */
    private var mExpired = false

    /**
     * Raw screen coordinates of the last ACTION_UP, sent with the click event.
     */
    private var mLocationX = 0

    private var mLocationY = 0

    /**
     * Time the last show was recorded; the click event sends it as its timestamp, and it is 0
     * before any show.
     */
    private var mShowTime:Long = 0
    private var tv_marquee: MarqueeTextView? = null
    private var iv_ad_marquee_start_icon: ImageView? = null

    /**
     * Starts as an empty entity rather than null, so the null checks in setContent pass even
     * before any load.
     */
    private var mAdData:AdEntity? = AdEntity()

    private var typeface: Typeface? = null


    /**
     * Created only when the context is not a ComponentActivity; cancelled and cleared on detach.
     */
    private var viewScope: CoroutineScope? = null

    /**
     * Captured at subscription so that onDetachedFromWindow can dispose the RxJava chain.
     */
    private var mDisposable: Disposable? = null

    /**
     * True only while switchDarkMode re-runs setContent, so restyling records no second show.
     */
    private var mRestyling = false

    private var mSlotId: String? = null

    var adListener: IAdListener? = null

    private val mLastBeginId = ""

    /**
     * Defaults to the SDK debug flag, can be overridden by XML or setUseCoroutine, and is read at
     * every loadAdData.
     */
    private var useCoroutine = AdManager.isDebug()

    /**
     * Cleared at the start of each checkCache and then passed to the request builder.
     */
    internal val mNoShowList: MutableList<String> = mutableListOf()

    /**
     * Order matters: initAttrs adjusts the views that initView finds, and loadAdData needs the
     * slot id read from XML. With the three-argument constructor, attrs are null here, so the slot
     * id is empty and loadAdData just hides the view.
     */
    init {
        initView(context)
        initAttrs(context, attrs, defStyleAttr)
        loadAdData()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MarqueeViewV2,
            defStyleAttr,
            0
        )
        mSlotId = typedArray.getString(R.styleable.MarqueeViewV2_slot_id)
        useCoroutine = typedArray.getBoolean(R.styleable.MarqueeViewV2_ad_use_coroutine, useCoroutine)
        if (typedArray.hasValue(R.styleable.MarqueeViewV2_ad_drawable_padding)) {
            mDrawablePadding = typedArray.getDimension(
                R.styleable.MarqueeViewV2_ad_drawable_padding,
                context.resources.getDimensionPixelSize(R.dimen.dp_6).toFloat()
            ).toInt()
            // The icon's existing LinearLayout params object is changed in place; the cast expects
            // the icon view to be present.
            val layoutParams =
                iv_ad_marquee_start_icon?.layoutParams as LayoutParams
            layoutParams.marginEnd = mDrawablePadding
        }
        if (typedArray.hasValue(R.styleable.MarqueeViewV2_ad_text_size)) {
            // getDimension already returns px, truncated to Int here, so the size is set with
            // COMPLEX_UNIT_PX to avoid scaling it twice.
            mTextSize = typedArray.getDimension(
                R.styleable.MarqueeViewV2_ad_text_size,
                context.resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
            ).toInt()
            tv_marquee?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        }
        if (typedArray.hasValue(R.styleable.MarqueeViewV2_ad_text_color)) {
            val textColor =
                typedArray.getColor(R.styleable.MarqueeViewV2_ad_text_color, mTextColor)
            tv_marquee?.setTextColor(textColor)
        } else {
            // Without an explicit color, dark mode uses white and light mode uses mTextColor.
            if (isDark()) {
                tv_marquee?.setTextColor(Color.WHITE)
            } else {
                tv_marquee?.setTextColor(mTextColor)
            }
        }
        if (typedArray.hasValue(R.styleable.MarqueeViewV2_ad_font)) {
            try {
                // Resource id 0 means no font was given; any loading error is swallowed and the
                // default typeface stays.
                val typefaceResId = typedArray.getResourceId(R.styleable.MarqueeViewV2_ad_font, 0)
                if (typefaceResId != 0) {
                    typeface = ResourcesCompat.getFont(context, typefaceResId)
                }
                if (typeface != null) tv_marquee?.setTypeface(typeface)
            } catch (ignored: Exception) {}
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.lib_ad_single_text_ad_layout, this, true)
        iv_ad_marquee_start_icon = findViewById(R.id.iv_ad_marquee_start_icon)
        tv_marquee = findViewById(R.id.tv_marquee)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The default background, and dp_12 horizontal padding, apply only when XML set no
        // background; the padding is added only when both side paddings are 0.
        if (background == null) {
            background = ContextCompat.getDrawable(
                context,
                R.drawable.lib_ad_marquee_txt_bg
            )
            if (paddingLeft == 0 && paddingRight == 0) {
                val padding = resources.getDimensionPixelOffset(R.dimen.dp_12)
                setPadding(padding, paddingTop, padding, paddingBottom)
            }
        }
        // The whole view is the click target, handled in onClick.
        setOnClickListener(this)
    }

    private fun isDark(): Boolean {
        return AdSdkUtils.isInDarkMode(this)
    }

    /**
     * Sets the slot id and listener after init has run, so init's loadAdData has already hidden
     * the view; the caller must call loadAdData or setSlotId to show an ad.
     */
    constructor(context: Context, positionId: String?, adListener: IAdListener?) :
            this(context, null, 0) {
        mSlotId = positionId
        this.adListener = adListener

    }

    /**
     * 广告数据获取，发布获取结果
     */
    private fun fetchData() {
        // The single true item only starts the chain on the computation scheduler, so checkCache's
        // database reads stay off the main thread.
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            emitter.onNext(true)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.computation())
            .filter { it }
            .map { checkCache() }
            .observeOn(AndroidSchedulers.mainThread())
            .map { hasCache ->
                // show the cached ad directly when it may be shown
                if (hasCache && AppUtils.isActivityAlive(context)) {
                    setContent()
                    true
                } else {
                    false
                }
            }
            .filter { shown -> !shown && mExpired }
            .observeOn(Schedulers.computation())
            .flatMap {
                // Built on the computation thread from the slot id and the no-show list that
                // checkCache just cleared.
                val req = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
                val sh = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
                AdApi.getInstance()
                    .service
                    .getAdData(sh, req)
            }
            .map(SingleAdFunction(mSlotId) { _ -> postFailResult() })
            .filter(SingleAdPredicate { success, newEntity ->
                if (!success) {
                    postFailResult()
                }
                updateDatabase(newEntity)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mDisposable = it }
            .subscribe(object :
                AdCommonObserver<AdEntity?>(context, adListener) {
                // Replaces the current entity and shows it only while the hosting page is alive.
                override fun onSuccess(data: AdEntity?) {
                    val newEntity = data
                    mAdData = newEntity
                    // 检查当前activity状态
                    if (AppUtils.isActivityAlive(this@MarqueeViewV2.context)) {  // 检查当前页面状态
                        setContent()
                    }
                }
            })

    }


    /**
     * Makes the same decisions as fetchData, with checkCache running on the caller's dispatcher,
     * which is IO from loadAdData. A cached ad is shown on Main and ends the call; without
     * mExpired it returns with no request; otherwise the response goes to handleData.
     */
    suspend fun fetchDataWithCoroutine() {
        try {
            if(checkCache() && AppUtils.isActivityAlive(context)){
                withContext(Dispatchers.Main) {
                    setContent()
                }
                return
            }
            if(!mExpired){
                return
            }
            val req = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
            val sh = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))

            val response = AdApi.getInstance().service.getAdData2(sh, req)
            handleData(response)
        }
        catch(ignore:Exception){
            // Cancellation is rethrown so that a cancelled scope stops the work instead of being
            // reported as a load failure.
            if (ignore is CancellationException) throw ignore
            postFailResult()
        }
    }

    /**
     * Gives the activity's lifecycleScope, which is cancelled when the activity is destroyed, or
     * else a Main scope owned by this view and cancelled on detach. A null result makes loadAdData
     * do nothing.
     */
    private fun getCoroutineScope(): CoroutineScope? {
        try{
            return if(context is ComponentActivity){
                (context as ComponentActivity).lifecycleScope
            }
            else{
                if(viewScope == null){
                    viewScope = CoroutineScope(Dispatchers.Main + Job())
                }
                viewScope
            }
        }
        catch(ingore:Exception){
            return null
        }
    }

    /**
     * Accepts only a response with data that converts into an entity with a non-empty adSlotId.
     * That entity is stored, made current and shown on Main if the page is alive; any other
     * outcome, or an exception, calls postFailResult.
     */
    suspend fun handleData(response:AdCommonResult<AdBean>?)  {
        try {
            if (response?.data != null){
                val newEntity = SingleAdFunction(mSlotId).apply(response)
                if(newEntity != null && !TextUtils.isEmpty(newEntity.adSlotId)){
                    updateDatabase(newEntity)
                    mAdData = newEntity
                    withContext(Dispatchers.Main) {
                        if (mAdData != null && AppUtils.isActivityAlive(context)) {
                            setContent()
                        }
                    }
                }
                else{
                    postFailResult()
                }

            }
            else {
                postFailResult()
            }
        }
        catch(ingore:Exception){
            if (ingore is CancellationException) throw ingore
            postFailResult()
        }
    }

    /**
     * Example: the first call finds one row, makes it mAdData and returns checkShowAd's verdict.
     * If instead no row is found, it sets mExpired, disables the slot's rows and returns false.
     * Any call after that disables the rows and returns false at once.
     */
    private fun checkCache():Boolean{
        mNoShowList.clear()
        val const = if(!mExpired){
            // 从数据库缓存中读取，如果没有，则请求
            val list = ScreenHelpers.adDao().queryBySlotIdLimitCount(
                mSlotId,
                AdManager.get().countryCode, 1
            )
            var cacheAdEntity: AdEntity? = null
            if (list!!.isNotEmpty()) {
                cacheAdEntity = list[0]
                mAdData = cacheAdEntity
                // The branch's value is checkShowAd's result, so a cached row can still give
                // false.
                AdManager.checkShowAd(cacheAdEntity)
            } else {
                mExpired = true
                ScreenHelpers.adDao().disableAllData(mSlotId)
                false
            }
        } else {
            ScreenHelpers.adDao().disableAllData(mSlotId)
            false
        }
        return const
    }

    /**
     * May be called from any thread; hiding the view and notifying the listener both happen on the
     * main thread.
     */
    fun postFailResult(){
        AdSdkUtils.runInMainThread { // 运行在主线程
            visibility = GONE
            AdSdkUtils.onLoadAdFailed(context, adListener)
        }
    }

    /**
     * Reports success, stamps the show time used by later clicks, marks the ad shown and tracks an
     * "autoBegin" event.
     */
    private fun saveAnalysisData() {
        AdSdkUtils.onLoadAdSuccess(context, adListener)
        mShowTime = System.currentTimeMillis()
        AdManager.saveAdShowStatusBackground(mAdData, true)
        val behaviorId = AdSdkUtils.getBehaviorId()
        AdSdkUtils.trackEvent(
            mAdData?.adId, System.currentTimeMillis(),
            mAdData?.adSlotId, "autoBegin", "",
            "", "",behaviorId , mLastBeginId)
    }


    /**
     * Blocking database work; both fetch paths call it off the main thread (computation or IO).
     */
    fun updateDatabase(newEntity:AdEntity){
        // update the databases
        val dao = AdDatabase.getInstance(context).adDao()
        // find if exist in databases
        val oldEntity: AdEntity? = dao.queryByAdId(newEntity.adId)
        // A new row gets matching create and update times and is enabled.
        if (oldEntity == null) { // still not find this data
            newEntity.createTime = System.currentTimeMillis()
            newEntity.updateTime = newEntity.createTime
            newEntity.apply {
                curEnable = 1
            }
            dao.insert(newEntity)
        } else {
            // Copies show and click history and createTime from the stored row, so refreshed ad
            // data keeps its counters.
            if (oldEntity.adId == newEntity.adId) {
                newEntity.apply {
                    showDate = oldEntity.showDate
                    hasShowTimes = oldEntity.hasShowTimes
                    clickDate = oldEntity.clickDate
                    createTime = oldEntity.createTime
                }
            }
            newEntity.updateTime = System.currentTimeMillis()
            newEntity.curEnable = 1
            dao.update(newEntity)
        }

    }


    fun getSlotId(): String? {
        return mSlotId
    }

    fun setSlotId(slotId: String?) {
        setSlotId(slotId, true)
    }

    /**
     * With loadNow false, only the id is stored, for a later loadAdData.
     */
    fun setSlotId(slotId: String?, loadNow: Boolean) {
        mSlotId = slotId
        if (loadNow) {
            loadAdData()
        }
    }

    /**
     * Takes effect at the next loadAdData.
     */
    fun setUseCoroutine(useCoroutine: Boolean) {
        this.useCoroutine = useCoroutine
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning true marks the failure as handled, so Glide runs no target error handling and
        // the icon keeps its current image.
        return true
    }

    /**
     * setContent preloads remote icons with this listener, so the drawable is applied here by
     * hand; returning true stops Glide from passing it to a target.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Check the context before using Glide
        if (AdSdkUtils.isValidGlideContext(context)) {
            val drawable = resource as Drawable
            iv_ad_marquee_start_icon?.setImageDrawable(drawable)
        }
        return true
    }

    fun loadAdData() {
        // Without a slot id, nothing is loaded and the view is hidden.
        if (TextUtils.isEmpty(mSlotId)) {
            visibility = GONE
            return
        }
        val coroutineScope = getCoroutineScope()
        // Runs on IO; fetchData only subscribes here, because its chain picks its own schedulers.
        coroutineScope?.launch(Dispatchers.IO) {
            if (useCoroutine) {
                fetchDataWithCoroutine()
            } else {
                fetchData()
            }
        }
    }

    // 检查并设置
    fun setContent() {
        // Example: a textFontSize of "18" gives 18 sp, while a non-numeric value throws and is
        // ignored. Dark variants of color, background and icon apply only when non-empty, and
        // colors that fail Color.parseColor are skipped.
        if (mAdData != null && AppUtils.isActivityAlive(context)) {
            visibility = VISIBLE
            try {
                if(!TextUtils.isEmpty(mAdData?.textFontSize)){
                    tv_marquee?.let { tv ->
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mAdData?.textFontSize?.toInt() ?: 16).toFloat())
                    }
                }
            }
            catch (ignore:Exception){}
            var textFontColor = mAdData?.textFontColor
            if (isDark()) {
                if (!TextUtils.isEmpty(mAdData?.textFontColorDark)) {
                    textFontColor = mAdData?.textFontColorDark
                }
            }
            try{
                if(!TextUtils.isEmpty(textFontColor)){
                    tv_marquee?.setTextColor(Color.parseColor(textFontColor))
                }
            }
            catch (ignore:Exception){}
            var backgroundColor = mAdData?.backgroundColor
            if (isDark()) {
                if (!TextUtils.isEmpty(mAdData?.backgroundColorDark)) {
                    backgroundColor = mAdData?.backgroundColorDark
                }
            }
            try{
                if(!TextUtils.isEmpty(backgroundColor)){
                    setBackgroundColor(Color.parseColor(backgroundColor))
                }
            }
            catch (ignore:Exception){}
            var textIconUrl = mAdData?.textIconUrl
            if (isDark()) {
                if (!TextUtils.isEmpty(mAdData?.textIconUrlDark)) {
                    textIconUrl = mAdData?.textIconUrlDark
                }
            }
            setContent(mAdData?.textContent)
            if (!TextUtils.isEmpty(textIconUrl)) {
                // The remote icon is preloaded at 16 dp and placed by onResourceReady; without a
                // URL, the built-in start icon is loaded directly.
                Glide.with(context).load(textIconUrl)
                    .override(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f))
                    .listener(this).preload()
            } else {
                iv_ad_marquee_start_icon?.let {
                    Glide.with(it).load(R.drawable.lib_ad_marquee_txt_start_icon).into(it)
                }
            }
            // 处理数据成功
            if (!mRestyling) saveAnalysisData()
        }
    }

    // 设置数据
    fun setContent(textContent: String?) {
        // Shows the view and sets only the text, with no styling or tracking.
        visibility = VISIBLE
        tv_marquee?.text = textContent
    }


    override fun onClick(v: View) {
        // For jump type "04" the text opens in a dialog and no click is tracked. Any other type
        // notifies the listener, stores click status and tracks "click" with the show time and
        // last touch position.
        if ("04" == mAdData?.jumpType) {
            ShowTextDialog(context, mAdData?.textContent).show()
        } else {
            AdSdkUtils.onClickAd(context, adListener, mAdData)
            AdManager.saveAdClickStatus(mAdData)
            AdSdkUtils.trackEvent(mAdData?.adId,
                mShowTime, mAdData?.adSlotId, "click",
                "open", mLocationX.toString(), mLocationY.toString(),
                AdSdkUtils.getBehaviorId(), "")
        }
    }

    /**
     * Re-runs setContent, which reads the current mode through isDark(); finally clears the flag
     * even if setContent throws.
     */
    fun switchDarkMode(dark: Boolean) {
        mRestyling = true
        try {
            setContent()
        } finally {
            mRestyling = false
        }
    }

    /**
     * Stops the marquee, cancels only this view's own scope (never the activity's lifecycleScope)
     * and disposes the Rx chain. Clearing viewScope lets the next load create a fresh scope.
     */
    override fun onDetachedFromWindow() {
        tv_marquee?.stopAnim()
        super.onDetachedFromWindow()
        viewScope?.cancel()
        viewScope = null
        mDisposable?.dispose()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Recorded before super handles the event, so the click that super performs for this tap
        // sees the tap's coordinates.
        if (event.action == MotionEvent.ACTION_UP) {
            mLocationX = event.rawX.toInt()
            mLocationY = event.rawY.toInt()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Releases the marquee animation and drops the listener, so later callbacks reach a null
     * listener.
     */
    fun release() {
        tv_marquee?.releaseAnim()
        adListener = null
    }


    companion object {
        /**
         * The network step of fetchData's chain (its flatMap): the slot's ad data request, signed
         * as fetchData signs it. The flag that reaches this step is always true (a request is due).
         */
        @JvmStatic
        fun requestAdData(view: MarqueeViewV2, needRequest: Boolean) = run {
            val req = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList)
            val signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(req))
            AdApi.getInstance().service.getAdData(signatureHeader, req)
        }

        /** The cache step of fetchData's chain: whether a cached ad may be shown (checkCache). */
        @JvmStatic
        fun testAdEntity(step: FetchStep, value: Any): Boolean = step.view.checkCache()

        /**
         * The show step of fetchData's chain: a cached ad is shown while the page is alive; the
         * result tells whether it was shown.
         */
        @JvmStatic
        fun mapAdResult(step: FetchStep, hasCache: Any): Boolean {
            val view = step.view
            // hasCache is cast to Boolean, so any other value throws ClassCastException.
            return if (hasCache as Boolean && AppUtils.isActivityAlive(view.context)) {
                view.setContent()
                true
            } else {
                false
            }
        }
    }
}
