package cn.zenbedex.android.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.zenbedex.android.binding.Collector;
import cn.zenbedex.android.core.ThreadManager;
import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.device.info2.handler.HandlerRegistry;
import cn.zenbedex.android.device.info2.SensorInfo;
import cn.zenbedex.android.cache.state.ResponseParser;
import cn.zenbedex.android.config2.ConfigResolver;
import cn.zenbedex.android.device.util.FieldReporter;
import cn.zenbedex.android.config2.PackageHelper;
import cn.zenbedex.android.config2.ProcFileUtils;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.ErrorReporter;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DeviceInfoCollector2 {
    private final Object lock = new Object();

    private volatile static DeviceInfoCollector2 instance;

    private Context context;
    private ResponseParser dataStore;

    private TelephonyManager telephonyManager;

    private WifiManager wifiManager;

    private ActivityManager activityManager;

    private WindowManager windowManager;

    private ConnectivityManager connectivityManager;

    private SensorManager sensorManager;
    private LocationManager locationManager;

    private SensorListener sensorListener;

    private long startTime;

    private DeviceInfoCollector2(Context context) {
        this.startTime = 0L;
        dataStore = null;
        telephonyManager = null;
        wifiManager = null;
        activityManager = null;
        windowManager = null;
        connectivityManager = null;
        sensorManager = null;
        locationManager = null;
        sensorListener = null;
        this.context = context;
        dataStore = new ResponseParser();
        sensorListener = new SensorListener();
        // All lookups share one try block. If one throws, it and every lookup after it stay null,
        // so the getters below can return null.
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // Checked only once, at construction. Changing Config.locationEnabled later does not
            // create or drop the sensor manager.
            if (Config.locationEnabled)
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        } catch (Exception e) {
            ErrorReporter.reportMessage(ErrorReporter.Category.SERVICE_ERROR, "get system service error");
        }
    }

    /**
     * Double-checked locking, which relies on instance being volatile. Only the first caller's
     * context is kept; later context arguments are ignored.
     */
    public static DeviceInfoCollector2 getInstance(Context context) {
        if (instance == null)
            synchronized (DeviceInfoCollector2.class) {
                if (instance == null)
                    instance = new DeviceInfoCollector2(context);
            }
        return instance;
    }

    /**
     * Returns the raw bytes, or null when nothing was produced or any Throwable was caught and
     * reported.
     */
    @Nullable
    public final byte[] getCompleteData() {
        try {
            return collectBytes(dataStore, "complete");
        } catch (Throwable e) {
            JSONObject jsonObject = ErrorReporter.toJson(e);
            ErrorReporter.reportJson(ErrorReporter.Category.EXCEPTION, jsonObject);
        }

        return null;
    }

    /**
     * Returns the Base64 text as a String, or null when nothing was produced or any Throwable was
     * caught and reported.
     */
    @Nullable
    public final String getDemotionData() {
        try {
            byte[] result = collectBytes(dataStore, "demotion");
            if (result != null)
                return new String(result, "utf-8");
        } catch (Throwable e) {
            JSONObject jsonObject = ErrorReporter.toJson(e);
            ErrorReporter.reportJson(ErrorReporter.Category.EXCEPTION, jsonObject);
        }
        return null;
    }

    public final void collectAll(TDOption tdOption, CountDownLatch countDownLatch5, CountDownLatch jniWaitLatch) {
        // Without a store there is nothing to collect into, so no tasks are started.
        if (dataStore == null) {
            for (int i = 0; i < jniWaitLatch.getCount(); i++) {
                jniWaitLatch.countDown();
            }
            return;
        }
        // Taken before any task is queued so that reportElapsedTime covers the whole run,
        // including the setup calls below.
        startTime = System.currentTimeMillis();
        // Defaults to Config.baseUrl and is replaced by the partner code only when that code is
        // non-empty.
        String str = Config.baseUrl;
        if (!TextUtils.isEmpty(tdOption.getPartnerCode())) {
            str = tdOption.getPartnerCode();
        }
        HelperJNI.q999ggg99999qqggqqg9qg(7, null);
        ProcFileUtils.clearProcessCache();
        ConfigResolver.release();
        // Two core threads, a maximum of two and a queue of one: the first two tasks start at once
        // and the third waits in the queue until a thread frees up. A fourth execute() here would
        // find both threads busy and the queue full, and would be rejected with
        // RejectedExecutionException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.SECONDS,
                new LinkedBlockingDeque(1),
                new ThreadManager.NamedThreadFactory());
        Collector collector = Collector.getInstance();
        threadPoolExecutor.execute(new CollectTask(this, collector, str, tdOption, countDownLatch5, jniWaitLatch));
        threadPoolExecutor.execute(new AuxInfoTask(this, str, tdOption, jniWaitLatch));
        threadPoolExecutor.execute(new CollectorTask(this, str, tdOption, collector, jniWaitLatch));
        // Queued tasks still run after shutdown(), but the pool accepts no new work. This call
        // does not wait for them, so collectAll returns while collection is still in progress.
        threadPoolExecutor.shutdown();
    }

    public final void reportElapsedTime() {
        ResponseParser dataStore;
        if (this.dataStore != null) {
            dataStore = this.dataStore;
        } else
            return;

        // startTime stays 0 until collectAll has run, so calling this earlier measures from 0
        // rather than from a collection start.
        dataStore.recordStaticLong(StaticLongSupplier.create(startTime));
    }

    @Nullable
    private byte[] collectBytes(ResponseParser dataStore, String type) throws Throwable {
        byte[] bytes;
        // Holding the lock keeps the field report and the native call together, so two callers
        // never interleave between them.
        synchronized (lock) {
            FieldReporter.reportAnnotatedFields(dataStore, type, null);

            // The flag is true only for the "demotion" type; "complete" and any other type pass
            // false.
            bytes = (byte[]) HelperJNI.q999ggg99999qqggqqg9qg(12, new Object[]{"demotion".equals(type)});

            // A null from the native side is passed on as null, not encoded.
            if (bytes == null) {
                return null;
            }
            // Only "complete" returns the raw bytes. Every other type comes back Base64-encoded,
            // which is plain ASCII, so getDemotionData can decode it as UTF-8 without loss.
            if (!"complete".equals(type)) {
                // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                return Base64.encode(bytes, 11);
            }
            return bytes;
        }
    }


    /**
     * Returns "[]" when no handler is registered under this key.
     */
    public static String getSensorSerial() {
        SensorInfo sensorInfo = (SensorInfo) HandlerRegistry.getHandler("cn.zenbedex.android.sensor.g99q9ggq99qgq9gq9q_SN");
        return sensorInfo != null ? sensorInfo.getSensorVendor() : "[]";
    }

    public static String getInstalledPackageInfo() {
        return DeviceInfoCollector3.getInstalledPackageInfo();
    }

    /**
     * Returns "[]" when no handler is registered under this key.
     */
    public static String getSensorRange() {
        SensorInfo sensorInfo = (SensorInfo) HandlerRegistry
                .getHandler("cn.zenbedex.android.sensor.g99q9ggq99qgq9gq9q_SN");
        return sensorInfo != null ? sensorInfo.getSensorRange() : "[]";
    }

    /**
     * Returns "[]" when no handler is registered under this key.
     */
    public static String getSensorVersion() {
        SensorInfo sensorInfo = (SensorInfo) HandlerRegistry.getHandler("cn.zenbedex.android.sensor.g99q9ggq99qgq9gq9q_SN");
        return sensorInfo != null ? sensorInfo.getSensorVersion() : "[]";
    }

    public static String isSystemApp() {
        return DeviceInfoCollector3.isSystemApp();
    }

    /**
     * The context argument is not used.
     */
    public static String getNativeVersion(Context context) {
        return DeviceInfoCollector3.getNativeVersion();
    }

    public static String getNativeRawFlag() {
        return DeviceInfoCollector3.getNativeRawFlag();
    }

    public static String getNativeString() {
        return DeviceInfoCollector3.getNativeString();
    }

    public static Object getDisplayInfo(Context context) {
        return DeviceInfoCollector3.getDisplayInfo(context);
    }

    public static String getGroupInfo() {
        return DeviceInfoCollector3.getGroupInfo();
    }

    public static String getIndexedJson() {
        return DeviceInfoCollector3.getIndexedJson();
    }

    public static String getStorageInfo() {
        return DeviceInfoCollector3.getStorageInfo();
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static WifiManager getWifiManager(DeviceInfoCollector2 collector) {
        return collector.wifiManager;
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static WindowManager getWindowManager(DeviceInfoCollector2 collector) {
        return collector.windowManager;
    }

    public static int isHooked() {
        return DeviceInfoCollector3.isHooked();
    }

    public static String getTrafficStats() {
        return DeviceInfoCollector3.getTrafficStats();
    }

    public static String getNativeInfoJson() {
        return DeviceInfoCollector3.getNativeInfoJson();
    }

    public static Object getEnvironmentInfo(Context context) {
        return DeviceInfoCollector3.getEnvironmentInfo(context);
    }

    public static Context getContext(DeviceInfoCollector2 collector) {
        return collector.context;
    }

    public static String getNativeTagValue() {
        return DeviceInfoCollector3.getNativeTagValue();
    }

    public static String getGlInfo() {
        return DeviceInfoCollector3.getGlInfo();
    }

    public static int getKeyboardType(Context context) {
        return DeviceInfoCollector3.getKeyboardType(context);
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static ConnectivityManager getConnectivityManager(DeviceInfoCollector2 collector) {
        return collector.connectivityManager;
    }

    public static Integer getDebugFlags() {
        return DeviceInfoCollector3.getDebugFlags();
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static TelephonyManager getTelephonyManager(DeviceInfoCollector2 collector) {
        return collector.telephonyManager;
    }

    /**
     * Returns "[]" when no handler is registered under this key.
     */
    public static String getSensorPower() {
        SensorInfo sensorInfo = (SensorInfo) HandlerRegistry.getHandler("cn.zenbedex.android.sensor.g99q9ggq99qgq9gq9q_SN");
        return sensorInfo != null ? sensorInfo.getSensorPower() : "[]";
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static LocationManager getLocationManager(DeviceInfoCollector2 collector) {
        return collector.locationManager;
    }

    public static String getBuildTag(Context context) {
        return DeviceInfoCollector3.getBuildTag(context);
    }

    /**
     * Never null for an instance built by the constructor, which always assigns a new ResponseParser.
     */
    public static ResponseParser getDataStore(DeviceInfoCollector2 collector) {
        return collector.dataStore;
    }

    public static int getAudioMode(Context context) {
        return DeviceInfoCollector3.getAudioMode(context);
    }

    /**
     * Null if the service lookup in the constructor failed.
     */
    public static ActivityManager getActivityManager(DeviceInfoCollector2 collector) {
        return collector.activityManager;
    }

    public static String getLoadedHookInfo() throws Throwable {
        return DeviceInfoCollector3.getLoadedHookInfo();
    }

    public static String getCpuInfo() {
        return DeviceInfoCollector3.getCpuInfo();
    }

    public static long getFlagBits(Context context) {
        return DeviceInfoCollector3.getFlagBits(context);
    }

    /**
     * Null if the lookup failed or if location was disabled when the instance was built.
     */
    public static SensorManager getSensorManager(DeviceInfoCollector2 collector) {
        return collector.sensorManager;
    }

    public static String getBuildInfo() {
        return DeviceInfoCollector3.getBuildInfo();
    }

    public static String getMetaDataKeys(Context context) {
        return DeviceInfoCollector3.getMetaDataKeys(context);
    }

    public static String getAccessibilityServices(Context context) {
        return DeviceInfoCollector3.getAccessibilityServices(context);
    }

    public static String getSecurityInfo(Context context) {
        return DeviceInfoCollector3.getSecurityInfo(context);
    }

    public static String getEnvironmentHash(Context context) {
        return DeviceInfoCollector3.getEnvironmentHash(context);
    }

    public static String getTimeZoneInfo(Context context) {
        return DeviceInfoCollector3.getTimeZoneInfo(context);
    }

    public static String getSimInfo(Context context) {
        return DeviceInfoCollector3.getSimInfo(context);
    }

    public static String getInstalledRootApps(Context context) {
        return DeviceInfoCollector3.getInstalledRootApps(context);
    }

    public static String getRiskFlags() {
        return DeviceInfoCollector3.getRiskFlags();
    }

    public static String getBatteryInfo(Context context) {
        return DeviceInfoCollector3.getBatteryInfo(context);
    }

    public static String getInputMethods(Context context) {
        return DeviceInfoCollector3.getInputMethods(context);
    }

    public static String getNetworkName(Context context) {
        return DeviceInfoCollector3.getNetworkName(context);
    }

    public static String getDebugInfo(Context context) {
        return DeviceInfoCollector3.getDebugInfo(context);
    }

    public static String getPackageMapValue() {
        return DeviceInfoCollector3.getPackageMapValue();
    }

    public static String getFilesDirPath(Context context) {
        return DeviceInfoCollector3.getFilesDirPath(context);
    }

    public static boolean isSettingEnabled(Context context) {
        return DeviceInfoCollector3.isSettingEnabled(context);
    }

    public static String getCarrierInfo(Context context) {
        return DeviceInfoCollector3.getCarrierInfo(context);
    }

    public static String getAndroidId(Context context) {
        return PackageHelper.getAndroidId(context);
    }

    public static String getCountryCode() {
        return DeviceInfoCollector3.getCountryCode();
    }

    public static String getSummary() {
        return DeviceInfoCollector3.getSummary();
    }

    public static String getDeviceNumbers(Context context) {
        return DeviceInfoCollector3.getDeviceNumbers(context);
    }

    public static String getRawBuildProp(Context context) {
        return DeviceInfoCollector3.getRawBuildProp(context);
    }

    public static String getRawNativeTag() {
        return DeviceInfoCollector3.getRawNativeTag();
    }

    public static String getDeviceJsonArray(Context context) {
        return DeviceInfoCollector3.getDeviceJsonArray(context);
    }

    public static String getSystemInfo() {
        return PackageHelper.getVersionName();
    }

    public static String getProxyAddress(Context context) {
        return DeviceInfoCollector3.getProxyAddress(context);
    }

    public static String getInstrumentationInfo() {
        return DeviceInfoCollector3.getInstrumentationInfo();
    }

    public static String getTimeInfo() {
        return DeviceInfoCollector3.getTimeInfo();
    }

    public static String getMonkeyFlagJson() {
        return DeviceInfoCollector3.getMonkeyFlagJson();
    }

    public static String getContextInfo(Context context) {
        return DeviceInfoCollector3.getContextInfo(context);
    }

    public static Integer getContextStatus(Context context) {
        return DeviceInfoCollector3.getContextStatus(context);
    }

    public static String getContextDetail(Context context) {
        return DeviceInfoCollector3.getContextDetail(context);
    }

    public static String getContextSummary(Context context) {
        return DeviceInfoCollector3.getContextSummary(context);
    }

    public static boolean hasContextFlag(Context context) {
        return DeviceInfoCollector3.hasContextFlag(context);
    }

    public static String getVerifyToken(Context context) {
        return DeviceInfoCollector3.getVerifyToken(context);
    }

    public static String getWifiInfo(Context context, WifiManager wifiManager) {
        return DeviceInfoCollector3.getWifiInfo(context, wifiManager);
    }

    /**
     * The context argument is not used.
     */
    public static String getBuildDetails(Context context) {
        return DeviceInfoCollector3.getBuildDetails();
    }

    /**
     * The context argument is not used; only the activity manager is passed on.
     */
    public static String getActivityInfo(Context context, ActivityManager activityManager) {
        return DeviceInfoCollector3.getActivityInfo(activityManager);
    }

    public static Integer getDeviceStatusCode(Context context, WifiManager wifiManager) {
        return DeviceInfoCollector3.getDeviceStatusCode(context, wifiManager);
    }

    public static int getLocationInfo(Context context, LocationManager locationManager) {
        return DeviceInfoCollector3.getLocationInfo(context, locationManager);
    }

    public static String getNetworkType(Context context, ConnectivityManager connectivityManager) {
        return DeviceInfoCollector3.getNetworkType(context, connectivityManager);
    }


    public static String getNetworkInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return DeviceInfoCollector3.getNetworkInfo(context, connectivityManager, wifiManager);
    }

    public static String getMemoryInfo(Context context, ActivityManager activityManager) {
        return new StringBuilder(PackageHelper.getRunningAppInfo(context, activityManager)).toString();
    }

    public static String getScreenInfo(SensorManager sensorManager, WindowManager windowManager) {
        return DeviceInfoCollector3.getScreenInfo(sensorManager, windowManager);
    }

    public static String getGpsInfo(Context context, LocationManager locationManager) {
        return DeviceInfoCollector3.getGpsInfo(context, locationManager);
    }

    /**
     * Returns the milliseconds since l2. A negative difference, for example l2 = 1000 with a
     * current time of 900, giving -100, is clamped to 1. A difference of exactly 0 is returned as
     * 0.
     */
    public static Long getElapsedTime(long l2) {
        long time = System.currentTimeMillis() - l2;
        if (time < 0)
            time = 1L;

        return time;
    }

    public static String getConnectionSummary(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return DeviceInfoCollector3.getConnectionSummary(context, wifiManager
                , connectivityManager, telephonyManager);
    }

    public static String getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        return DeviceInfoCollector3.getTelephonyInfo(context, telephonyManager);
    }

    public static String getWifiDetail(Context context, WifiManager wifiManager) {
        return DeviceInfoCollector3.getWifiDetail(context, wifiManager);
    }

    public static String getNestedString(Collector collector) {
        return DeviceInfoCollector3.getNestedString(collector);
    }

    public static String getAppInfo(Context context) {
        return DeviceInfoCollector3.getAppInfo(context);
    }

    public static String getBluetoothInfo(Context context) {
        return DeviceInfoCollector3.getBluetoothInfo(context);
    }

    public static String getSettingsInfo(Context context) {
        return DeviceInfoCollector3.getSettingsInfo(context);
    }

    public static String getChannelInfo(Context context, ConnectivityManager connectivityManager) {
        return DeviceInfoCollector3.getChannelInfo(context, connectivityManager);
    }

    public static String getLocaleInfo() {
        return DeviceInfoCollector3.getLocaleInfo();
    }

    public static String getRuntimeInfo() {
        return DeviceInfoCollector3.getRuntimeInfo();
    }

    public static String getClockInfo() {
        return DeviceInfoCollector3.getClockInfo();
    }

    public static String getBootInfo() {
        return DeviceInfoCollector3.getBootInfo();
    }

    public static String getConnectivityInfo() {
        return DeviceInfoCollector3.getConnectivityInfo();
    }

    public static String getContextNetwork(Context context) {
        return DeviceInfoCollector3.getContextNetwork(context);
    }

    public static String getFileInfo(Context context) {
        return DeviceInfoCollector3.getFileInfo(context);
    }

    public static String getNetworkInfo() {
        return DeviceInfoCollector3.getNetworkInfo();
    }

    public static String getProcessInfo() {
        return DeviceInfoCollector3.getProcessInfo();
    }

    public static String getSensorInfo() {
        return DeviceInfoCollector3.getSensorInfo();
    }

    public static String getServiceInfo(Context context) {
        return DeviceInfoCollector3.getServiceInfo(context);
    }

    public static String getSimInfo() {
        return DeviceInfoCollector3.getSimInfo();
    }

    public static String getConstantInfo() {
        return DeviceInfoCollector3.getConstantInfo();
    }

    public static String getContextValue(Context context) {
        return DeviceInfoCollector3.getContextValue(context);
    }

    public static String getDefaultInfo() {
        return DeviceInfoCollector3.getDefaultInfo();
    }

    public static String readCollectorValue(Collector collector) {
        return DeviceInfoCollector3.readCollectorValue(collector);
    }

    public static String readContextData(Context context) {
        return DeviceInfoCollector3.readContextData(context);
    }

    public static String readContextValue(Context context) {
        return DeviceInfoCollector3.readContextValue(context);
    }

    public static String readContextInfo(Context context) {
        return DeviceInfoCollector3.readContextInfo(context);
    }

    public static String readCheckedContextInfo(Context context) throws Throwable {
        return DeviceInfoCollector3.readCheckedContextInfo(context);
    }

    public static String readThrowingContextValue(Context context) throws Throwable {
        return DeviceInfoCollector3.readThrowingContextValue(context);
    }

    public static String readStaticValue() {
        return DeviceInfoCollector3.readStaticValue();
    }

    public static String readCheckedStaticValue() throws Throwable {
        return DeviceInfoCollector3.readCheckedStaticValue();
    }

    public static String readStaticInfo() {
        return DeviceInfoCollector3.readStaticInfo();
    }

    public static String locationManager(Context context) {
        return DeviceInfoCollector3.locationManager(context);
    }

    public static String telephonyManager(Context context) {
        return DeviceInfoCollector3.telephonyManager(context);
    }

    public static String collect(Context context) {
        return DeviceInfoCollector3.collect(context);
    }

    public static String collect() {
        return DeviceInfoCollector3.collect();
    }
}
