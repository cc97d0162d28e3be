/*
 * Acts as the ad SDK's single entry point: init copies an AdConfiguration into instance fields and
 * configures AnalysisManager, while static helpers keep one database row per ad id that records
 * shows, clicks and closes. checkShowAd and inShowTimesLimit read those rows to decide whether an
 * ad may be shown, using its validity window, close limit, click frequency and show-count rules.
 * preloadSingleAd runs an RxJava chain that checks the slot's stored ads and either preloads a
 * usable ad's image or requests fresh ads with the rejected ids attached. The static maps mAdData
 * and mNoShowList carry per-slot results between those steps, so emitPreloadResultDirect must run
 * first.
 */
package com.galviza.adsdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.bean.resp.AdBean;
import com.galviza.adsdk.data.bean.resp.AdCommonResult;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.AdRetrofitClient;
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.function.SingleAdFunction;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AdSdkUtils;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.utils.CoroutineUtil;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.adsdk.widgets.splash.SplashAdView;
import com.galviza.analysis.AnalysisManager;
import com.galviza.analysis.utils.GsonUtil;

import app.callbacks2.MultiCallback;


import app.image.ImageRequestOptions;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import okhttp3.Dns;
import okhttp3.EventListener;

public class AdManager {

  public static final String TAG = "adsdk";

  /**
   * Per slot, the stored ad most recently picked by emitPreloadResultDirect on the cache path. It
   * is written on a computation thread and read on the main thread by preloadImageIfTrue, which is
   * why a concurrent map is used.
   */
  private static Map<String, AdEntity> mAdData = new ConcurrentHashMap<>();
  /**
   * Per slot, the ids of stored ads that failed checkShowAd in the last preload; fetchAdData sends
   * this list with the ad request.
   */
  private static Map<String, List<String>> mNoShowList = new ConcurrentHashMap<>();

  public static final int AD_TYPE_NATIVE = 0;
  public static final int AD_TYPE_WEB = 1;

  public static final int SHOW_TYPE_SDK = 1;
  public static final int SHOW_TYPE_APP = 2;

  /**
   * Inputs to AdConfiguration.setEnv; any other value there falls back to the release URL.
   */
  public static final int AD_ENV_TYPE_TEST = 1;
  public static final int AD_ENV_TYPE_UAT = 2;
  public static final int AD_ENV_TYPE_RELEASE = 3;

  private Application mAdApp;
  private String mMerchantId;
  private String mMerchantPrivateKey;
  private String mApplicationId;
  private String mExtraId;
  private String mCountryCode;
  private String mUserId;
  private String mAppChannel;
  private String mBaseUrl;
  private String mLanguage;
  private String mGaId;
  private Map<String, Object> mExtras;
  private AdConfiguration mAdConfiguration;
  private boolean bUseRemoteWebView = false;
  /**
   * No method in this class assigns latitude or longitude, so their getters return these initial
   * values.
   */
  private double latitude = 9999.0;
  private double longitude = 9999.0;
  private boolean useDarkMode = false;
  private boolean debug = false;
  private ExecutorService executor;
  private Dns httpDns;


  /**
   * Collects settings before init; init copies most fields into AdManager, so later setter calls
   * on this object change only what is read through getConfig, such as the upload duration and
   * listener. The extras map is shared by reference, not copied, at init.
   */
  public static class AdConfiguration {
    private String mApplicationId;
    private String mMerchantId;
    private String mMerchantPrivateKey;
    private String mExtraId;
    private String mLanguage;
    // 是否启用WebView Cache
    private boolean bUseWebViewCache = false;
    // 是否使用远程WebView
    private boolean bUseRemoteWebView = false;
    // 用户ID
    private String mUserId;
    // 广告投放的国家
    private String mCountryCode;
    // 数据上传间隔
    private long mUploadEventDuration = 0;
    // 渠道
    private String mAppChannel;
    // 广告URL请求地址
    private String mBaseUrl;
    private EventListener mEventListener;
    private Map<String, Object> mExtras;
    private String mGaId;
    private boolean useDarkMode = false;
    private boolean debug = false;
    private ExecutorService executor;
    private Dns httpDns;

