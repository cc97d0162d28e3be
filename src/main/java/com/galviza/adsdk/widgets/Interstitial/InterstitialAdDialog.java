/*
 * Shows one interstitial ad in a dialog and reports its load, show, click and close to the
 * listener and the event tracker. onCreate picks one of three modes: an image ad when mAdType is 0
 * or the ad is image-only, an in-process WebView, or a remote surface view. initView then wires
 * listeners, and requestData loads the image with Glide or the page into the WebView. Clicks and
 * JavaScript callbacks end in dismiss, while onShow and onDismiss bracket the display through the
 * shared mShowTime, touch coordinates and mLastBeginId.
 */
package com.galviza.adsdk.widgets.Interstitial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.remote.ProcessSurfaceView;
import com.galviza.adsdk.remote.RemoteDrawService;
import com.galviza.adsdk.utils.AdSdkUtils;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;
import com.galviza.adsdk.widgets.jsinterfaces.IJsClickListener;
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces;

import app.dialog3.SafeDialog;

import org.json.JSONObject;

public class InterstitialAdDialog extends SafeDialog implements View.OnClickListener, View.OnTouchListener,
        RequestListener<Drawable>, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, IJsClickListener {
    private static final String TAG = "InterstitialAdDialog";
    private AdEntity mAdData;
    private ImageView mAdImg;
    private View mAdCloseIbt;
    private Context mContext;
    private IAdListener mAdListener;
    private WebView mWebView;
    private String mH5Url;
    /**
     * Raw screen position of the last finger lift on the ad image, set by onTouch and sent with
     * click and close events; it stays 0 in web modes, where no touch listener is attached.
     */
    private int mLocationX;
    private int mLocationY;
    /**
     * Display start in epoch milliseconds. It is 0 until onShow, and onResourceReady resets it
     * when the image arrives.
     */
    private long mShowTime = 0;
    /**
     * Behavior id sent as the last argument of the next autoBegin event; onShow and onDismiss
     * replace it with a fresh id.
     */
    private String mLastBeginId = "";
    /**
     * 0 selects the image layout. 1 enables the h5 image URL choice and WebView teardown on
     * dismiss. Any other value leads to the web modes unless the ad is image-only.
     */
    private int mAdType = 0;
    private IAppDataInterfaces mDataInterfaces;
    private boolean bUseRemoteWebView;

    /**
     * Read once when the dialog is built; switchDarkMode only changes which URL a later
     * requestData picks.
     */
    private boolean bDarkMode = AdManager.get().isUseDarkMode();

    public InterstitialAdDialog(@NonNull Context context, AdEntity entity, int adType, String h5Url, IAdListener listener) {
        super(context);
        mContext = context;
        mAdData = entity;
        mAdType = adType;
        mH5Url = h5Url;
        mAdListener = listener;
    }

    public InterstitialAdDialog(@NonNull Context context, AdEntity entity, int adType, String h5Url,
                                IAdListener listener, IAppDataInterfaces dataInterfaces) {
        super(context);
        mContext = context;
        mAdData = entity;
        mAdType = adType;
        mH5Url = h5Url;
        mAdListener = listener;
        mDataInterfaces = dataInterfaces;
    }

    public InterstitialAdDialog(@NonNull Context context, AdEntity entity, int adType, IAdListener listener) {
        super(context);
        mAdType = adType;
        mContext = context;
        mAdData = entity;
        mAdListener = listener;
    }

    /**
     * Shared click path for the image and the remote surface view. Dismissing comes last, so
     * onDismiss runs after the click is recorded and tracked with show time and touch position.
     */
    private void clickAd() {
        AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
        //saveAdClickStatus
        AdManager.saveAdClickStatus(mAdData);

        AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "open", String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
        dismiss();
    }

    /**
     * Parses imageDimention of the form width*height into a rect at the origin, e.g. "600*900"
     * gives width 600 and height 900. A null entity or a value without '*' gives an empty rect,
     * which callers treat as unknown size. The split uses a character class because a bare * is a
     * regex quantifier. Non-numeric parts make parseInt throw NumberFormatException.
     */
    private Rect getOriginSize(AdEntity object) {
        Rect rect = new Rect();
        if (object == null) {
            return rect;
        }

        if (!TextUtils.isEmpty(object.imageDimention) && object.imageDimention.contains("*")) {
            String[] split = object.imageDimention.split("[*]");
            int itemWidth = Integer.parseInt(split[0]);
            int itemHeight = Integer.parseInt(split[1]);
            rect = new Rect(0, 0, itemWidth, itemHeight);
        }
        return rect;
    }

    /**
     * Full physical display width in pixels, system bar areas included; returns -1 when no
     * WindowManager is available.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) AdManager.get().getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        Display d = wm.getDefaultDisplay();
        d.getRealSize(point);
        return point.x;
    }

    /**
     * Click and touch listeners go on only in image mode, where mAdImg and mAdCloseIbt exist; show
     * and dismiss listeners are set in every mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        if (mAdType == 0 || AdSdkUtils.isImageOnlyWebAd(mAdData, mAdType)) {
            mAdImg.setOnClickListener(this);
            mAdCloseIbt.setOnClickListener(this);
            mAdImg.setOnTouchListener(this);
        }
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    private void initRemoteWebViewAd() {
        // requestFeature is only allowed before content is set, so it precedes setContentView at
        // the end of this method.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.lib_ad_remote_webview_layout, null);
        content.findViewById(R.id.interstitial_close_ibt).setOnClickListener(this);
        ProcessSurfaceView surfaceView = content.findViewById(R.id.surface_view);
        // With the surface drawn above the window in a translucent format, its transparent pixels
        // show what lies behind.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        surfaceView.setWebViewUrl(mH5Url);
        surfaceView.setOnClickListener(v -> handleRemoteAdClick(v));
        initListener();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        Rect object = getOriginSize(mAdData);
        int windowWidth = object.width();
        int windowHeight = object.height();
        // Width is 78% of screen width, and height keeps the ad's aspect ratio. For example, a
        // 1080 px screen gives 842 px, and a 600*900 ad gives 842 * 1.5 = 1263 px. With no size
        // known, the height wraps content.
        int screenWidth = (int) (getScreenWidth() * 0.78f);
        params.width = screenWidth;
        if (windowWidth > 0 && windowHeight > 0) {
            params.height = (int) (screenWidth * (windowHeight / (float) windowWidth));
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        surfaceView.setLayoutParams(params);
        setContentView(content);
    }

    /**
     * root is null in remote mode, which builds its own content, so only the image and in-process
     * WebView branches use it.
     */
    private void initView(View root) {
        if (mAdType == 0 || AdSdkUtils.isImageOnlyWebAd(mAdData, mAdType)) {
            mAdImg = root.findViewById(R.id.interstitial_img);
            mAdCloseIbt = root.findViewById(R.id.interstitial_close_ibt);
            initListener();
            requestData();
        } else {
            if (isUseRemoteWebView()) {
                initRemoteWebViewAd();
            } else {
                mWebView = new WebView(AdManager.get().getApp());
                initWebViewAd(root, mWebView);
            }
        }
    }

    private void initWebViewAd(View root, WebView webView) {
        FrameLayout container = root.findViewById(R.id.interstitial_root);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        Rect object = getOriginSize(mAdData);
        int windowWidth = object.width();
        int windowHeight = object.height();

        // Known size: width is 78% of the screen, and height is the scaled ad height plus 128 dp,
        // e.g. 842 px by 1263 px + 128 dp for a 1080 px screen and a 600*900 ad. Unknown size
        // falls back to 240 by 360 dp.
        if (windowWidth > 0 && windowHeight > 0) {
            int screenWidth = (int) (getScreenWidth() * 0.78f);
            params.width = screenWidth;
            params.height = ConvertUtils.dp2px(128f) + (int) ((float) windowHeight / windowWidth * screenWidth);
        } else {
            params.width = ConvertUtils.dp2px(240f);
            params.height = ConvertUtils.dp2px(360f);
        }
        container.setLayoutParams(params);
        // Setup comes before requestData calls loadUrl, so the first page load already has the
        // JsInterfaces bridge, which receives this dialog.
        AdSdkUtils.setupWebView(getContext(), webView, "main", new JsInterfaces(this, mDataInterfaces));

        container.addView(webView);
        initListener();
        requestData();
    }

    private boolean isUseRemoteWebView() {
        return bUseRemoteWebView || AdManager.get().checkUseRemoteWebView();
    }

    public void handleRemoteAdClick(View v) {
        clickAd();
    }

    /**
     * Detaches the WebView from its parent before destroying it, and first stops loading and turns
     * off JavaScript so the page stops running.
     */
    private void removeWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }

    private void requestData() {
        if (mAdType == 0 || AdSdkUtils.isImageOnlyWebAd(mAdData, mAdType)) {
            // Without an ad id, failure is reported and the dialog closed, but only while the
            // context is still valid for Glide; otherwise it returns silently.
            if (mAdData == null || TextUtils.isEmpty(mAdData.adId)) {
                if (AdSdkUtils.isValidGlideContext(getContext())) {
                    AdSdkUtils.onLoadAdFailed(getContext(), mAdListener);
                    dismiss();
                }
                return;
            }
            // If the activity is gone, nothing loads and neither Glide callback fires.
            if (AppUtils.isActivityAlive(getContext())) {
                String url = mAdData.imageUrl;
                // URL precedence: the dark image in dark mode. For mAdType 1, a non-empty h5 image
                // replaces it, and its dark variant wins in dark mode.
                if (bDarkMode && !TextUtils.isEmpty(mAdData.imageUrlDark)) {
                    url = mAdData.imageUrlDark;
                }
                if (mAdType == 1 && !TextUtils.isEmpty(mAdData.h5ImageUrl)) {
                    url = mAdData.h5ImageUrl;
                    if (bDarkMode && !TextUtils.isEmpty(mAdData.h5ImageUrlDark)) {
                        url = mAdData.h5ImageUrlDark;
                    }
                }
                // Loads at original pixel size with corners rounded by dp_6 and caches the
                // transformed result on disk. This dialog is the listener, so onResourceReady or
                // onLoadFailed follows.
                com.bumptech.glide.request.RequestOptions option = new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new RoundedCorners(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6)))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                Glide.with(mContext)
                        .load(url)
                        .apply(option)
                        .listener(this)
                        .into(mAdImg);
            }
        } else {
            if (mWebView != null) {
                mWebView.loadUrl(mH5Url);
            }
        }
    }

    /**
     * Handles a page click reported as JSON. With both jumpType and jumpPath, it overrides the
     * ad's jump target (jumpParams only if present) and takes the click path; otherwise it records
     * a close. Invalid JSON is printed, and the dialog stays open because dismiss is inside the
     * try.
     */
    @Override
    public void jsOnClickCallback(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String jumpType = json.optString("jumpType");
            String jumpPath = json.optString("jumpPath");
            String jumpParams = json.optString("jumpParams");
            if (!TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(jumpPath)) {
                mAdData.jumpType = jumpType;
                mAdData.relativeUrl = jumpPath;
                if (!TextUtils.isEmpty(jumpParams)) {
                    mAdData.jumpParams = jumpParams;
                }
                AdSdkUtils.onClickAd(getContext(), mAdListener, mAdData);
                AdManager.saveAdClickStatus(mAdData);

                AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "open", String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
            } else {
                // The listener is not told of this close here; for mAdType 1, onDismiss reports it
                // while tearing down the WebView.
                AdManager.saveAdCloseStatus(mAdData);
                AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "close", String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The close button, used in image and remote modes, notifies the listener, records and tracks
     * the close, then dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.interstitial_img) {
            clickAd();
        } else if (v.getId() == R.id.interstitial_close_ibt) {
            AdSdkUtils.onAdClosed(getContext(), mAdListener);
            //saveAdCloseStatus
            AdManager.saveAdCloseStatus(mAdData);
            AdSdkUtils.trackEvent(mAdData.adId, mShowTime, mAdData.adSlotId, "click", "close", String.valueOf(mLocationX), String.valueOf(mLocationY), AdSdkUtils.getBehaviorId(), "");
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.drawable.lib_ad_transparent_bg);
        }
        if (mAdType == 0 || AdSdkUtils.isImageOnlyWebAd(mAdData, mAdType)) {
            int layoutId = R.layout.lib_ad_interstitial_layout;
            root = LayoutInflater.from(mContext).inflate(layoutId, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            setContentView(root, lp);
        } else {
            if (isUseRemoteWebView()) {
                // the remote web view ad builds its own content view
                root = null;
            } else {
                int layoutId = R.layout.lib_ad_web_interstitial_layout;
                root = LayoutInflater.from(mContext).inflate(layoutId, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                setContentView(root, lp);
            }
        }
        initView(root);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Counts as shown only after more than 800 ms on screen, e.g. a dismissal 500 ms after
        // onShow saves nothing; mShowTime 0 means it never showed.
        if (mShowTime > 0 && System.currentTimeMillis() - mShowTime > 800) {
            AdManager.saveAdShowStatusBackground(mAdData, true);
        }
        if (mAdData != null && !TextUtils.isEmpty(mAdData.adId)) {
            mLastBeginId = AdSdkUtils.getBehaviorId();
        }
        // Only mAdType 1 with an in-process WebView is torn down and reports the close from here.
        if (mAdType == 1) {
            if (mWebView != null) {
                removeWebView(mWebView);
                AdSdkUtils.onAdClosed(getContext(), mAdListener);
            }
        }
        if (mAdImg != null) {
            mAdImg.setImageDrawable(null);
        }
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (mAdCloseIbt != null) {
            mAdCloseIbt.setVisibility(View.VISIBLE);
        }
        AdSdkUtils.onLoadAdFailed(getContext(), mAdListener);
        return false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (mAdData != null && !TextUtils.isEmpty(mAdData.adId)) {
            String behaviorId = AdSdkUtils.getBehaviorId();
            AdSdkUtils.trackEvent(mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", "", behaviorId, mLastBeginId);
            mLastBeginId = behaviorId;
        }
        if (mAdType == 1 && !AdSdkUtils.isImageOnlyWebAd(mAdData, mAdType)) {
            AdSdkUtils.onLoadAdSuccess(getContext(), mAdListener);
        }
        mShowTime = System.currentTimeMillis();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // on API 29 the decor view can end up with a zero size; force a new layout pass
        if (Build.VERSION.SDK_INT == 29) {
            Window window = getWindow();
            if (hasFocus && window != null) {
                View rootView = window.getDecorView();
                if (rootView.getHeight() == 0 || rootView.getWidth() == 0) {
                    rootView.requestLayout();
                }
            }
        }
    }

    /**
     * Takes effect only if called before the dialog is created, since onCreate and initView choose
     * the mode from it. Failures to start RemoteDrawService are ignored.
     */
    public void setUseRemoteWebView(boolean use) {
        this.bUseRemoteWebView = use;
        if (use) {
            try {
                mContext.startService(new Intent(mContext, RemoteDrawService.class));
            } catch (Exception ignore) {
            }
        }
    }

    public void switchDarkMode(boolean b) {
        this.bDarkMode = b;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (mAdCloseIbt != null) {
            mAdCloseIbt.setVisibility(View.VISIBLE);
        }
        AdSdkUtils.onLoadAdSuccess(getContext(), mAdListener);
        this.mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData, true);
        return false;
    }
}
