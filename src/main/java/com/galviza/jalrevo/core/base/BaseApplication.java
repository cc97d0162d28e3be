/*
 * Application class that sets up process-wide services and holds shared state: the static
 * instance, the lazily built OkHttpClient, the session manager with its cached user, the login
 * token, and a fixed country, currency and symbol. onPrimaryCreate does the full setup in a set
 * order: crash handler, MMKV, night mode, ARouter, lifecycle callbacks and the Alpha executor.
 * onSecondaryCreate receives a process name and gives ":pp_push" and ":crash" a lighter setup.
 * Static accessors such as get(), getContext() and getCountryLocale() read the instance, so they
 * work only after setInstance has run in the current process.
 */
package com.galviza.jalrevo.core.base;

import app.util.ThreadUtils;
import app.util.CommonUtils;
import app.util.CrashHandler;
import app.util.CountryCodeRepository;
import app.util.DeviceCompatUtils;
import app.util.ProviderHolder;
import app.clicks.DispatchRunnable;
import app.dispatch2.AdSwitchManager;
import app.dispatch2.CallbackDispatcher;
import app.drawee.AppUtils2;
import app.data.UserSessionManager;
import app.network.ExceptionWrappingInterceptor;
import app.remoteconfig.SettingsStore;
import app.update.LocationManager2;
import logging.Logger2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.strictmode.IncorrectContextUseViolation;
import android.os.strictmode.UntaggedSocketViolation;
import android.os.strictmode.Violation;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.TraceKt;
import androidx.core.util.Consumer;
import androidx.work.Configuration;

