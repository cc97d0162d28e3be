/*
 * Shows one text ad for a slot as a single-line marquee, taking it first from the local ad
 * database and going to the network only when the slot is expired or has no stored ad. loadAdData
 * builds an RxJava chain. On a computation thread checkAdAvailable picks a stored ad into mAdData.
 * On the main thread setContentIfAlive styles and shows it. Only while mExpired is set does the
 * chain sign and send a request, whose result goes through MarqueeViewDataListener and
 * AdLoadSubscriber. Static wrappers let the helper classes reach the private steps. setContent,
 * onVisibilityChanged and saveAnalysisData share mBeginSent and mLastBeginId, so saveAnalysisData
 * does not repeat an autoBegin that onVisibilityChanged already sent.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.function.SingleAdFunction;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AdSdkUtils;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import subscribers.AdLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告滚动条
 */
@Deprecated
@SuppressLint("use MarqueeViewV2 instead")
public class MarqueeView<T> extends AppCompatTextView implements View.OnClickListener, RequestListener<Drawable> {

    /**
     * Fallback text color, used when neither the mvTextColor attribute nor dark mode picks one.
     */
    private final int mTextColor = Color.BLACK;
    private int mTextSize = 14;
    private Typeface typeface = null;
    /**
     * Raw screen coordinates of the last ACTION_UP, recorded by onTouchEvent and sent with the
     * click event.
     */
    private int mLocationX;
    private int mLocationY;
    /**
     * Time of the last reported show, set in saveAnalysisData and sent as the click event's time.
     */
    private long mShowTime;
    /**
     * True when the slot's cache is expired or holds no ad; the chain sends a network request only
     * while it is true.
     */
    private boolean mExpired;
    /**
     * Starts as an empty entity so onClick and onVisibilityChanged have an object before any ad
     * loads; checkAdAvailableInternal or setAdData replaces it.
     */
    private AdEntity mAdData = new AdEntity();
    private IAdListener mAdListener;
    private String mSlotId;

    /**
     * Behavior id from the last visibility change, sent as the previous id with the next autoBegin
     * event.
     */
    private String mLastBeginId = "";

    /**
     * Set when onVisibilityChanged has already sent "autoBegin" for the current content apply.
     */
    private boolean mBeginSent;

    /**
     * Set while switchDarkMode re-applies the current ad.
     */
    private boolean mRestyleOnly;

    /**
     * Cleared at each local check and passed into the request built by requestAdDataInternal.
     */
    private List<String> mNoShowList = new ArrayList<>();

    /**
     * The slot and listener are assigned after the chained constructor's init has already called
     * loadAdData. That call saw only the slot from attributes, which is null here, so the view
     * went GONE. Call loadAdData or setSlotId afterwards to load this slot.
     */
    public MarqueeView(Context context, String slot, IAdListener adListener) {
        this(context,null);
        this.mSlotId = slot;
        this.mAdListener = adListener;
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Order matters: initData sets the defaults, initAttrs then overrides size, color and font
     * from XML, and loadAdData starts only after styling is in place.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initData();
        initAttrs(context, attrs, defStyleAttr);
        loadAdData();
    }

