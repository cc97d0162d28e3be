/*
 * Shows a full-screen splash ad for one slot, either as an image loaded through Glide or, when the
 * ad type is nonzero, as a web page in a WebView, and reports loads, clicks, closes and visibility
 * through an IAdListener and AdSdkUtils.trackEvent. run() drives the main path: it reads the first
 * stored AdEntity for the slot off the main thread and shows it on the main thread if its image is
 * already in Glide's disk cache, else shows a default drawable. It then requests a fresh ad from
 * the server and writes it to the database for later launches. Static helpers share state with
 * instances through AdSpUtils keys holding the local file paths of the cached light and dark
 * images. mAdData is the current ad that the click, close and tracking code all read, and
 * background threads replace it.
 */
package com.galviza.adsdk.widgets.splash;


import adsplash.AdDataSubscriber;
import adsplash.AdShowSubscriber;
import android.webkit.WebViewClient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.galviza.adsdk.utils.AdSpUtils;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.widgets.jsinterfaces.IJsClickListener;
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 开屏全屏控件
 */
public class SplashAdView extends FrameLayout
        implements RequestListener<Drawable>, View.OnClickListener,
        Runnable, IJsClickListener, View.OnTouchListener {
    private static final String TAG = "adsdk";
    /**
     * AdSpUtils key for the local path of the cached light image; downloadImg and hasCacheImg
     * write it, and clearSplashImagePath resets it to an empty string.
     */
    private static final String SPLASH_IMG_PATH = "splash_img_path";
    /**
     * AdSpUtils key for the local path of the cached dark image; only downloadImg writes it.
     */
    private static final String DARK_SPLASH_IMG_PATH = "dark_splash_img_path";
    private ImageView mAdImg;
    private TextView mSkipTv;
    private String mSlotId;
    private IAdListener mAdListener;
    private Context mContext;
    /**
     * Set when the ad is shown and sent as the time of later click and close events, so those
     * events carry the show time rather than the moment of the click.
     */
    private long mShowTime;
    private WebView mWebView;

    // Current data for the advertisement display
    private AdEntity mAdData = new AdEntity();
    // ImageView scale type
    private ImageView.ScaleType scaleType;
    // ImageView adjust view bounds
    private boolean adjustViewBounds;
    /**
     * 当前广告的类型
     */
    private int mAdType = 0;
    /**
     * 热区类型，自定义点击事件
     */
    private boolean bVirtualButton = false;

    /**
     * Raw screen coordinates of the last ACTION_UP this view saw, sent with click and close
     * events; both stay 0 until the first such touch.
     */
    private int mLocationX;
    private int mLocationY;
    /**
     * Starts from AdManager's dark-mode setting; switchDarkMode changes it, but only later image
     * loads read it.
     */
    private boolean bDarkMode;
    /**
     * Null means no fallback drawable, so views are left empty when no ad can be shown.
     */
    @DrawableRes
    private Integer mDefaultImgRes = null;
    /**
     * 不显示数据列表
     */
    private List<String> mNoShowList = new ArrayList<>();

    /**
     * 此属性用来记录上一次发送的埋点id
     */
    private String mLastBeginId = "";

    /**
     * Chains to the two-argument constructor with null attrs, so initData runs before mSlotId is
     * assigned and finds it empty; nothing is preloaded, and display starts only through run() or
     * setSlotId.
     */
    public SplashAdView(Context context, String slotId, IAdListener adListener) {
        this(context, null);
        mSlotId = slotId;
        mAdListener = adListener;
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are FIT_XY and adjustViewBounds true; XML attributes override them only when attrs
     * is non-null.
     */
    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleType = ImageView.ScaleType.FIT_XY;
        adjustViewBounds = true;
        bDarkMode = AdManager.get().isUseDarkMode();
        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplashAdView);
            mSlotId = typedArray.getString(R.styleable.SplashAdView_slot_id);
            mAdType = typedArray.getInt(R.styleable.SplashAdView_ad_type, 0);
            bVirtualButton = typedArray.getBoolean(R.styleable.SplashAdView_ad_virtual_button, false);
            adjustViewBounds = typedArray.getBoolean(R.styleable.SplashAdView_android_adjustViewBounds, true);
            // The scale type comes back as an int and is used as an index into ScaleType.values(),
            // which relies on the attribute values matching the enum order; for example fitXY is
            // 1, which is FIT_XY's ordinal.
            int index = typedArray.getInt(R.styleable.SplashAdView_android_scaleType, scaleType.ordinal());
            scaleType = ImageView.ScaleType.values()[index];
            // The TypedArray must be recycled after the last read and must not be used after this
            // call.
            typedArray.recycle();
        }
        // Preloads mAdData only when an XML slot_id was given.
        initData();
    }

    /**
     * Creates the image view on first use and adds it to this layout at full width and wrapped
     * height; its clicks go to onClick, which matches on the splash_ad_img id. enableVirtualButton
     * may later swap the click listener for a touch listener.
     */
    private ImageView getImageView() {
        if (mAdImg == null) {
            mAdImg = new ImageView(getContext());
            mAdImg.setScaleType(scaleType);
            mAdImg.setAdjustViewBounds(adjustViewBounds);
            mAdImg.setId(R.id.splash_ad_img);
            mAdImg.setOnClickListener(this);
            addView(mAdImg, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        return mAdImg;
    }

    /**
     * Creates the skip label on first use, pinned to the top end with a 16dp top and end margin,
     * for example 32 pixels at density 2; onClick matches its splash_countdown_tv id as the close
     * action.
     */
    private TextView getSkipTv() {
        if (mSkipTv == null) {
            mSkipTv = new TextView(getContext());
            mSkipTv.setId(R.id.splash_countdown_tv);
            mSkipTv.setOnClickListener(this);
            LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = GravityCompat.END;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            layoutParams.setMargins(0, margin, margin, 0);
            addView(mSkipTv, layoutParams);
        }
        return mSkipTv;
    }

    /**
     * Does nothing without a slot id.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mSlotId)) {
            initAdData();
        }
    }

    /**
     * 加载广告
     */
    @SuppressLint("CheckResult")
    private void initAdData() {
        if (TextUtils.isEmpty(mSlotId)) {
            return;
        }
        // Queries on an io thread and replaces mAdData with the first stored ad for the slot and
        // country. On an empty result or an exception it keeps the current entity, which starts as
        // an empty AdEntity. Nothing is displayed here.
        Observable.<Boolean>create(emitter -> {
            try {
                List<AdEntity> list = AdDatabase.getInstance(AdManager.get().getApp()).adDao()
                        .queryBySlotIdLimitCount(mSlotId, AdManager.get().getCountryCode(), 1);
                if (list.size() > 0) {
                    AdEntity entity = list.get(0);
                    if (entity != null) {
                        mAdData = entity;
                    }
                }
            } catch (Exception e) {
                // keep the current ad data when the query fails
            }
            // Emits TRUE whatever the query produced; the subscriber ignores the value.
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(loaded -> {
                });
    }

    /**
     * 显示缓存的广告图片
     */
    public void showSplashImg() {
        // An empty stored path means no image was cached, so nothing is shown.
        String imgPath = AdSpUtils.getInstance().getString(SPLASH_IMG_PATH, "");
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        String imgDarkPath = AdSpUtils.getInstance().getString(DARK_SPLASH_IMG_PATH, "");
        // If the dark file is absent, loadImage falls back to the light file.
        loadImage(new File(imgPath), new File(imgDarkPath));
    }

    /**
     * Set default image resource
     */
    public void setDefaultSplashImg(@DrawableRes int resId) {
        // Remembers the resource so run() can reuse it as a fallback when there is no user id or
        // no cached ad.
        mDefaultImgRes = resId;
        String imgPath = AdSpUtils.getInstance().getString(SPLASH_IMG_PATH, "");
        File file = new File(imgPath);

        ImageView imageView = getImageView();
        // Shows the cached light image if its file still exists, else the resource. This Glide
        // load has no listener, so it fires no load-success callback and no tracking.
        if (file.exists()) {
            Glide.with(imageView).load(file).into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
        }
    }

    /**
     * 清除本地缓存的闪屏图片路径
     */
    public static void clearSplashImagePath() {
        // Clearing both keys makes isSplashImageExist return false and turns showSplashImg into a
        // no-op until a later download stores a path again.
        AdSpUtils.getInstance().put(SPLASH_IMG_PATH, "");
        AdSpUtils.getInstance().put(DARK_SPLASH_IMG_PATH, "");
    }

    /**
     * Checks only that a path is stored, not that the file still exists.
     */
    public static boolean isSplashImageExist() {
        return !TextUtils.isEmpty(AdSpUtils.getInstance().getString(SPLASH_IMG_PATH, ""));
    }

    /**
     * 设置当前热区类型，默认热区为点击整个广告图片区域，如果开启热区，则需要使用者自行处理
     */
    @SuppressLint("ClickableViewAccessibility")
    public void enableVirtualButton(boolean enable) {
        bVirtualButton = enable;
        View imageView = getImageView();
        // In hot-zone mode plain clicks are switched off and onTouch decides which taps count.
        // Turning the mode off restores the whole-image click listener.
        if (bVirtualButton) {
            imageView.setOnClickListener(null);
            imageView.setOnTouchListener(this);
        } else {
            imageView.setOnClickListener(this);
            imageView.setOnTouchListener(null);
        }
    }

    public void setAdListener(IAdListener adListener) {
        this.mAdListener = adListener;
    }

    /**
     * Only later loads read the flag; the image already shown is not reloaded.
     */
    public void switchDarkMode(boolean isDarkMode) {
        bDarkMode = isDarkMode;
    }

    public IAdListener getAdListener() {
        return mAdListener;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public void setSlotId(String slotId) {
        setSlotId(slotId, true);
    }

    /**
     * True runs the full run() pass, which displays the ad and fetches a new one. False only
     * preloads mAdData through initAdData.
     */
    public void setSlotId(String slotId, boolean bRefresh) {
        this.mSlotId = slotId;
        if (bRefresh) {
            run();
        } else {
            initAdData();
        }
    }

    /**
     * Glide callback for URL loads started by loadImage(String, String). It reports success,
     * records the show time, saves the show status and sends autoBegin with the previous begin id.
     * mLastBeginId is left unchanged here; only onVisibilityChanged advances it. Returning false
     * lets Glide put the drawable into the view.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        AdSdkUtils.onLoadAdSuccess(getContext(), mAdListener);
        mShowTime = System.currentTimeMillis();

        AdManager.saveAdShowStatusBackground(mAdData, true);

        // 获取本次上报广告打开的id
        String currentBeginId = AdSdkUtils.getBehaviorId();

        AdSdkUtils.trackEvent(mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin",
                "", "", "", currentBeginId, mLastBeginId);
        return false;
    }

    /**
     * Reports the failure to the listener; returning false leaves Glide's own error handling in
     * place.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        AdSdkUtils.onLoadAdFailed(getContext(), mAdListener);
        return false;
    }

    @Override
    public void run() {
        // Without a slot id neither display nor fetch happens.
        if (TextUtils.isEmpty(mSlotId)) {
            return;
        }
        String userId = AdManager.get().getUserId();
        // Without a user id the database and network are skipped entirely, and only the default
        // drawable is shown, if one is set.
        if (TextUtils.isEmpty(userId)) {
            if (mDefaultImgRes != null) {
                getImageView().setImageDrawable(ContextCompat.getDrawable(mContext, mDefaultImgRes));
            }
            return;
        }
        Observable.<Boolean>create(emitter -> {
            List<AdEntity> list = ScreenHelpers.adDao().queryBySlotIdLimitCount(mSlotId, AdManager.get().getCountryCode(), 1);
            // Cleared on every run before the request below passes it to getCommonAdReq.
            mNoShowList.clear();
            if (list.size() != 0) {
                mAdData = list.get(0);
                // A stored ad that checkShowAd accepts emits whether its light image is cached. If
                // the image is not cached, it is downloaded on this computation thread after the
                // flag is emitted. A rejected ad emits FALSE, so the fallback is shown, but its
                // image is still fetched if missing so it is ready later.
                if (AdManager.checkShowAd(mAdData)) {
                    boolean cached = hasCacheImg(mAdData);
                    emitter.onNext(cached);
                    if (!cached) {
                        downloadImg(mAdData);
                    }
                } else {
                    emitter.onNext(Boolean.FALSE);
                    downloadNoCacheImg(mAdData);
                }
            } else {
                // No stored ad: the fallback path runs, and the request below still fetches one.
                emitter.onNext(Boolean.FALSE);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(hasCache -> {
                    // Runs on the main thread and skips drawing when AppUtils reports the host
                    // activity is no longer alive. mAdType 0 shows an image; any other value shows
                    // the WebView.
                    if (hasCache && AppUtils.isActivityAlive(getContext())) {
                        if (mAdType == 0) {
                            loadImage(mAdData.imageUrl, mAdData.imageUrlDark);
                        } else {
                            showWebViewAd();
                        }
                    } else if (AppUtils.isActivityAlive(getContext()) && mDefaultImgRes != null) {
                        getImageView().setImageDrawable(ContextCompat.getDrawable(mContext, mDefaultImgRes));
                    }
                    // The flag is passed on only to sequence the network step; flatMap ignores its
                    // value.
                    return hasCache;
                })
                .observeOn(Schedulers.computation())
                .flatMap(hasCache -> {
                    // disableAllData runs for the slot before the request, and the callback below
                    // sets curEnable to 1 on the ad it saves.
                    ScreenHelpers.adDao().disableAllData(mSlotId);
                    AdReq commonAdReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    // The signature header is computed from the query-string form of the same
                    // AdReq that is sent as the body, so both must come from commonAdReq.
                    String signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(commonAdReq));
                    return AdApi.getInstance().getService().getAdData(signatureHeader, commonAdReq);
                })
                .map(new SingleAdFunction(mSlotId, (success, entity) -> {
                    // This callback runs on a worker thread, so the failure report is posted to
                    // the main looper.
                    if (!success) {
                        new Handler(Looper.getMainLooper()).post(
                                () -> AdSdkUtils.onLoadAdFailed(getContext(), mAdListener));
                    }
                    AdDao dao = AdDatabase.getInstance(getContext()).adDao();
                    AdEntity saved = dao.queryByAdId(entity.adId);
                    // A new ad gets its create and update times set to now and is marked enabled
                    // before insert.
                    if (saved == null) {
                        entity.updateTime = entity.createTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.insert(entity);
                    } else {
                        // 保留本地记录的展示与点击信息
                        if (saved.adId.equals(entity.adId)) {
                            entity.showDate = saved.showDate;
                            entity.hasShowTimes = saved.hasShowTimes;
                            entity.clickDate = saved.clickDate;
                            entity.createTime = saved.createTime;
                            entity.closeCount = saved.closeCount;
                        }
                        entity.updateTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.update(entity);
                    }
                }))
                .filter(new SingleAdPredicate(valid -> {
                    // The callback given to SingleAdPredicate posts onLoadFailed to the main
                    // thread, and only when a listener is set and the context is valid for Glide.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (mAdListener != null && AdSdkUtils.isValidGlideContext(getContext())) {
                            mAdListener.onLoadFailed();
                        }
                    });
                }))
                .subscribe(new AdShowSubscriber(SplashAdView.this, getContext(), mAdListener, 0));
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id: the image counts as an ad click, and the skip label counts
        // as a close.
        if (v.getId() == R.id.splash_ad_img) {
            AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
            trackClickEvent();
        } else if (v.getId() == R.id.splash_countdown_tv) {
            AdSdkUtils.onAdClosed(getContext(), mAdListener);
            // A close is tracked as a click with the close action, the show time, the last touch
            // coordinates, a fresh behavior id and an empty previous id.
            AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "close",
                    String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records coordinates only when the event reaches this layout's own onTouchEvent; the
        // touch is still handled by the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Touch listener used in hot-zone mode. Only an ACTION_UP below two thirds of the image
     * height, measured in the image's own coordinates, counts as a click. With a height of 900 the
     * limit is 600, so y = 650 clicks and y = 600 does not. The height > 0 check skips taps before
     * layout. Returning false lets the event continue to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
            int height = getImageView().getHeight();
            if (bVirtualButton && height > 0 && (int) event.getY() > height * 2 / 3) {
                AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
                trackClickEvent();
            }
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Does nothing until an ad with an id is loaded.
        if (mAdData == null || TextUtils.isEmpty(mAdData.adId)) {
            return;
        }
        String currentBeginId = AdSdkUtils.getBehaviorId();
        // Each time the view becomes visible it sends autoBegin linked to the previous id. The id
        // is advanced on every visibility change, visible or not, so the next autoBegin refers to
        // it.
        if (visibility == View.VISIBLE) {
            AdSdkUtils.trackEvent(mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin",
                    "", "", "", currentBeginId, mLastBeginId);
        }
        mLastBeginId = currentBeginId;
    }

    /**
     * Creates the WebView only once, on the application context. It sizes this layout, not the
     * WebView, from imageDimention as width*height in pixels, for example "720*1280" gives 720 by
     * 1280; otherwise it uses 240 by 120 dp. getLayoutParams must already be set, as it is once
     * the view has been added to a parent.
     */
    private void showWebViewAd() {
        if (mWebView == null) {
            mWebView = new WebView(AdManager.get().getApp());
            setupWebView();

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (!TextUtils.isEmpty(mAdData.imageDimention)
                    && mAdData.imageDimention.contains("*")) {
                // The star is wrapped in a character class because a bare * is a regex operator.
                // Non-numeric parts throw NumberFormatException.
                String[] wh = mAdData.imageDimention.split("[*]");
                layoutParams.width = Integer.parseInt(wh[0]);
                layoutParams.height = Integer.parseInt(wh[1]);
            } else {
                layoutParams.width = ConvertUtils.dp2px(240);
                layoutParams.height = ConvertUtils.dp2px(120);
            }
            setLayoutParams(layoutParams);
            addView(mWebView);
        }

        // Reloads the URL on every call. Success is reported as soon as loading starts, not when
        // the page finishes.
        mWebView.loadUrl(mAdData.imageUrl);
        AdSdkUtils.onLoadAdSuccess(getContext(), mAdListener);
        mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData, true);

        String currentBeginId = AdSdkUtils.getBehaviorId();

        AdSdkUtils.trackEvent(mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin",
                "", "", "", currentBeginId, mLastBeginId);
    }

    /**
     * JavaScript is enabled so the page can call JsInterfaces, exposed as interstitialAd, whose
     * clicks reach jsOnClickCallback. A plain WebViewClient keeps link navigation inside the
     * WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.addJavascriptInterface(new JsInterfaces(this), "interstitialAd");
        mWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * Parses click info sent from the page. When both jumpType and jumpPath are present, it
     * overwrites mAdData's jump target, and its params too if jumpParams is non-empty, then
     * reports a click, saves click status and tracks an open. Otherwise it tracks a close.
     * Malformed JSON is printed and ignored.
     */
    @Override
    public void jsOnClickCallback(String clickInfo) {
        try {
            JSONObject jsonObject = new JSONObject(clickInfo);
            String jumpType = jsonObject.optString("jumpType");
            String jumpPath = jsonObject.optString("jumpPath");
            String jumpParams = jsonObject.optString("jumpParams");
            if (!TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(jumpPath)) {
                mAdData.jumpType = jumpType;
                mAdData.relativeUrl = jumpPath;
                if (!TextUtils.isEmpty(jumpParams)) {
                    mAdData.jumpParams = jumpParams;
                }
                AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
                // save the click status of the ad
                AdManager.saveAdClickStatus(mAdData);
                AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click",
                        "open", String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
            } else {
                AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "close",
                        String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the whole-image click and the hot-zone click: saves click status, then tracks an
     * open with the show time and the last touch coordinates.
     */
    private void trackClickEvent() {
        AdManager.saveAdClickStatus(mAdData);

        AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "open",
                String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
    }

    /**
     * 加载本地缓存的广告图片
     *
     * @param darkFile 深色模式图片
     */
    private void loadImage(File imgFile, File darkFile) {
        // A missing light file shows nothing, even if a dark file exists. The dark file is used
        // only in dark mode and only if it exists.
        if (imgFile != null && imgFile.exists()) {
            File realFile = imgFile;
            if (bDarkMode && darkFile != null && darkFile.exists()) {
                realFile = darkFile;
            }
            ImageView imageView = getImageView();
            // With dark mode on, no dark file and the view in dark mode, the image is dimmed by
            // getAlpha() / 255; for example 204 gives 0.8. Otherwise alpha is reset to fully
            // opaque, since the view is reused. This load has no listener, so nothing is reported.
            if (bDarkMode && darkFile == null && AdSdkUtils.isInDarkMode(imageView)) {
                imageView.setAlpha(mAdData.getAlpha() * 1F / 255);
            } else {
                imageView.setAlpha(1F);
            }
            Glide.with(imageView)
                    .load(realFile)
                    .into(imageView);
        }
    }

    private void loadImage(String imgUrl, String imgDarkUrl) {
        if (imgUrl == null) {
            return;
        }
        // Any non-null dark URL replaces the light one in dark mode.
        if (bDarkMode && imgDarkUrl != null) {
            imgUrl = imgDarkUrl;
        }
        ImageView imageView = getImageView();
        // Without a dark URL, a view in dark mode is dimmed the same way as above, for example
        // alpha 102 gives 0.4.
        if (bDarkMode && TextUtils.isEmpty(imgDarkUrl) && AdSdkUtils.isInDarkMode(imageView)) {
            imageView.setAlpha(mAdData.getAlpha() * 1F / 255);
        } else {
            imageView.setAlpha(1F);
        }
        // listener(this) routes the result to onResourceReady or onLoadFailed.
        Glide.with(imageView)
                .load(imgUrl)
                .listener(this)
                .into(imageView);
    }

    /**
     * Prefetches a splash ad without a view. It runs the same cache check and image download as
     * run(), but clears both stored paths when the emitted flag is false, then fetches a new ad
     * and writes it to the database the same way.
     */
    public static void downloadSplashImg(final String slotId) {
        if (TextUtils.isEmpty(slotId)) {
            return;
        }
        Observable.<Boolean>create(emitter -> {
            List<AdEntity> list = ScreenHelpers.adDao().queryBySlotIdLimitCount(slotId, AdManager.get().getCountryCode(), 1);
            if (list.size() != 0) {
                AdEntity entity = list.get(0);
                if (AdManager.checkShowAd(entity)) {
                    boolean cached = hasCacheImg(entity);
                    emitter.onNext(cached);
                    if (!cached) {
                        downloadImg(entity);
                    }
                } else {
                    emitter.onNext(Boolean.FALSE);
                    downloadNoCacheImg(entity);
                }
            } else {
                emitter.onNext(Boolean.FALSE);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(hasCache -> {
                    if (!hasCache) {
                        clearSplashImagePath();
                    }
                    return hasCache;
                })
                .observeOn(Schedulers.computation())
                .flatMap(hasCache -> {
                    AdDatabase.getInstance(AdManager.get().getApp()).adDao().disableAllData(slotId);
                    // No exclusion list is sent for the prefetch.
                    AdReq commonAdReq = ReqUtil.getCommonAdReq(slotId, null);
                    String signatureHeader = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(commonAdReq));
                    return AdApi.getInstance().getService().getAdData(signatureHeader, commonAdReq);
                })
                .map(new SingleAdFunction(slotId, (success, entity) -> {
                    if (!success) {
                        // A failed response clears both stored image paths.
                        clearSplashImagePath();
                    }
                    AdDao dao = ScreenHelpers.adDao();
                    AdEntity saved = dao.queryByAdId(entity.adId);
                    if (saved == null) {
                        entity.updateTime = entity.createTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.insert(entity);
                    } else {
                        // 保留本地记录的展示与点击信息
                        if (saved.adId.equals(entity.adId)) {
                            entity.showDate = saved.showDate;
                            entity.hasShowTimes = saved.hasShowTimes;
                            entity.clickDate = saved.clickDate;
                            entity.createTime = saved.createTime;
                            entity.closeCount = saved.closeCount;
                        }
                        entity.updateTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.update(entity);
                    }
                }))
                .filter(new SingleAdPredicate(valid -> {
                }))
                .subscribe(new AdDataSubscriber(null, null));
    }

    /**
     * Downloads only when the light image is not already in Glide's disk cache.
     */
    private static void downloadNoCacheImg(AdEntity adData) {
        if (!hasCacheImg(adData)) {
            downloadImg(adData);
        }
    }

    /**
     * Downloads the light image, then the dark one, each saving its path under its own key.
     */
    private static void downloadImg(AdEntity adData) {
        downloadImg(false, adData.imageUrl);
        downloadImg(true, adData.imageUrlDark);
    }

    /**
     * 下载广告图片并保存本地路径
     */
    private static void downloadImg(boolean isDark, String imgUrl) {
        // submit().get() blocks until the download ends and must run off the main thread, as every
        // caller in this class does on a computation thread.
        try {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            File file = Glide.with(AdManager.get().getApp())
                    .asFile().load(imgUrl).apply(options)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            // The path is stored only when Glide returns an existing file.
            if (file != null && file.exists()) {
                saveSplashImagePath(isDark ? DARK_SPLASH_IMG_PATH : SPLASH_IMG_PATH, file.getPath());
            }
        } catch (Exception e) {
            // download failures are ignored, the image is fetched again next time
        }
    }

    /**
     * 检查广告图片是否已缓存，已缓存则保存本地路径
     */
    private static boolean hasCacheImg(AdEntity adData) {
        // onlyRetrieveFromCache makes Glide fail instead of using the network, and that failure
        // arrives as an exception that returns false. A hit stores the light path as a side
        // effect; the dark image is not checked.
        boolean saved = false;
        try {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .onlyRetrieveFromCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            File file = Glide.with(AdManager.get().getApp())
                    .downloadOnly().load(adData.imageUrl).apply(options)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (file != null && file.exists()) {
                saved = true;
                saveSplashImagePath(SPLASH_IMG_PATH, file.getPath());
            }

        } catch (Exception e) {
            return false;
        }
        return saved;
    }

    private static void saveSplashImagePath(String key, String path) {
        AdSpUtils.getInstance().put(key, path);
    }

    /**
     * These static accessors expose mAdType, mAdData and showWebViewAd to code outside the class.
     */
    public static int getAdType(SplashAdView view) {
        return view.mAdType;
    }

    public static void setAdData(SplashAdView view, AdEntity adData) {
        view.mAdData = adData;
    }

    public static void displayWebViewAd(SplashAdView view) {
        view.showWebViewAd();
    }

    /**
     * Public entry for the cache-check-then-download step.
     */
    public static void downloadImgIfNotCached(AdEntity adData) {
        downloadNoCacheImg(adData);
    }
}