import com.alibaba.android.alpha.AlphaConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.jalrevo.lib.apm.startup.AppStartupPerfTracker;
import com.tencent.mmkv.MMKV;
import com.galviza.adsdk.AdManager;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.init.FirebaseInitTask;
import com.galviza.jalrevo.core.primaree.PrimareeApplication;
import com.galviza.jalrevo.security.utils.SecurityUtils;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.DeviceUtils;
import com.galviza.jalrevo.util.Utils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends PrimareeApplication
        implements Configuration.Provider {

    private static final String TAG = "BaseApplication";
    /**
     * Assigned by setInstance from both create paths and null before that.
     */
    private static BaseApplication instance;
    private static final String TAG_PROGRESS = "ProgressName";
    private static String mChannel;
    protected int versionCode;
    protected String versionName;
    /**
     * Guards lateInit so its work runs once per process.
     */
    private boolean bLateInit;
    private OkHttpClient mOkHttpClient;
    private User mUser;
    private UserSessionManager mUserDataSource;

    private void beginSection(String section) {
    }

    private void endSection(String section) {
    }

    /**
     * Country, currency and symbol are final here, so getCountryLocale always returns "NG", isNG()
     * is always true and isAO, isGH and isTZ are always false.
     */
    private final String mCurrentCountryLocale = "NG";

    private final String mCurrentCurrency = "NGN";

    private final String mCurrentCurrencySymbol = "₦";

    private String mToken = null;

    public String getToken() {
        // The token is read from MMKV once and then cached. An empty result is cached too, so
        // later calls no longer touch storage.
        if (mToken == null) {
            mToken = LocationManager2.getInstance().mmkv.getString("_token", "");
        }
        return mToken;
    }

    public User getUser() {
        return getUser(false);
    }


    public int getVersionCode() {
        return versionCode;
    }


    public String getVersionName() {
        return versionName;
    }

    public static boolean isFirebaseInitialized() {
        // Any initialized FirebaseApp counts, not only the default one.
        return !FirebaseApp.getApps(get()).isEmpty();
    }

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The WebView data directory suffix has to be set before any WebView is created in the
        // process, so this runs as early as attachBaseContext.
        initWebview();
        //这里主要是为了在多进程的情况下正确设置webview的名字
    }

    private void initWebview() {
        // 当你的应用程序不仅运行在主进程中，而且运行在其他进程中时，就必须要做一些特殊处理。
        // 在这个组件运行的时候调用WebView.setDataDirectorySuffix()方法，如下所示：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // The default process is named after the package. Every other process uses its full
            // process name as the suffix, so different processes do not share one WebView data
            // directory.
            if (!getPackageName().equals(processName)) { // 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    // 程序的入口点
    @Override
    public void onPrimaryCreate() {
        // Both branches store this application, so afterwards the image pipeline's static holder
        // always points here, whatever was stored before.
        if (com.facebook.imagepipeline.nativecode.AppToolkit.application == null) {
            com.facebook.imagepipeline.nativecode.AppToolkit.application = BaseApplication.this;
        } else if (!com.facebook.imagepipeline.nativecode.AppToolkit.application.equals(BaseApplication.this)) {
            com.facebook.imagepipeline.nativecode.AppToolkit.application = BaseApplication.this;
        }
        setInstance(this);
        // Before the crash handler's history is read on a pool thread: that read goes through SPUtils, which needs
        // the app handed to Utils first.
        Utils.init(this);
        CrashHandler crashHandler;
        // Locking on CrashHandler.class keeps creation to a single handler even if another thread
        // gets here. Work for the new handler is queued on pool -4 before the handler is
        // published.
        synchronized (CrashHandler.class) {
            if (CrashHandler.instance == null) {
                CrashHandler handler = new CrashHandler();
                ThreadUtils.getService(-4).execute(new DispatchRunnable(handler, 4));
                CrashHandler.instance = handler;
            }
            crashHandler = CrashHandler.instance;
        }
        crashHandler.application = this;
        // The earlier default handler is stored on the crash handler before it is replaced, so it
        // stays reachable.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        CallbackDispatcher.ensureInstance();
        AdSwitchManager.INSTANCE.context = getApplicationContext();
        SettingsStore.Companion.setContext(this);
        initMMKV();
        // The render hook is installed only when the stored "key_render_anr_patch" flag is true.
        // The flag defaults to off.
        boolean renderAnrPatch = app.common.prefs.AppUtils2.getBooleanPref("key_render_anr_patch", false);
        if (renderAnrPatch) {
            SecurityUtils.installRenderHook();
        }
        initNightMode();
        initARouter();
        registerActivityLifecycleCallbacks(session.AppStateHolder.getLifecycleCallback());

        // On devices that DeviceCompatUtils flags, Firebase is initialized right here on the main
        // thread, and the startup tracker is told it is ready.
        if (DeviceCompatUtils.isUnsupportedDevice()) {
            Log.e(TAG, "initFirebase in main thread");
            FirebaseInitTask.Companion.initFirebase((Application) this);
            AppStartupPerfTracker.onFirebaseReady();
        }

        //alpha compat TaskManage
        AlphaConfig.setExecutorService(ThreadUtils.getService(-4));
        startAlphaTaskManager(null);
        initDoKit();
        // Keeps the current night-mode bits so onPrimaryConfigurationChanged can tell when they
        // change.
        currentModeType = CommonUtils.getUiModeNight(getResources());
    }

    @Override
    public void onSecondaryCreate(@NonNull String name) {
        super.onSecondaryCreate(name);
        Logger2.log(TAG_PROGRESS, 3, "onSecondaryCreate: " + name);
        // ":pp_push" sets up the instance, dispatcher, utilities, MMKV and Firebase, then falls
        // through to the ad WebView setup. ":crash" stops right after the basics and gets no ad
        // WebView. Any other name gets only super's work and the ad WebView setup.
        if (name.equals(":pp_push")) {
            beginSection("pp_pushInit");
            setInstance(this);
            CallbackDispatcher.ensureInstance();
            AdSwitchManager.INSTANCE.context = getApplicationContext();
            Utils.init(this);
            initMMKV();
            initFirebase();
            endSection("pp_pushInit");
            Logger2.log(TAG, 3, "onSecondaryCreate: "
                    + (SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()));
        } else if (name.equals(":crash")) {
            setInstance(this);
            CallbackDispatcher.ensureInstance();
            AdSwitchManager.INSTANCE.context = getApplicationContext();
            Utils.init(this);
            return;
        }
        AdManager.configAdWebView(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onPrimaryConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onPrimaryConfigurationChanged(newConfig);
        // Only the night bits of uiMode are compared, so config changes that leave them alone do
        // nothing. A change from UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES stores the new bits and
        // calls resetDarkMode once.
        if ((newConfig.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) != currentModeType) {
            currentModeType = (newConfig.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
            resetDarkMode();
        }
    }

    private void initCountryConfiguration() {
        // Writes "NG" as the default language and pushes the country to the ad SDK. Any exception
        // is logged and swallowed.
        try {
            CountryCodeRepository countryCodeRepository = ProviderHolder.holder;
            String countryCode = "NG";
            LocationManager2.getInstance().mmkv.encode("key_default_language", countryCode);
            updateCountryConfig(countryCodeRepository.getCountryByLocale(countryCode).code);
        } catch (Exception e) {
            Logger2.e(TAG, "initCountryConfiguration: ", e);
        }
    }

    private void initNightMode() {
        // Without the dark-mode setting the app is forced to light. With it, the app either
        // follows the system or uses the user's explicit on/off choice.
        if (CommonUtils.isDarkModeSetting()) {
            if (CommonUtils.isNightFollowSystem()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                if (CommonUtils.isNightModeOn()) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    private void initMMKV() {
        try {
            MMKV.initialize(this);
        } catch (Throwable e) {
            // If the first MMKV load throws, API 24, 25 and 31 retry with the native library
            // loaded through SoLoader. Other versions simply try the default load again, and a
            // second failure there propagates.
            if ((Build.VERSION_CODES.N == Build.VERSION.SDK_INT)
                    || (Build.VERSION_CODES.S == Build.VERSION.SDK_INT)
                    || (Build.VERSION_CODES.N_MR1 == Build.VERSION.SDK_INT)) {
                // 在这些系统版本上改用 SoLoader 加载 MMKV 的 native 库
                MMKV.initialize(this, new MMKV.LibLoader() {
                    @Override
                    public void loadLibrary(String libName) {
                        initSoLoader(BaseApplication.this, libName);
                    }
                });
            } else {
                MMKV.initialize(this);
            }
        }
    }

    private void initFirebase() {
        // Runs the call inside a named trace section. initFirebaseApp returns null only to fit the
        // lambda's return type.
        TraceKt.trace("FirebaseInit", () -> initFirebaseApp(this));
    }

    public static Object initFirebaseApp(BaseApplication baseApplication) {
        FirebaseApp.initializeApp(baseApplication);
        return null;
    }

    private void initDoKit() {
    }

    private void initARouter() {
        beginSection("initARouter");
        try {
            ExecutorService poolExecutor = ThreadUtils.getService(-4);
            // ARouter's setExecutor takes a ThreadPoolExecutor, so the shared pool is handed over
            // only when it is one; otherwise that step is skipped.
            if (poolExecutor instanceof ThreadPoolExecutor) {
                ARouter.setExecutor((ThreadPoolExecutor) poolExecutor);
            }
            ARouter.init(this);
        } catch (Exception e) {
            System.out.println("initARouter fail" + e.getMessage());
            // A failed init is tried once more, and a second failure is ignored.
            try {
                ARouter.init(this);
            } catch (Exception ignore) {
            }
        }
        endSection("initARouter");
    }

    private Boolean isOldDevice = null;

    /**
     * 根据有关设备类型判断 是否为老旧设备
     */
    public boolean isOldAndroidDevice() {
        // The answer is cached in the boxed field after the first call; null means it has not been
        // worked out yet.
        if (isOldDevice != null) {
            return isOldDevice;
        }

        DeviceUtils.LEVEL level = DeviceUtils.getDeviceLevel(this);
        // BAD, LOW and UN_KNOW levels count as old right away. Any other level falls back to the
        // system's low-RAM flag, and a missing ActivityManager counts as not old.
        if (level == DeviceUtils.LEVEL.BAD || level == DeviceUtils.LEVEL.LOW || level == DeviceUtils.LEVEL.UN_KNOW) {
            isOldDevice = true;
            return true;
        }

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        isOldDevice = activityManager != null && activityManager.isLowRamDevice();
        return isOldDevice;
    }

    public boolean checkShowDebugWindow() {
        return false;
    }

    public static String getChannel() {
        // The channel comes from the APK meta-data key "channel", with "googleplay" as the
        // fallback. Either value is non-empty once stored, so the lookup runs only once.
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = AppUtils2.getApkMetaValue(getContext(), "channel");
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = "googleplay";
            }
        }
        return mChannel;
    }

    /**
     * Synchronized, so concurrent callers share one client that is built on first use.
     */
    public synchronized OkHttpClient getHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = buildHttpClient();
        }
        return mOkHttpClient;
    }

    private synchronized OkHttpClient buildHttpClient() {
        // 12 s connect timeout, 10 s read timeout, connection failures retried, and
        // ExceptionWrappingInterceptor added as an application interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(12L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new ExceptionWrappingInterceptor())
                .build();
        //注：interceptor中的order没用，按照添加顺序执行。
        int maxRequests = 5;
        // At most 5 requests run at once per host; further ones wait in the dispatcher's queue.
        client.dispatcher().setMaxRequestsPerHost(maxRequests);
        return client;
    }


    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        Logger2.log(TAG, 3, "getWorkManagerConfiguration: ");
        // If building the configuration with the exception handlers throws, a plain default
        // Configuration is returned so WorkManager can still start.
        try {
            return new Configuration.Builder()
                    .setInitializationExceptionHandler(WORK_MANAGER_EXCEPTION_LOGGER)
                    .setSchedulingExceptionHandler(WORK_MANAGER_EXCEPTION_LOGGER)
                    .build();
        } catch (Throwable th) {
            Logger2.e(TAG, "getWorkManagerConfiguration failed, fallback to default Configuration", th);
        }
        return new Configuration.Builder().build();
    }

    /**
     * A single consumer serves both WorkManager initialization errors and scheduling errors.
     */
    private static final Consumer<Throwable> WORK_MANAGER_EXCEPTION_LOGGER = new CashBoxPayOutSelectListener();


    public static synchronized BaseApplication get() {
        return instance;
    }

    public static synchronized Application getApplication() {
        return instance;
    }


    public static synchronized Context getContext() {
        return instance.getApplicationContext();

    }


    public String getCodePushData() {
        return "";
    }

    public synchronized void setInstance(BaseApplication dr) {
        instance = dr;
    }

    public void setToken(final String token) {
        // Stored first, then cached, so getToken and hasLogin see the new value right away.
        LocationManager2.getInstance().mmkv.encode("_token", token);
        mToken = token;
    }


    /**
     * Keeps the signed-in account's full mobile number (with country code) after it was changed;
     * an empty number changes nothing.
     */
    public void updateAccountInfo(String accountMobile) {
        if (TextUtils.isEmpty(accountMobile)) {
            return;
        }
        getUserDataSource().getUser().setAccountMobile(accountMobile);
    }

    public synchronized UserSessionManager getUserDataSource() {
        if (mUserDataSource == null) {
            mUserDataSource = new UserSessionManager();
        }
        return mUserDataSource;
    }

    public synchronized User getUser(boolean forceRefresh) {
        // forceRefresh reloads from the session manager even when a user is cached. Otherwise the
        // first loaded user is reused.
        if (forceRefresh || mUser == null) {
            mUser = getUserInternal();
        }
        return mUser;
    }

    private User getUserInternal() {
        try {
            User u = getUserDataSource().getUser();
            return u;
        } catch (Exception e) {
            Logger2.e(TAG, "getUser: ", e);
            User user = new User();
            user.setMemberId(LocationManager2.getInstance().getMemberId());
            return user;
        }
    }

    /***
     * 初始化alpha
     */
    private void lateInitWithAlpha() {
        startAlphaTaskManager("late_init");
    }

    private void relaunchHome() {
        try {
            //通知所有activity销毁自身，模拟app重启
            ActivityUtils.finishAllActivities();
            //重启主页
            if (AppUtils.isAppForeground()) {
                Intent intent = new Intent();
                intent.setClassName(AppUtils.getAppPackageName(), "com.galviza.jalrevo.ui.activity.HomeActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception ignore) {
        }
    }

    public static boolean hasLogin() {
        // Logged in means a non-empty stored token. This goes through get(), so the instance must
        // already be set.
        return !TextUtils.isEmpty(BaseApplication.get().getToken());
    }

    private static void logPayHttpClient(String message) {
        Logger2.log("PayHttpClient2", 3, message);
    }

    public static boolean isAO() {
        return "AO".equalsIgnoreCase(getCountryLocale());
    }


    public static boolean isNG() {
        return "NG".equalsIgnoreCase(getCountryLocale());
    }

    public static boolean isGH() {
        return "GH".equalsIgnoreCase(getCountryLocale());
    }

    public static boolean isTZ() {
        return "TZ".equalsIgnoreCase(getCountryLocale());
    }

    /**
     * Whether the sign-up name step keeps its layout's own name titles: in the home market (NG);
     * elsewhere it shows the generic first / middle / last name titles.
     */
    public static boolean useDefaultNameTitles() {
        return isNG();
    }

    @SuppressLint("RestrictedApi")
    public static String getCountryLocale() {
        return getInstance().mCurrentCountryLocale;
    }

    @SuppressLint("RestrictedApi")
    public static String getCurrencySymbol() {
        return getInstance().mCurrentCurrencySymbol;
    }

    @SuppressLint("RestrictedApi")
    public static String getCurrency() {
        return getInstance().mCurrentCurrency;
    }

    /**
     * 同步调用
     */
    public static synchronized void updateCountryConfig(int countryId) {
        // Pushes the current country locale to the ad SDK. Both overloads do this, synchronized on
        // the class so updates apply one at a time.
        AdManager.setCountryCode(getCountryLocale());
    }

    /**
     * 同步调用
     */
    public static synchronized void updateCountryConfig(String countryCurrency) {
        AdManager.setCountryCode(getCountryLocale());
    }

    public static void initSoLoader(BaseApplication application, String libName) {
        try {
            // SoLoader is initialized on every call before loading. An IOException is rethrown
            // unchecked, which makes the MMKV fallback in initMMKV fail.
            SoLoader.init(application, 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        SoLoader.loadLibrary(libName);
    }

    /**
     * 在线程池中执行初始化任务，执行完后对 latch 计数减一
     *
     * @param latch    任务完成后计数减一的闭锁，可为 null
     * @param runnable 需要执行的任务
     */
    private void scheduleInitTask(final CountDownLatch latch, final Runnable runnable) {
        // Tasks always run on pool -4.
        ThreadUtils.getService(-4).execute(() -> com.galviza.jalrevo.core.base.BaseApplication.runAndCountDown(runnable, latch));
    }

    public static void runAndCountDown(Runnable runnable, CountDownLatch latch) {
        try {
            runnable.run();
        } finally {
            // The latch is counted down in finally, so a thread waiting on it is released even
            // when the task throws.
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * 打开Strict 模式 做一些 IO操作、耗时操作的判断
     */
    private void openStrictMode() {
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectAll()
                .detectCustomSlowCalls();
        // A violation listener needs API 28, so earlier versions get no listener.
        if (Build.VERSION.SDK_INT >= 28) {
            builder.penaltyListener(ThreadUtils.getService(-4), BaseApplication::logStrictModeViolation);
        }
        StrictMode.setThreadPolicy(builder.build());
        // The VM policy logs every VM violation it detects.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    public static void logStrictModeViolation(Violation v) {
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31, incorrect-context and untagged-socket violations are dropped; every
            // other violation is logged at error level.
            if (v instanceof IncorrectContextUseViolation || v instanceof UntaggedSocketViolation) {
                return;
            }
        }
        Log.e("StrictMode", "warning: ", v);
    }

    private Boolean bShowDebugWindow = null;

    private int currentModeType = 0;

    public void showDebugWindow(boolean bShow) {
    }

    public synchronized void lateInit() {
        // The synchronized check-and-set runs the "late_init" Alpha group only once, even with
        // repeated or concurrent calls.
        if (bLateInit) {
            return;
        }
        beginSection("lateInit");
        bLateInit = true;
        lateInitWithAlpha();
        endSection("lateInit");
    }

    public void resetDarkMode() {
        initNightMode();
        // With the dark-mode setting off, only the light mode from initNightMode applies. With it
        // on, the ad SDK gets the effective state: when following the system, the current night
        // bits decide, otherwise the user's choice does. Then home is relaunched.
        if (CommonUtils.isDarkModeSetting()) {
            boolean isDarkMode = false;
            if (CommonUtils.isNightFollowSystem()) {
                isDarkMode = CommonUtils.getUiModeNight(getResources()) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
            } else {
                if (CommonUtils.isNightModeOn()) {
                    isDarkMode = true;
                }
            }
            AdManager.get().setUseDarkMode(isDarkMode);
            relaunchHome();
        }
    }

    public void startAlphaTaskManager(String group) {
    }
}