    /**
     * slot_id replaces mSlotId even when the attribute is absent, leaving it null.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.MarqueeViewStyle,
                    defStyleAttr,
                    0);
            mSlotId = typedArray.getString(
                            R.styleable.MarqueeViewStyle_slot_id);
            if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
                // getDimension resolves the unit to pixels, so the size is applied with
                // COMPLEX_UNIT_PX; the dp_12 fallback is never reached because hasValue was
                // checked first.
                mTextSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize,
                        context.getResources().getDimensionPixelSize(R.dimen.dp_12));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextColor)) {
                setTextColor(typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, mTextColor));
            } else {
                // Without an explicit color, dark mode gets white text and light mode gets black.
                if(isDark()) {
                    setTextColor(Color.WHITE);
                } else {
                    setTextColor(mTextColor);
                }
            }
            if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvFont)) {
                try {
                    // A resource id of 0 means no font; any failure while loading the font is
                    // swallowed and the default typeface stays.
                    int fontId = typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
                    if (fontId != 0) typeface = ResourcesCompat.getFont(context, fontId);
                    if (typeface != null) {
                        setTypeface(typeface);
                    }
                } catch (Exception ignore) {
                }
            }
            // Recycling returns the array to the pool, so it must not be read after this.
            typedArray.recycle();
    }

    private void initData() {
        // The default background, start icon and 12dp horizontal padding are applied only when the
        // layout gave no background, so a custom background also keeps its own icon and padding.
        if (getBackground() == null) {
            setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.lib_ad_marquee_txt_bg));
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.lib_ad_marquee_txt_start_icon),
                    null, null, null);
            if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
                int padding = getResources().getDimensionPixelOffset(R.dimen.dp_12);
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            }
        }
        setGravity(Gravity.CENTER_VERTICAL);
        if(getCompoundDrawablePadding()==0){
            setCompoundDrawablePadding(getResources().
                    getDimensionPixelOffset(R.dimen.dp_6));
        }
        // Only a MARQUEE ellipsize already set from XML is kept; single line plus a repeat limit
        // of -1 make it scroll without end.
        if (getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setMarqueeRepeatLimit(-1);
        }
        // A TextView marquee runs only while the view is focused or selected, hence focusable here
        // and the delayed requestFocus in setContent.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(this);
    }

    private boolean isDark() {
        return AdSdkUtils.isInDarkMode(this);
    }

    /**
     * Applies the ad to the view. Every call except re-applies from switchDarkMode also reports a
     * load success and a show event.
     */
    private void setContent() {
        if(mAdData == null){
            return;
        }
        // Cleared before setVisibility. If the view was not visible, the change to VISIBLE makes
        // onVisibilityChanged send autoBegin and set this flag, and saveAnalysisData then skips
        // its own. If it was already visible, no callback fires and saveAnalysisData sends the
        // event.
        mBeginSent = false;
        setVisibility(View.VISIBLE);
        //设置文本
        setText(mAdData.textContent);

        try{
            if(!TextUtils.isEmpty(mAdData.textFontSize)){
                // setTextSize(float) takes scaled pixels, so "16" gives 16sp; a non-numeric value
                // throws, the error is ignored and the previous size stays.
                setTextSize(Integer.parseInt(mAdData.textFontSize));
            }
        }catch (Exception ignore){}

        // A dark variant is used only in dark mode and only when non-empty; otherwise the light
        // value applies.
        String textFontColor = mAdData.textFontColor;
        if (isDark() && !TextUtils.isEmpty(mAdData.textFontColorDark)) {
            textFontColor = mAdData.textFontColorDark;
        }
        try{
            if(!TextUtils.isEmpty(textFontColor)){
                // parseColor throws on a malformed string; the catch keeps the current color.
                setTextColor(Color.parseColor(textFontColor));
            }
        }catch (Exception ignore){}

        String backgroundColor = mAdData.backgroundColor;
        if (isDark() && !TextUtils.isEmpty(mAdData.backgroundColorDark)) {
            backgroundColor = mAdData.backgroundColorDark;
        }
        try{
            if(!TextUtils.isEmpty(backgroundColor)){
                setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }catch (Exception ignore){}

        String textIconUrl = mAdData.textIconUrl;
        if (isDark() && !TextUtils.isEmpty(mAdData.textIconUrlDark)) {
            textIconUrl = mAdData.textIconUrlDark;
        }

        // With no icon URL the current start drawable stays. Otherwise the icon is preloaded at
        // 16dp square and applied in onResourceReady.
        if(!TextUtils.isEmpty(textIconUrl)){
            RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(getContext())
                    .load(
                            textIconUrl
                    )
                    .override(ConvertUtils.dp2px(16),ConvertUtils.dp2px(16)))
                    .listener(this);
            requestBuilder.preload();
        }

        // Focus comes 1.5 s later to start the marquee; onDetachedFromWindow removes the pending
        // runnable.
        postDelayed(mFocusRunnable,1500);

        //曝光分析数据传送
        if (!mRestyleOnly) {
            saveAnalysisData();
        }

    }