    /**
     * Overwrites mBaseUrl, so calling setEnv and setUrl in either order keeps only the last value.
     * initAnalysisManager maps these exact URLs back to an analysis environment; any other URL set
     * with setUrl counts as release.
     */
    public void setEnv(int type) {
      if (type == AD_ENV_TYPE_TEST) {
        mBaseUrl = "https://test.adserver.example";
      } else if (type == AD_ENV_TYPE_UAT) {
        mBaseUrl = "https://staging.adserver.example";
      } else if (type == AD_ENV_TYPE_RELEASE) {
        mBaseUrl = "https://www.adserver.example";
      } else {
        mBaseUrl = "https://www.adserver.example";
      }
    }

    /**
     * 设置 App ID
     */
    public void setAppId(String appId) {
      mApplicationId = appId;
    }

    /**
     * 设置语言
     */
    public void setLanguage(String language) {
      this.mLanguage = language;
    }

    /**
     * 是否启用WebView缓存
     */
    public void enableWebViewCache(boolean bEnable) {
      bUseWebViewCache = bEnable;
    }

    /**
     * 是否使用远程WebView
     */
    public void enableRemoteWebView(boolean bEnable) {
      bUseRemoteWebView = bEnable;
    }

    /**
     * 商户 ID (Merchant ID) 和商户私钥（Private Key）
     */
    public void setMerchantInfo(String merchantId, String merchantPrivateKey) {
      mMerchantId = merchantId;
      mMerchantPrivateKey = merchantPrivateKey;
    }

    /**
     * 商户广告扩展 ID
     */
    public void setExtraId(String extraId) {
      this.mExtraId = extraId;
    }

    /**
     * 用户 ID
     */
    public void setUserId(String userId) {
      mUserId = userId;
    }

    /**
     * 渠道标识ID
     */
    public void setAppChannel(String appChannel) {
      this.mAppChannel = appChannel;
    }

    public void setCountryCode(String countryCode) {
      this.mCountryCode = countryCode;
    }

    /**
     * 广告URL请求地址
     */
    public void setUrl(String url) {
      this.mBaseUrl = url;
    }

    public void setGaId(String gaId) {
      mGaId = gaId;
    }

    /**
     * 监听器
     */
    public void setEventListener(EventListener listener) {
      mEventListener = listener;
    }

    public EventListener getListener() {
      return mEventListener;
    }

    /**
     * 设置数据上传间隔
     */
    public void setUploadEventDuration(long duration) {
      mUploadEventDuration = duration;
    }

    /**
     * A null map leaves earlier extras in place; otherwise a new HashMap holds a shallow copy, so
     * later changes to the caller's map are not seen.
     */
    public void setExtras(Map<String, Object> extras) {
      if (null != extras) {
        mExtras = new HashMap<>();
        mExtras.putAll(extras);
      }
    }

    public void setUseDarkMode(boolean useDarkMode) {
      this.useDarkMode = useDarkMode;
    }

    public boolean isUseDarkMode() {
      return useDarkMode;
    }

    public void setDebug(boolean enabled) {
      debug = enabled;
    }

    public void setExecutor(ExecutorService executor) {
      this.executor = executor;
    }

    public void setHttpDns(Dns dns) {
      this.httpDns = dns;
    }
  }

  private AdManager() {
  }

  public AdManager(int i) {
    this();
  }

  public static AdManager get() {
    return AdManagerHolder.adManager;
  }

  /**
   * Takes the app id, merchant info and country code from the configuration itself.
   */
  public void init(Application application, @NonNull AdConfiguration configuration) {
    init(application, configuration.mApplicationId, configuration.mMerchantId,
        configuration.mMerchantPrivateKey, configuration.mCountryCode, configuration);
  }

  /**
   * Every value is stored before initAnalysisManager runs, because that method reads the instance
   * fields (country, user, GA id, merchant info) rather than the configuration.
   */
  public void init(Application application, @NonNull String applicationId,
      @NonNull String merchantId, @NonNull String merchantPrivateKey,
      @NonNull String countryCode, @NonNull AdConfiguration configuration) {
    mAdApp = application;
    mApplicationId = applicationId;
    mMerchantId = merchantId;
    mMerchantPrivateKey = merchantPrivateKey;
    mCountryCode = countryCode;
    mAdConfiguration = configuration;
    mExtraId = configuration.mExtraId;
    // A non-empty extra id is kept as Base64 of its UTF-8 bytes with no line breaks; null or empty
    // is stored unchanged. setExtraId later stores its argument without this encoding.
    if (!TextUtils.isEmpty(configuration.mExtraId)) {
      mExtraId = Base64.encodeToString(configuration.mExtraId.getBytes(StandardCharsets.UTF_8),
          Base64.NO_WRAP);
    }
    mUserId = configuration.mUserId;
    mAppChannel = configuration.mAppChannel;
    mLanguage = configuration.mLanguage;
    mBaseUrl = configuration.mBaseUrl;
    mGaId = configuration.mGaId;
    bUseRemoteWebView = configuration.bUseRemoteWebView;
    // Same map instance as the configuration's, so the static setExtras, which clears and refills
    // it in place, also changes what the configuration holds.
    mExtras = configuration.mExtras;
    useDarkMode = configuration.useDarkMode;
    debug = configuration.debug;
    executor = configuration.executor;
    httpDns = configuration.httpDns;
    initAnalysisManager(configuration, configuration.mBaseUrl);
  }