    private Runnable mFocusRunnable = new Runnable() {
        @Override
        public void run() {
            requestFocus();
        }
    };

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Ads without an id are not tracked. Every change, visible or not, draws a new behavior id
        // and stores it in mLastBeginId, so an autoBegin sent after a hide links to the id drawn
        // at that hide.
        if(mAdData != null && !TextUtils.isEmpty(mAdData.adId)){
            String id = AdSdkUtils.getBehaviorId();
            if (visibility == View.VISIBLE) {
                mBeginSent = true;
                AdSdkUtils.trackEvent(mAdData.adId,
                        System.currentTimeMillis(), mAdData.adSlotId,
                        "autoBegin", "", "", "",
                        id,
                        mLastBeginId);
            }
            mLastBeginId = id;
        }
    }

    @Override
    public void onClick(View v) {
        // Jump type "04" only opens a dialog with the full text and records no click.
        if("04".equals(mAdData.jumpType)){
            ShowTextDialog dialog = new ShowTextDialog(getContext(),mAdData.textContent);
            dialog.show();
            return;
        }
        AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
        AdManager.saveAdClickStatus(mAdData);
        // The click event carries the last show time and the raw ACTION_UP coordinates saved by
        // onTouchEvent.
        AdSdkUtils.trackEvent(mAdData.adId,
                mShowTime, mAdData.adSlotId,
                "click", "open",
                String.valueOf(mLocationX), String.valueOf(mLocationY),
                AdSdkUtils.getBehaviorId(),
                "");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps a pending focus request from running after the view has left the window.
        removeCallbacks(mFocusRunnable);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Recorded before super.onTouchEvent, which is where the click on ACTION_UP is triggered,
        // so onClick sees this touch's coordinates.
        if (action == MotionEvent.ACTION_UP){
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    public IAdListener getAdListener() {
        return mAdListener;
    }

    public void setAdListener(IAdListener mAdListener) {
        this.mAdListener = mAdListener;
    }

    /**
     * 设置广告位id
     * @param slotId slotId
     */
    public void setSlotId(String slotId) {
        // Loads at once with the new slot.
        setSlotId(slotId, true);
    }

    /**
     * 设置广告位id
     * @param slotId slotId
     * @param autoLoad 设置id后是否自动加载广告
     */
    public void setSlotId(String slotId, boolean autoLoad) {
        mSlotId = slotId;
        if (autoLoad) {
            loadAdData();
        }
    }

    public String getSlotId() {
        return mSlotId;
    }

    @SuppressLint("CheckResult")
    public void loadAdData() {
        // An empty or null slot hides the view and skips loading.
        if (TextUtils.isEmpty(mSlotId)) {
            setVisibility(View.GONE);
            return;
        }
        // Computed on the calling thread before the chain starts; later steps read mExpired and
        // may set it.
        boolean expired = AdSdkUtils.checkAdExpired(mSlotId);
        mExpired = expired;
        // Steps: emit true; on computation pick a stored ad; on main show it if allowed; continue
        // only while mExpired is set; on computation request the slot from the network, passing
        // results to MarqueeViewDataListener through SingleAdFunction and SingleAdPredicate;
        // deliver to AdLoadSubscriber on main. When a stored ad is shown and the slot is not
        // expired, the chain stops at the isExpired filter.
        Observable.create((ObservableOnSubscribe<Boolean>) MarqueeView::emitTrueAndComplete)
                .subscribeOn(Schedulers.computation())
                .filter(MarqueeView::passThrough)
                .map(new MarqueeViewFunction(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new MarqueeViewFunction(this, 1))
                .filter(new MarqueeViewDataListener(this))
                .observeOn(Schedulers.computation())
                .flatMap(new MarqueeViewFunction(this, 2))
                .map(new SingleAdFunction(mSlotId, new MarqueeViewDataListener(this)))
                .filter(new SingleAdPredicate(new MarqueeViewDataListener(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdLoadSubscriber(this, getContext(), this.mAdListener, 1));
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does nothing more and the start
        // icon stays as it was.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The drawable is not set when AdSdkUtils reports that the context is no longer valid for
        // Glide.
        if(!AdSdkUtils.isValidGlideContext(getContext())){
            return true;
        }
        // Returning true tells Glide the resource was consumed here; a preload has no display
        // target of its own.
        setCompoundDrawablesWithIntrinsicBounds(resource,null,null,null);
        return true;
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets a checked
     * exception escape unwrapped. The method never returns; callers write throw in front of it
     * only to end the catch block.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * These Rx entry points wrap private steps that declare Exception, and rethrow anything they
     * throw unchanged through rethrowUnchecked.
     */
    public static void emitTrueAndComplete(ObservableEmitter observableEmitter) {
        try {
            emitTrueAndCompleteInternal(observableEmitter);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static Boolean checkAdAvailable(MarqueeView view, Boolean bl) {
        try {
            return view.checkAdAvailableInternal(bl);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void saveAdEntity(MarqueeView view, boolean keepVisible, AdEntity adEntity) {
        view.onDataUpdateInternal(keepVisible, adEntity);
    }

    public static ObservableSource requestAdData(MarqueeView view, Boolean bl) {
        try {
            return view.requestAdDataInternal(bl);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void hideOnLoadFailed(MarqueeView view) {
        view.hideOnLoadFailedInternal();
    }

    public static boolean passThrough(Boolean bl) {
        try {
            return passThroughInternal(bl);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void onEmptyData(MarqueeView view, boolean bl) {
        view.onEmptyDataInternal(bl);
    }

    public static Boolean setContentIfAlive(MarqueeView view, Boolean bl) {
        try {
            return view.setContentIfAliveInternal(bl);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static boolean isExpired(MarqueeView view, Boolean bl) {
        try {
            return view.isExpiredInternal(bl);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void requestFocusSafely(MarqueeView view) {
        view.requestFocusSafelyInternal();
    }

    public static void hideAndNotifyFailure(MarqueeView view) {
        view.hideAndNotifyFailureInternal();
    }

    /**
     * Replaces mAdData without showing it; applyContent shows it.
     */
    public static void setAdData(MarqueeView view, AdEntity adData) {
        view.mAdData = adData;
    }

    public static void applyContent(MarqueeView view) {
        view.setContent();
    }

    private static void emitTrueAndCompleteInternal(ObservableEmitter observableEmitter) throws Exception {
        // A single true value starts the chain, and completion ends it after one pass.
        observableEmitter.onNext(true);
        observableEmitter.onComplete();
    }

    private static boolean passThroughInternal(Boolean bl) throws Exception {
        return bl;
    }

    private Boolean checkAdAvailableInternal(Boolean bl) throws Exception {
        this.mNoShowList.clear();
        // An expired slot disables all of its stored ads and skips the show step, and mExpired
        // stays true so the network filter passes.
        if (this.mExpired) {
            ScreenHelpers.adDao().disableAllData(this.mSlotId);
            return false;
        }
        // Takes at most one ad for this slot and the current country code.
        List<AdEntity> adEntities = ScreenHelpers.adDao().queryBySlotIdLimitCount
                (this.mSlotId, AdManager.get().getCountryCode(), 1);
        // An empty result is treated like expiry: mExpired is set so the network request runs.
        if (adEntities.size() == 0) {
            this.mExpired = true;
            ScreenHelpers.adDao().disableAllData(this.mSlotId);
            return false;
        }
        AdEntity adEntity = adEntities.get(0);
        // Stored even when checkShowAd rejects it, so mAdData can hold an ad that was not shown.
        mAdData = adEntity;
        return AdManager.checkShowAd(adEntity);
    }

    private Boolean setContentIfAliveInternal(Boolean bl) throws Exception {
        // Skips showing when the check failed or the activity is gone, and still returns the flag
        // unchanged.
        if (bl && AppUtils.isActivityAlive(this.getContext())) {
            this.setContent();
        }
        return bl;
    }

    /**
     * Ignores the value passed in; the next stage runs only when the slot was expired or had no
     * stored ad.
     */
    private boolean isExpiredInternal(Boolean bl) throws Exception {
        return this.mExpired;
    }

    private ObservableSource requestAdDataInternal(Boolean bl) throws Exception {
        // The request's query-string form is signed, and the signature is sent with the request.
        AdReq adReq = ReqUtil.getCommonAdReq(this.mSlotId, this.mNoShowList);
        String sign = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
        return AdApi.getInstance().getService().getAdData(sign, adReq);
    }

    // Stores the fetched ad locally, keeping the show/click history of an existing record
    private void onDataUpdateInternal(boolean keepVisible, AdEntity adEntity) {
        // When keepVisible is false, hiding the view and reporting failure are posted to the main
        // thread, and the entity is still saved below.
        if (!keepVisible) {
            new Handler(Looper.getMainLooper()).post(new MarqueeViewRunnable(this, 2));
        }
        AdDao adDao = AdDatabase.getInstance(getContext()).adDao();
        // A new ad is inserted with both timestamps set to now. An existing one keeps its stored
        // show count, show and click dates and creation time, gets a fresh update time and is
        // re-enabled.
        AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
        if (localEntity == null) {
            adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            adDao.insert(adEntity);
        } else {
            if (localEntity.adId.equals(adEntity.adId)) {
                adEntity.showDate = localEntity.showDate;
                adEntity.hasShowTimes = localEntity.hasShowTimes;
                adEntity.clickDate = localEntity.clickDate;
                adEntity.createTime = localEntity.createTime;
            }
            adEntity.updateTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            adDao.update(adEntity);
        }
    }

    /**
     * Hides the view and reports failure; onEmptyDataInternal reaches it through
     * MarqueeViewRunnable selector 1.
     */
    private void hideAndNotifyFailureInternal() {
        this.setVisibility(View.GONE);
        AdSdkUtils.onLoadAdFailed(this.getContext(), this.mAdListener);
    }

    private void onEmptyDataInternal(boolean bl) {
        new Handler(Looper.getMainLooper()).post(new MarqueeViewRunnable(this, 1));
    }

    /**
     * Same effect as above, reached through MarqueeViewRunnable selector 2.
     */
    private void hideOnLoadFailedInternal() {
        setVisibility(View.GONE);
        AdSdkUtils.onLoadAdFailed(getContext(),this.mAdListener);
    }

    private void requestFocusSafelyInternal() {
        requestFocus();
    }


    private void saveAnalysisData() {
        // Runs on each full apply: reports success, stamps the show time that clicks send, and
        // saves the show status.
        AdSdkUtils.onLoadAdSuccess(getContext(),this.mAdListener);
        mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData,true);
        // Skipped when onVisibilityChanged already sent autoBegin for this apply.
        if (!mBeginSent) {
            String id = AdSdkUtils.getBehaviorId();
            AdSdkUtils.trackEvent(mAdData.adId,
                    System.currentTimeMillis(), mAdData.adSlotId,
                    "autoBegin", "", "", "",
                    id,
                    mLastBeginId);
        }
    }


    public void switchDarkMode(boolean isDark) {
        // setContent runs synchronously, so the flag covers only this re-apply and later applies
        // report normally.
        mRestyleOnly = true;
        setContent();
        mRestyleOnly = false;
    }
}