  /**
   * checkCache is read once on the caller's thread, before the chain starts, and decides which
   * path every later step takes. The listener reaches the filter callback only through a weak
   * reference.
   */
  public static void preloadSingleAd(Context context, String adSlotId, IAdListener listener) {
    boolean checkCache = AdSdkUtils.checkAdExpired(adSlotId);
    WeakReference<IAdListener> listenerRef = new WeakReference<>(listener);
    // Emits exactly one Boolean and completes; on the non-expired path it is checkShowAd of the
    // slot's chosen stored ad, otherwise false.
    Observable.create((ObservableOnSubscribe<Boolean>) emitter -> emitPreloadResultInternal(adSlotId, checkCache, emitter))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .map(flag -> preloadImageIfTrueInternal(context, adSlotId, flag))
        .filter(flag -> checkCache)
        .observeOn(Schedulers.computation())
        .flatMap(flag -> (ObservableSource<AdCommonResult<AdBean>>) fetchAdDataInternal(adSlotId, flag))
        .map(new SingleAdFunction(adSlotId))
        .filter(
            new SingleAdPredicate(
                new MultiCallback(19, context, listenerRef)))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdLoadObserver(context, listener, context, listenerRef));
  }

  /**
   * The preloaded single ad's filter answer: an ad that is not to be shown is dropped by the
   * filter, so its listener (when still held) hears of it here as a failed load.
   */
  public static void onDataUpdate(Context context, WeakReference<?> listenerRef, boolean show, AdEntity adEntity) {
    if (!show) {
      AdSdkUtils.onLoadAdFailed(context, (IAdListener) listenerRef.get());
    }
  }

  public boolean checkUseRemoteWebView() {
    return bUseRemoteWebView;
  }

  public boolean checkUseWebViewCache() {
    return false;
  }

  public void setUseDarkMode(boolean useDarkMode) {
    this.useDarkMode = useDarkMode;
  }

  public boolean isUseDarkMode() {
    return useDarkMode;
  }

  /**
   * @param applicationId 合作方appId
   * @param userId 合作方用户id
   * @param merchantId 商户id
   * @param merchantPrivateKey 商户私钥
   * @param countryCode 地区码
   * @param baseUrl 请求域名
   * @param appChannel 投放渠道
   **/
  public static void init(Application application, String applicationId, String userId,
      @NonNull String merchantId,
      @NonNull String merchantPrivateKey, @NonNull String countryCode, String baseUrl,
      String appChannel, boolean mmkv) {
    AdConfiguration adConfiguration = new AdConfiguration();
    adConfiguration.setUrl(baseUrl);
    adConfiguration.setAppChannel(appChannel);
    adConfiguration.setUserId(userId);
    AdManager.get()
        .init(application, applicationId, merchantId, merchantPrivateKey, countryCode,
            adConfiguration);
  }

  public static boolean isDebug() {
    return get().debug;
  }

  /**
   * Maps the staging and test URLs to the matching analysis environments; null or any other URL
   * gives ENV_TYPE_RELEASE. The analysis side reuses the ad client's OkHttpClient.
   */
  private void initAnalysisManager(@NonNull AdConfiguration config, String baseUrl) {
    int env = AnalysisManager.ENV_TYPE_RELEASE;
    if ("https://staging.adserver.example".equals(baseUrl)) {
      env = AnalysisManager.ENV_TYPE_UAT;
    } else if ("https://test.adserver.example".equals(baseUrl)) {
      env = AnalysisManager.ENV_TYPE_TEST;
    }
    AnalysisManager.Configuration analysisConfig = new AnalysisManager.Configuration();
    analysisConfig.setCountryCode(mCountryCode);
    analysisConfig.setUserId(mUserId);
    analysisConfig.setGaId(mGaId);
    analysisConfig.setSdkInfo(mApplicationId, mMerchantId, mMerchantPrivateKey, env);
    analysisConfig.setOkHttpClient(AdRetrofitClient.get().getOkHttpClient());
    analysisConfig.setUploadEventDuration(config.mUploadEventDuration);
    analysisConfig.setExecutor(null);
    AnalysisManager.init(mAdApp, analysisConfig);
  }

  public static String getBaseUrl() {
    return get().mBaseUrl;
  }

  public String getCountryCode() {
    return mCountryCode;
  }

  /**
   * Also pushes the country to AnalysisManager; preloads query stored ads by this country code, so
   * rows saved under another country are no longer read.
   */
  public static void setCountryCode(String countryCode) {
    get().mCountryCode = countryCode;
    AnalysisManager.get().setCountryCode(countryCode);
  }

  public String getAppChannel() {
    return mAppChannel;
  }

  public static String getUserId() {
    return get().mUserId;
  }

  public static void setUserId(String userId) {
    get().mUserId = userId;
  }

  public static String getGaId() {
    return get().mGaId;
  }

  public static void setGaId(String gaId) {
    get().mGaId = gaId;
  }

  public Application getApp() {
    return mAdApp;
  }

  public String getMerchantId() {
    return mMerchantId;
  }

  public String getMerchantPrivateKey() {
    return mMerchantPrivateKey;
  }

  public String getApplicationId() {
    return mApplicationId;
  }

  /**
   * Falls back to "en" when no language, or an empty one, was set.
   */
  public String getLanguage() {
    if (TextUtils.isEmpty(mLanguage)) {
      return "en";
    }
    return mLanguage;
  }

  public void setLanguage(String language) {
    mLanguage = language;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  public Dns getHttpDns() {
    return httpDns;
  }

  public static String getExtraId() {
    return get().mExtraId;
  }

  public static void setExtraId(String extraId) {
    get().mExtraId = extraId;
  }

  public static Map<String, Object> getExtras() {
    return get().mExtras;
  }

  /**
   * Clears the existing map in place rather than replacing it, so any map earlier returned by
   * getExtras sees the new contents; a null argument leaves an empty map.
   */
  public static void setExtras(Map<String, Object> extras) {
    if (null != get().mExtras) {
      get().mExtras.clear();
    } else {
      get().mExtras = new HashMap<>();
    }
    if (null != extras) {
      get().mExtras.putAll(extras);
    }
  }

  public AdConfiguration getConfig() {
    return mAdConfiguration;
  }

  /**
   * Runs the database write on the calling thread, while saveAdShowStatusBackground hands the same
   * write to CoroutineUtil.
   */
  public static void saveShowStatusSync(AdEntity adData, boolean deleteOld) {
    saveShowStatusDirect(adData, deleteOld);
  }

  private static void saveShowStatusDirect(AdEntity adData, boolean deleteOld) {
    saveAdShowStatus(adData, deleteOld);
  }

  public static void saveAdShowStatusBackground(AdEntity adData, boolean deleteOld) {
    if (adData == null) {
      return;
    }
    CoroutineUtil.asyncRun(() -> saveShowStatusDirect(adData, deleteOld), null);
  }

  /**
   * Records one show. For a new ad the passed object is inserted with its own count plus one. For
   * a stored ad the row written is the passed object, so its server fields replace the stored ones
   * while the counters come from the row; e.g., a stored count of 2 becomes 3.
   */
  public static void saveAdShowStatus(AdEntity adData, boolean deleteOld) {
    if (adData == null) {
      return;
    }
    AdDao adDao = ScreenHelpers.adDao();
    AdEntity dbData = adDao.queryByAdId(adData.adId);
    if (dbData == null) {
      adData.showDate = System.currentTimeMillis();
      adData.hasShowTimes = adData.hasShowTimes + 1;
      adData.updateTime = adData.createTime = System.currentTimeMillis();
      adData.curEnable = 1;
      adDao.insert(adData);
    } else {
      dbData.showDate = System.currentTimeMillis();
      dbData.hasShowTimes = dbData.hasShowTimes + 1;
      adData.showDate = dbData.showDate;
      adData.hasShowTimes = dbData.hasShowTimes;
      adData.clickDate = dbData.clickDate;
      adData.closeCount = dbData.closeCount;
      adData.closeTime = dbData.closeTime;
      adData.createTime = dbData.createTime;
      adData.updateTime = System.currentTimeMillis();
      adData.curEnable = 1;
      //更新本次的记录
      adDao.update(adData);
    }
  }

  public static void saveAdCloseStatus(AdEntity adData) {
    if (adData == null) {
      return;
    }
    // Done through CoroutineUtil.asyncRun, so the close is recorded after this method returns.
    CoroutineUtil.asyncRun(() -> saveCloseStatusInternal(adData), null);
  }

  public static void saveAdClickStatus(AdEntity adData) {
    if (adData == null) {
      return;
    }
    CoroutineUtil.asyncRun(() -> saveClickStatusInternal(adData), null);
  }


  /**
   * Height for a given width and aspect ratio; e.g., width 1080 with scales 16 and 9 gives 1080 /
   * 1.7777778 = 607.49, truncated to 607.
   */
  private static int getDynamicHeight(int width, float widthScale, float heightScale) {
    return (int) (width / (widthScale / heightScale));
  }

  /**
   * Rules are checked in order and the first failure returns false. An ad with no stored row skips
   * the close and click rules and goes straight to the show-count rule.
   */
  public static boolean checkShowAd(AdEntity adData) {
    //1.广告是否有效
    if (adData == null || TextUtils.isEmpty(adData.adId)) {
      return false;
    }
    long curTime = System.currentTimeMillis();
    // Both ends of the validity window are inclusive.
    if (curTime < adData.validStartTime || curTime > adData.validEndTime) {
      return false;
    }
    AdDatabase adDatabase = AdDatabase.getInstance(AdManager.get().getApp());
    AdDao adDao = adDatabase.adDao();
    AdEntity adEntity = adDao.queryByAdId(adData.adId);
    if (adEntity == null) {
      return inShowTimesLimit(adData);
    }
    //2.广告关闭次数是否超过配置
    if (adData.closeControl > 0 && adData.closeCount >= adData.closeControl) {
      return false;
    }
    //3.广告点击是否在有效期内
    if (adData.clickFrequency == null) {
      return inShowTimesLimit(adData);
    }
    // A click frequency of 0 blocks the ad for good once any click is stored; a positive value N
    // blocks it until N days after the last click.
    if (adData.clickFrequency == 0) {
      if (adEntity.clickDate != 0) {
        return false;
      }
    } else {
      long duringClickFrequency = System.currentTimeMillis() - adEntity.clickDate;
      // 24L makes the product long so large day counts cannot overflow int; e.g., N = 2 and a
      // click 30 hours ago gives 108,000,000 < 172,800,000 ms, so the ad is blocked.
      if (duringClickFrequency < adData.clickFrequency * 24L * 60 * 60 * 1000) {
        return false;
      }
    }
    //4.广告展示次数限制是否满足要求
    return inShowTimesLimit(adData);
  }

  /**
   * 判断当前广告有效期的条件
   */
  public static boolean inShowTimesLimit(AdEntity adData) {
    if (adData == null) {
      return false;
    }

    if (adData.showTimesCondition == null) {
      return true;
    }

    AdEntity saveEntity = AdDatabase.getInstance(AdManager.get().getApp()).adDao()
        .queryByAdId(adData.adId);
    if (saveEntity == null) {
      if (adData.showTimesCondition == 3) {
        //- 如果显示条件为指定投放日期 （为3）则需要判断是否在投放日期内
        return inShowDates(adData.showDates);
      } else {
        return true;
      }
    } else if (adData.showTimesCondition == 1) {
      //- 如果显示条件为 一天之内限制 （为1）
      //上次展示是今天则判断已展示次数是否小于限制，否则重置已展示次数
      if (AdSdkUtils.isToday(saveEntity.showDate)) {
        // e.g., showTimes 3 and three shows already stored today gives 3 < 3, false.
        return saveEntity.hasShowTimes < adData.showTimes;
      } else {
        // A stored show from an earlier day starts a new day: the count is written back as 0
        // before allowing the show.
        resetHasShowTimes(saveEntity);
        return true;
      }
    } else if (adData.showTimesCondition == 3) {
      //- 如果显示条件为指定投放日期 （为3）则需要判断是否在投放日期内
      //1. 判断当天是否在投放日期内 如果不在 就直接返回false，如果当前时间在设置指定的投放日期内 则再重复1中的逻辑
      if (inShowDates(adData.showDates)) {
        if (AdSdkUtils.isToday(saveEntity.showDate)) {
          return saveEntity.hasShowTimes < adData.showTimes;
        } else {
          //重置已展示次数
          resetHasShowTimes(saveEntity);
          return true;
        }
      } else {
        return false;
      }
    } else {
      //- 其它显示条件（总量限制）
      //直接判断已展示次数是否够显示条件，不用判断当前的日期
      return saveEntity.hasShowTimes < adData.showTimes;
    }
  }

  /**
   * Writes a zero show count with the current time as show date; on the update path the passed
   * object is written with the stored creation time kept.
   */
  public static void resetHasShowTimes(AdEntity adData) {
    if (adData == null) {
      return;
    }

    AdDatabase adDatabase = AdDatabase.getInstance(AdManager.get().getApp());
    AdDao adDao = adDatabase.adDao();

    AdEntity saveEntity = adDao.queryByAdId(adData.adId);
    if (saveEntity == null) {
      adData.showDate = System.currentTimeMillis();
      adData.hasShowTimes = 0;
      adData.updateTime = adData.createTime = System.currentTimeMillis();
      adData.curEnable = 1;

      adDao.insert(adData);
    } else {
      saveEntity.showDate = System.currentTimeMillis();
      saveEntity.hasShowTimes = 0;

      adData.showDate = saveEntity.showDate;
      adData.hasShowTimes = 0;
      adData.createTime = saveEntity.createTime;
      adData.updateTime = System.currentTimeMillis();
      adData.curEnable = 1;

      adDao.update(adData);
    }
  }

  /**
   * Deletes every stored ad row, which also drops all show, click and close history, and clears
   * the splash image path.
   */
  public static void clearAdData() {
    AdDatabase adDatabase = AdDatabase.getInstance(AdManager.get().getApp());
    AdDao adDao = adDatabase.adDao();
    adDao.deleteAll();
    SplashAdView.clearSplashImagePath();
  }

  public static void clearPreloadSingleAd() {
    SingleAdView.clearPreloadData();
  }

  /**
   * sneakyThrow lets a checked exception escape a lambda without declaring it; RxJava turns the
   * exception into an onError for the chain.
   */
  public static Boolean preloadImageIfTrueInternal(Context context, String adSlotId, Boolean flag) {
    try {
      return preloadImageIfTrue(context, adSlotId, flag);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * This preloads the slot's mAdData, the ad chosen by the slot's last emitPreloadResultDirect
   * call, not an ad passed in.
   */
  private static Boolean preloadImageIfTrue(Context context, String adSlotId, Boolean flag) throws Exception {
    // Flag true means emitPreloadResultDirect's checkShowAd passed, so mAdData holds a non-null ad
    // for this slot.
    if (flag) {
      preloadImage(context, mAdData.get(adSlotId));
    }
    return flag;
  }

  public static ObservableSource fetchAdDataInternal(String adSlotId, Boolean aBoolean) {
    try {
      return fetchAdData(adSlotId, aBoolean);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static ObservableSource fetchAdData(String adSlotId, Boolean aBoolean)
      throws Exception {
    // The same AdReq is signed and sent, so the signature covers the slot's current mNoShowList.
    AdReq adReq = ReqUtil.getCommonAdReq(adSlotId, mNoShowList.get(adSlotId));
    // The signature is computed over the query-string form of the same request object that is sent
    // as the body.
    String json = ConvertUtils.json2QueryString(adReq);
    String param = AdSdkUtils.getSignatureHeader(json);
    return AdApi.getInstance().getService().getAdData(param, adReq);
  }

  /**
   * 解析广告展示时间 检测当前时间是否有效
   */
  private static boolean inShowDates(String showDates) {
    if (TextUtils.isEmpty(showDates)) {
      return false;
    }
    Type integerType = new TypeToken<List<Integer>>() {
    }.getType();
    List<Integer> dates = GsonUtil.get().fromJson(showDates, integerType);
    // Uses the device's default time zone and locale to decide the current weekday.
    Calendar calendar = Calendar.getInstance();
    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    if (dayOfWeek != 1) {//星期天为1 其它依次类推
      dayOfWeek = dayOfWeek - 1;// 星期一为1 以此类推
    } else {
      dayOfWeek = 7;//补充上星期天为7 跟接口里保持一致
    }
    return dates.contains(dayOfWeek);
  }

  public static void emitPreloadResultInternal(String adSlotId, boolean checkCache,
      ObservableEmitter emitter) {
    try {
      emitPreloadResultDirect(adSlotId, checkCache, emitter);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static void emitPreloadResultDirect(String adSlotId, boolean checkCache,
      ObservableEmitter emitter) throws Exception {
    // This reads at most 10 stored ads for this slot and country. Every id that fails checkShowAd
    // goes into the slot's mNoShowList, which fetchAdData sends with the next request, so this
    // step must run before the fetch.
    List<AdEntity> adDatas = ScreenHelpers.adDao()
        .queryBySlotIdLimitCount(adSlotId, AdManager.get().getCountryCode(), 10);
    // mNoShowList and mAdData are static and keyed by slot, so each preload replaces only its own
    // slot's values. The list is built anew, so a list already handed to a request is not changed.
    List<String> noShowList = new ArrayList<>();
    for (AdEntity ad : adDatas) {
      if (!checkShowAd(ad)) {
        noShowList.add(ad.adId);
      }
    }
    mNoShowList.put(adSlotId, noShowList);
    // Not expired: reuse the first stored ad; preloadSingleAd stops after the image step on this
    // path.
    if (!checkCache) {
      if (adDatas.size() > 0) {
        // An empty result leaves the slot's mAdData as it was. At first there is none, which
        // checkShowAd rejects.
        mAdData.put(adSlotId, adDatas.get(0));
      }
      emitter.onNext(checkShowAd(mAdData.get(adSlotId)));
    } else {
      // Expired: stored rows for the slot are disabled and false is emitted, so no cached image is
      // preloaded and the chain goes on to fetch.
      AdDatabase.getInstance(AdManager.get().getApp()).adDao().disableAllData(adSlotId);
      emitter.onNext(false);
    }
    emitter.onComplete();
  }

  public static void preloadImageInternal(Context context, AdEntity entity) {
    preloadImage(context, entity);
  }

  /**
   * Does nothing when the context's activity is no longer alive; otherwise the entity is
   * registered with SingleAdView before its image is fetched into Glide's disk cache as a decoded
   * resource.
   */
  private static void preloadImage(Context context, AdEntity entity) {
    if (AppUtils.isActivityAlive(context)) {
      SingleAdView.addPreloadData(entity.adSlotId, entity);
      RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
          .load(entity.imageUrl)
          .apply(new ImageRequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
      requestBuilder.preload();
    }
  }

  public static void saveAdRecordInternal(Context context, WeakReference<IAdListener> listenerRef,
      boolean checkCache, AdEntity result) {
    saveAdRecordDirect(context, listenerRef, checkCache, result);
  }

  /**
   * On the non-expired path the slot's preload entry is dropped and the listener, if still held,
   * is told the load failed; either way the result is then inserted or updated by ad id.
   */
  private static void saveAdRecordDirect(Context context, WeakReference<IAdListener> listenerRef,
      boolean checkCache, AdEntity result) {
    if (!checkCache) {
      SingleAdView.removePreloadData(result.adSlotId);
      AdSdkUtils.onLoadAdFailed(context, listenerRef.get());
    }
    AdDao adDao = AdDatabase.getInstance(context).adDao();
    AdEntity dbData = adDao.queryByAdId(result.adId);
    if (dbData == null) {
      result.updateTime = result.createTime = System.currentTimeMillis();
      result.curEnable = 1;
      adDao.insert(result);
    } else {
      // The show count, show date, click date, close count, close time and creation time are
      // carried over from the stored row. Without this, refreshing ad data from the server would
      // reset the frequency limits.
      if (dbData.adId.equals(result.adId)) {
        result.showDate = dbData.showDate;
        result.hasShowTimes = dbData.hasShowTimes;
        result.clickDate = dbData.clickDate;
        result.closeCount = dbData.closeCount;
        result.closeTime = dbData.closeTime;
        result.createTime = dbData.createTime;
      }
      result.updateTime = System.currentTimeMillis();
      result.curEnable = 1;
      adDao.update(result);
    }
  }

  /**
   * A new ad is inserted with the click time; for a stored ad only the stored row's click date,
   * enable flag and update time change, and the passed object is left untouched.
   */
  private static void saveClickStatusDirect(AdEntity data) {
    AdDao adDao = ScreenHelpers.adDao();
    AdEntity dbData = adDao.queryByAdId(data.adId);
    if (dbData == null) {
      long curTime = System.currentTimeMillis();
      data.clickDate = curTime;
      data.curEnable = 1;
      data.createTime = curTime;
      data.updateTime = curTime;
      adDao.insert(data);
    } else {
      long curTime = System.currentTimeMillis();
      dbData.clickDate = curTime;
      dbData.curEnable = 1;
      dbData.updateTime = curTime;
      adDao.update(dbData);
    }
  }

  /**
   * Starts the close count at 1 for a new ad or adds 1 to the stored count; e.g., a stored 2
   * becomes 3, which checkShowAd compares with closeControl.
   */
  private static void saveCloseStatusDirect(AdEntity data) {
    AdDao adDao = ScreenHelpers.adDao();
    AdEntity dbData = adDao.queryByAdId(data.adId);
    if (dbData == null) {
      data.closeTime = System.currentTimeMillis();
      data.curEnable = 1;
      data.closeCount = 1;
      data.updateTime = data.createTime = System.currentTimeMillis();
      adDao.insert(data);
    } else {
      dbData.closeCount = dbData.closeCount + 1;
      dbData.closeTime = System.currentTimeMillis();
      dbData.curEnable = 1;
      dbData.updateTime = System.currentTimeMillis();
      adDao.update(dbData);
    }
  }

  public static void saveCloseStatusInternal(AdEntity data) {
    saveCloseStatusDirect(data);
  }

  public static void saveClickStatusInternal(AdEntity data) {
    saveClickStatusDirect(data);
  }

  public static void downloadSplashImg(String slotId) {
    SplashAdView.downloadSplashImg(slotId);
  }

  /**
   * From Android 9, WebViews in different processes of one app cannot share a data directory, so a
   * process other than the main one gets its own suffix. The suffix must be set before any WebView
   * is created in that process; failures are swallowed.
   */
  public static void configAdWebView(Context context) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        String processName = Application.getProcessName();
        // An empty process name falls back to "webAd", which differs from the package name, so a
        // suffix is still set.
        if (TextUtils.isEmpty(processName)) {
          processName = "webAd";
        }
        if (!context.getPackageName().equals(processName)) {
          // The name is URL-encoded so characters such as ':' or '/' do not appear raw in the
          // directory suffix.
          WebView.setDataDirectorySuffix(URLEncoder.encode(processName, "utf-8"));
        }
      }
    } catch (Exception exception) {
      // 配置失败时忽略
    }
  }

  // 在不声明受检异常的情况下重新抛出异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
    throw (T) thrown;
  }

}
