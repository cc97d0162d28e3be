package cn.zenbedex.android.device.info;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import cn.zenbedex.android.binding.Collector;
import cn.zenbedex.android.cache.state.ResponseParser;
import cn.zenbedex.android.config.util.ContextHolder;
import cn.zenbedex.android.config2.EmulatorDetector;
import cn.zenbedex.android.config2.NetworkTypeUtil;
import cn.zenbedex.android.config2.PackageChecker;
import cn.zenbedex.android.config2.ProcFileUtils;
import cn.zenbedex.android.config2.TokenManager;
import cn.zenbedex.android.crypto.codec.CryptoUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The device readings DeviceInfoCollector2 hands on to: each reads one aspect of the device, the
 * host app or its environment through the platform APIs. Readings of several values are joined
 * with the separator ResponseParser splits them at; a reading that cannot be taken (missing
 * service or permission) is "" (or 0 / false).
 */
final class DeviceInfoCollector3 {

    private DeviceInfoCollector3() {
    }

    private static String join(Object... values) {
        String separator = ResponseParser.valueSeparator();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values[i] == null ? "" : String.valueOf(values[i]));
        }
        return sb.toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static Context appContext() {
        return ContextHolder.getAppContext();
    }

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static PackageInfo ownPackage(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static ApplicationInfo ownApplication(Context context) {
        return context == null ? null : context.getApplicationInfo();
    }

    private static String readFile(String path) {
        return text(ProcFileUtils.readFileText(path));
    }

    private static String statusLine(String key) {
        for (String line : readFile("/proc/self/status").split("\n")) {
            if (line.startsWith(key)) {
                return line.substring(key.length()).trim();
            }
        }
        return "";
    }

    private static String globalSetting(Context context, String name) {
        if (context == null) {
            return "";
        }
        return text(Settings.Global.getString(context.getContentResolver(), name));
    }

    private static String secureSetting(Context context, String name) {
        if (context == null) {
            return "";
        }
        return text(Settings.Secure.getString(context.getContentResolver(), name));
    }

    // ---- host app ----

    /** How many packages the device reports as installed. */
    public static String getInstalledPackageInfo() {
        Context context = appContext();
        if (context == null) {
            return "";
        }
        try {
            return String.valueOf(context.getPackageManager().getInstalledPackages(0).size());
        } catch (Exception e) {
            return "";
        }
    }

    /** "1" when the host app is a system app, else "0". */
    public static String isSystemApp() {
        ApplicationInfo info = ownApplication(appContext());
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? "1" : "0";
    }

    /** The host app's debuggable flag bit (0 or FLAG_DEBUGGABLE). */
    public static Integer getDebugFlags() {
        ApplicationInfo info = ownApplication(appContext());
        return info == null ? 0 : info.flags & ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** Names of the host app's manifest meta-data entries, comma separated. */
    public static String getMetaDataKeys(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : TextUtils.join(",", info.metaData.keySet());
        } catch (Exception e) {
            return "";
        }
    }

    /** Package name, version name and code, first install and last update time. */
    public static String getContextInfo(Context context) {
        PackageInfo info = ownPackage(context);
        if (info == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("package", info.packageName);
            json.put("versionName", text(info.versionName));
            json.put("versionCode", info.versionCode);
            json.put("firstInstallTime", info.firstInstallTime);
            json.put("lastUpdateTime", info.lastUpdateTime);
        } catch (Exception e) {
            return "";
        }
        return json.toString();
    }

    /** Whether the host app may read the phone state (0 granted, -1 denied). */
    public static Integer getContextStatus(Context context) {
        return context == null ? PackageManager.PERMISSION_DENIED
                : context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
    }

    /** The host app's APK path. */
    public static String getContextDetail(Context context) {
        ApplicationInfo info = ownApplication(context);
        return info == null ? "" : text(info.sourceDir);
    }

    /** "package/versionName" of the host app. */
    public static String getContextSummary(Context context) {
        PackageInfo info = ownPackage(context);
        return info == null ? "" : info.packageName + "/" + text(info.versionName);
    }

    /** Whether the host app is debuggable. */
    public static boolean hasContextFlag(Context context) {
        ApplicationInfo info = ownApplication(context);
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The token the SDK saved last time, "" when none. */
    public static String getVerifyToken(Context context) {
        return text(TokenManager.readTokenValue(context));
    }

    /** The host app's files directory. */
    public static String getFilesDirPath(Context context) {
        File dir = context == null ? null : context.getFilesDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /** Host package mapped to its version name, as JSON. */
    public static String getPackageMapValue() {
        PackageInfo info = ownPackage(appContext());
        if (info == null) {
            return "";
        }
        try {
            return new JSONObject().put(info.packageName, text(info.versionName)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Label, package and version name of the host app (three values). */
    public static String getAppInfo(Context context) {
        PackageInfo info = ownPackage(context);
        if (info == null) {
            return join("", "", "");
        }
        CharSequence label = info.applicationInfo == null ? ""
                : context.getPackageManager().getApplicationLabel(info.applicationInfo);
        return join(label, info.packageName, text(info.versionName));
    }

    /** The installer package of the host app. */
    public static String getChannelInfo(Context context, ConnectivityManager connectivityManager) {
        String installer = "";
        try {
            installer = text(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (Exception e) {
            installer = "";
        }
        NetworkInfo active = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return join(installer, active == null ? "" : active.getTypeName());
    }

    /** The class name of the process's Instrumentation (replaced by test and hook tools). */
    public static String getInstrumentationInfo() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object instrumentation = activityThread.getMethod("getInstrumentation").invoke(thread);
            return instrumentation == null ? "" : instrumentation.getClass().getName();
        } catch (Throwable e) {
            return "";
        }
    }

    // ---- build / platform ----

    /** Brand and model (two values). */
    public static String getBuildInfo() {
        return join(Build.BRAND, Build.MODEL);
    }

    public static String getBuildTag(Context context) {
        return text(Build.TAGS);
    }

    /** Display id, build id and incremental version, as JSON. */
    public static String getBuildDetails() {
        try {
            return new JSONObject().put("display", Build.DISPLAY).put("id", Build.ID)
                    .put("incremental", Build.VERSION.INCREMENTAL).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Board, brand, device, hardware and product by position, as JSON. */
    public static String getIndexedJson() {
        try {
            return new JSONObject().put("0", Build.BOARD).put("1", Build.BRAND).put("2", Build.DEVICE)
                    .put("3", Build.HARDWARE).put("4", Build.PRODUCT).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** "manufacturer model release". */
    public static String getSummary() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /** Brand, model, device, product and manufacturer as a JSON array. */
    public static String getDeviceJsonArray(Context context) {
        JSONArray array = new JSONArray();
        array.put(Build.BRAND).put(Build.MODEL).put(Build.DEVICE).put(Build.PRODUCT).put(Build.MANUFACTURER);
        return array.toString();
    }

    public static String getRawBuildProp(Context context) {
        return readFile("/system/build.prop");
    }

    /** The kernel version. */
    public static String getNativeVersion() {
        return text(System.getProperty("os.version"));
    }

    /** "1" in a 64-bit process, else "0". */
    public static String getNativeRawFlag() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 && android.os.Process.is64Bit() ? "1" : "0";
    }

    /** The primary ABI. */
    public static String getNativeString() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** Supported ABIs, architecture and kernel version, as JSON. */
    public static String getNativeInfoJson() {
        try {
            return new JSONObject().put("abis", new JSONArray(java.util.Arrays.asList(Build.SUPPORTED_ABIS)))
                    .put("arch", text(System.getProperty("os.arch")))
                    .put("kernel", text(System.getProperty("os.version"))).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The CPU architecture. */
    public static String getNativeTagValue() {
        return text(System.getProperty("os.arch"));
    }

    /** The kernel's version line. */
    public static String getRawNativeTag() {
        return readFile("/proc/version").trim();
    }

    public static String getCpuInfo() {
        return readFile("/proc/cpuinfo");
    }

    /** The Groups line of the process status. */
    public static String getGroupInfo() {
        return statusLine("Groups:");
    }

    /** The boot time (wall clock ms). */
    public static String getBootInfo() {
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    /** Wall clock and uptime (two values). */
    public static String getClockInfo() {
        return join(System.currentTimeMillis(), SystemClock.uptimeMillis());
    }

    /** Wall clock, elapsed realtime and uptime, as JSON. */
    public static String getTimeInfo() {
        try {
            return new JSONObject().put("time", System.currentTimeMillis())
                    .put("elapsed", SystemClock.elapsedRealtime()).put("uptime", SystemClock.uptimeMillis()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTimeZoneInfo(Context context) {
        TimeZone zone = TimeZone.getDefault();
        return zone.getID() + "," + zone.getRawOffset();
    }

    /** Language, country and time zone (three values). */
    public static String getLocaleInfo() {
        Locale locale = Locale.getDefault();
        return join(locale.getLanguage(), locale.getCountry(), TimeZone.getDefault().getID());
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /** Processors, maximum heap and VM version, as JSON. */
    public static String getRuntimeInfo() {
        Runtime runtime = Runtime.getRuntime();
        try {
            return new JSONObject().put("processors", runtime.availableProcessors())
                    .put("maxMemory", runtime.maxMemory())
                    .put("vm", text(System.getProperty("java.vm.version"))).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Processor count and SIM slot count, as JSON. */
    public static String getDeviceNumbers(Context context) {
        int phones = 0;
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && Build.VERSION.SDK_INT >= 23) {
            phones = tm.getPhoneCount();
        }
        try {
            return new JSONObject().put("processors", Runtime.getRuntime().availableProcessors())
                    .put("phones", phones).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** This process's id, uid and name line. */
    public static String getProcessInfo() {
        return android.os.Process.myPid() + "," + android.os.Process.myUid() + "," + statusLine("Name:");
    }

    /** Total and free bytes of the data partition, as JSON. */
    public static String getStorageInfo() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return new JSONObject().put("total", stat.getTotalBytes()).put("free", stat.getAvailableBytes()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Bytes received and sent since boot, as JSON. */
    public static String getTrafficStats() {
        try {
            return new JSONObject().put("rx", TrafficStats.getTotalRxBytes())
                    .put("tx", TrafficStats.getTotalTxBytes()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The default OpenGL ES version the device reports. */
    public static String getGlInfo() {
        Context context = appContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? "" : am.getDeviceConfigurationInfo().getGlEsVersion();
    }

    /** The names of the device's sensors, as a JSON array. */
    public static String getSensorInfo() {
        Context context = appContext();
        SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        JSONArray array = new JSONArray();
        if (sm != null) {
            for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
                array.put(sensor.getName());
            }
        }
        return array.toString();
    }

    // ---- display / input / audio ----

    /** Display width, height and density, as JSON. */
    public static Object getDisplayInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            return new JSONObject().put("width", metrics.widthPixels).put("height", metrics.heightPixels)
                    .put("density", metrics.densityDpi).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Eight values: sensor count, width, height, density dpi, x dpi, y dpi, refresh rate and
     * rotation of the default display.
     */
    @SuppressWarnings("deprecation")
    public static String getScreenInfo(SensorManager sensorManager, WindowManager windowManager) {
        int sensors = sensorManager == null ? 0 : sensorManager.getSensorList(Sensor.TYPE_ALL).size();
        if (windowManager == null) {
            return join(sensors, "", "", "", "", "", "", "");
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return join(sensors, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, metrics.xdpi,
                metrics.ydpi, windowManager.getDefaultDisplay().getRefreshRate(),
                windowManager.getDefaultDisplay().getRotation());
    }

    public static int getKeyboardType(Context context) {
        return context.getResources().getConfiguration().keyboard;
    }

    public static int getAudioMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? 0 : am.getMode();
    }

    /** The default input method and the enabled ones, as JSON. */
    public static String getInputMethods(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        JSONArray enabled = new JSONArray();
        if (imm != null) {
            for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
                enabled.put(info.getId());
            }
        }
        try {
            return new JSONObject().put("default", secureSetting(context, Settings.Secure.DEFAULT_INPUT_METHOD))
                    .put("enabled", enabled).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The enabled accessibility services, as a JSON array of ids. */
    public static String getAccessibilityServices(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        JSONArray array = new JSONArray();
        if (am != null) {
            for (AccessibilityServiceInfo info : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                array.put(info.getId());
            }
        }
        return array.toString();
    }

    /** Screen-lock security and storage encryption status, as JSON. */
    public static String getSecurityInfo(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        try {
            return new JSONObject().put("keyguardSecure", km != null && km.isKeyguardSecure())
                    .put("encryption", dpm == null ? 0 : dpm.getStorageEncryptionStatus()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Battery level, scale, status and plug state, as JSON. */
    public static String getBatteryInfo(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "";
        }
        try {
            return new JSONObject().put("level", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
                    .put("scale", battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1))
                    .put("status", battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
                    .put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the Bluetooth adapter exists and is on ("" / "0" / "1"). */
    @SuppressWarnings("MissingPermission")
    public static String getBluetoothInfo(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "";
        }
        try {
            return adapter.isEnabled() ? "1" : "0";
        } catch (SecurityException e) {
            return "";
        }
    }

    // ---- settings / environment ----

    /** Whether developer options are on. */
    public static boolean isSettingEnabled(Context context) {
        return "1".equals(globalSetting(context, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
    }

    /** ADB, developer options and auto time settings, as JSON. */
    public static String getSettingsInfo(Context context) {
        try {
            return new JSONObject().put("adb", globalSetting(context, Settings.Global.ADB_ENABLED))
                    .put("development", globalSetting(context, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED))
                    .put("autoTime", globalSetting(context, Settings.Global.AUTO_TIME)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Debugger attached / waited for and ADB enabled, as JSON. */
    public static String getDebugInfo(Context context) {
        try {
            return new JSONObject().put("debuggerConnected", Debug.isDebuggerConnected())
                    .put("waitingForDebugger", Debug.waitingForDebugger())
                    .put("adb", globalSetting(context, Settings.Global.ADB_ENABLED)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Emulator, debugger and ADB state, as JSON. */
    public static Object getEnvironmentInfo(Context context) {
        try {
            return new JSONObject().put("emulator", EmulatorDetector.isEmulator())
                    .put("debugger", Debug.isDebuggerConnected())
                    .put("adb", globalSetting(context, Settings.Global.ADB_ENABLED)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** SHA-256 of the environment reading. */
    public static String getEnvironmentHash(Context context) {
        return CryptoUtils.hash(String.valueOf(getEnvironmentInfo(context)));
    }

    /** "1" when a root package or test-keys build is found, else "0". */
    public static String getInstalledRootApps(Context context) {
        return PackageChecker.isRootIndicated(context.getPackageManager(), Build.TAGS) ? "1" : "0";
    }

    /** 1 when the Xposed bridge is loadable in this process, else 0. */
    public static int isHooked() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return 1;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** Mapped libraries of this process that belong to known hook frameworks, as a JSON array. */
    public static String getLoadedHookInfo() throws Throwable {
        JSONArray array = new JSONArray();
        List maps = ProcFileUtils.readProcessMaps();
        if (maps != null) {
            for (Object line : maps) {
                String text = String.valueOf(line).toLowerCase(Locale.US);
                if (text.contains("frida") || text.contains("xposed") || text.contains("substrate")) {
                    array.put(String.valueOf(line));
                }
            }
        }
        return array.toString();
    }

    /** Emulator, root and hook findings, as JSON. */
    public static String getRiskFlags() {
        Context context = appContext();
        try {
            return new JSONObject().put("emulator", EmulatorDetector.isEmulator())
                    .put("root", context != null && "1".equals(getInstalledRootApps(context)))
                    .put("hooked", isHooked() == 1).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Bits: 1 debuggable, 2 system app, 4 emulator, 8 root indicated, 16 ADB enabled, 32 developer
     * options on.
     */
    public static long getFlagBits(Context context) {
        long bits = 0;
        if (hasContextFlag(context)) {
            bits |= 1;
        }
        if ("1".equals(isSystemApp())) {
            bits |= 2;
        }
        if (EmulatorDetector.isEmulator()) {
            bits |= 4;
        }
        if ("1".equals(getInstalledRootApps(context))) {
            bits |= 8;
        }
        if ("1".equals(globalSetting(context, Settings.Global.ADB_ENABLED))) {
            bits |= 16;
        }
        if (isSettingEnabled(context)) {
            bits |= 32;
        }
        return bits;
    }

    /** Whether the user is a test monkey, as JSON. */
    public static String getMonkeyFlagJson() {
        try {
            return new JSONObject().put("monkey", ActivityManager.isUserAMonkey()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The configured HTTP proxy ("host:port"), "" when none. */
    public static String getProxyAddress(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        return host + ":" + text(System.getProperty("http.proxyPort"));
    }

    // ---- memory ----

    /** Available and total memory and the low-memory flag, as JSON. */
    public static String getActivityInfo(ActivityManager activityManager) {
        if (activityManager == null) {
            return "";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        try {
            return new JSONObject().put("avail", info.availMem).put("total", info.totalMem)
                    .put("low", info.lowMemory).toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- telephony ----

    /** SIM and network details of each slot, as JSON. */
    public static String getSimInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map info = cn.zenbedex.android.readphone.telephony.DeviceInfoCollector.getDeviceInfo(context, tm);
        return info == null ? "" : new JSONObject(info).toString();
    }

    /** SIM details of the app's context. */
    public static String getSimInfo() {
        Context context = appContext();
        return context == null ? "" : getSimInfo(context);
    }

    /** SIM operator code and name, as JSON. */
    public static String getCarrierInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            return new JSONObject().put("operator", text(tm.getSimOperator()))
                    .put("name", text(tm.getSimOperatorName())).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The registered network operator's name. */
    public static String getNetworkName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : text(tm.getNetworkOperatorName());
    }

    /** Phone type, network operator and SIM state, as JSON. */
    public static String getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return "";
        }
        try {
            return new JSONObject().put("phoneType", telephonyManager.getPhoneType())
                    .put("operator", text(telephonyManager.getNetworkOperator()))
                    .put("simState", telephonyManager.getSimState()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The network operator code of the app's context. */
    public static String telephonyManager(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : text(tm.getNetworkOperator());
    }

    // ---- network ----

    /** The active network's type name. */
    public static String getNetworkType(Context context, ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info == null ? "" : text(info.getTypeName());
    }

    /** Active network type, connected flag and Wi-Fi state, as JSON. */
    public static String getNetworkInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        try {
            return new JSONObject().put("type", info == null ? "" : text(info.getTypeName()))
                    .put("connected", info != null && info.isConnected())
                    .put("wifiState", wifiManager == null ? -1 : wifiManager.getWifiState()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The SDK's network type code for the app's context. */
    public static String getNetworkInfo() {
        Context context = appContext();
        return context == null ? "" : String.valueOf(NetworkTypeUtil.getNetworkType(context));
    }

    /** Whether the app's context has a connected network ("1" / "0"). */
    public static String getConnectivityInfo() {
        Context context = appContext();
        return context != null && NetworkTypeUtil.isNetworkConnected(context) ? "1" : "0";
    }

    /** The SDK's network type code for the given context. */
    public static String getContextNetwork(Context context) {
        return String.valueOf(NetworkTypeUtil.getNetworkType(context));
    }

    /** Network type, Wi-Fi state and network operator, as JSON. */
    public static String getConnectionSummary(Context context, WifiManager wifiManager,
            ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        try {
            return new JSONObject().put("type", getNetworkType(context, connectivityManager))
                    .put("wifiState", wifiManager == null ? -1 : wifiManager.getWifiState())
                    .put("operator", telephonyManager == null ? "" : text(telephonyManager.getNetworkOperator()))
                    .toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The current Wi-Fi connection's SSID, BSSID and signal, as JSON. */
    @SuppressWarnings("deprecation")
    public static String getWifiInfo(Context context, WifiManager wifiManager) {
        if (wifiManager == null || !granted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        try {
            return new JSONObject().put("ssid", text(info.getSSID())).put("bssid", text(info.getBSSID()))
                    .put("rssi", info.getRssi()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The number of Wi-Fi networks in the last scan. */
    public static String getWifiDetail(Context context, WifiManager wifiManager) {
        if (wifiManager == null || !granted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        try {
            return String.valueOf(wifiManager.getScanResults().size());
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The Wi-Fi state (WifiManager.WIFI_STATE_*), -1 without a Wi-Fi service. */
    public static Integer getDeviceStatusCode(Context context, WifiManager wifiManager) {
        return wifiManager == null ? -1 : wifiManager.getWifiState();
    }

    // ---- location ----

    /** Bits of the enabled location providers: 1 GPS, 2 network. */
    public static int getLocationInfo(Context context, LocationManager locationManager) {
        if (locationManager == null) {
            return 0;
        }
        int bits = 0;
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                bits |= 1;
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                bits |= 2;
            }
        } catch (Exception e) {
            return bits;
        }
        return bits;
    }

    /** The last known GPS fix ("latitude,longitude"), "" without permission or fix. */
    @SuppressWarnings("MissingPermission")
    public static String getGpsInfo(Context context, LocationManager locationManager) {
        if (locationManager == null || !granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return "";
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
    }

    /** The enabled location providers of the app's context, comma separated. */
    public static String locationManager(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm == null ? "" : TextUtils.join(",", lm.getProviders(true));
    }

    // ---- identifier services ----

    /** The identifiers the binder connectors collected, as JSON. */
    public static String getNestedString(Collector collector) {
        return collector == null ? "" : collector.getRecords().toJson().toString();
    }

    public static String readCollectorValue(Collector collector) {
        return getNestedString(collector);
    }

    // ---- further readings of the SDK's collection tasks ----

    /** The files directory and its free space, as JSON. */
    public static String getFileInfo(Context context) {
        File dir = context.getFilesDir();
        try {
            return new JSONObject().put("path", dir == null ? "" : dir.getAbsolutePath())
                    .put("free", dir == null ? 0 : dir.getFreeSpace()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The host app's running services count. */
    @SuppressWarnings("deprecation")
    public static String getServiceInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? "" : String.valueOf(am.getRunningServices(Integer.MAX_VALUE).size());
    }

    /** The SDK build's constant fields: SDK level and release. */
    public static String getConstantInfo() {
        return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    /** The Android id of the given context. */
    public static String getContextValue(Context context) {
        return secureSetting(context, Settings.Secure.ANDROID_ID);
    }

    /** The fingerprint of the build. */
    public static String getDefaultInfo() {
        return text(Build.FINGERPRINT);
    }

    /** The host app's data directory. */
    public static String readContextData(Context context) {
        ApplicationInfo info = ownApplication(context);
        return info == null ? "" : text(info.dataDir);
    }

    /**
     * Twelve values: manufacturer, brand, model, device, product, board, hardware, SDK level,
     * release, display id, host and user of the build.
     */
    public static String readContextValue(Context context) {
        return join(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.PRODUCT, Build.BOARD,
                Build.HARDWARE, Build.VERSION.SDK_INT, Build.VERSION.RELEASE, Build.DISPLAY, Build.HOST,
                Build.USER);
    }

    /** The host app's target SDK. */
    public static String readContextInfo(Context context) {
        ApplicationInfo info = ownApplication(context);
        return info == null ? "" : String.valueOf(info.targetSdkVersion);
    }

    /** The host app's installer; an unknown package throws. */
    public static String readCheckedContextInfo(Context context) throws Throwable {
        return text(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /** The host app's first install time; an unknown package throws. */
    public static String readThrowingContextValue(Context context) throws Throwable {
        return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
    }

    /** The radio firmware version. */
    public static String readStaticValue() {
        return text(Build.getRadioVersion());
    }

    /** The bootloader version; reading it cannot fail. */
    public static String readCheckedStaticValue() throws Throwable {
        return text(Build.BOOTLOADER);
    }

    /** The build time (ms). */
    public static String readStaticInfo() {
        return String.valueOf(Build.TIME);
    }

    /** Screen-lock, developer options and the Android id of the given context, as JSON. */
    public static String collect(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        try {
            return new JSONObject().put("keyguardSecure", km != null && km.isKeyguardSecure())
                    .put("development", isSettingEnabled(context))
                    .put("androidId", getContextValue(context)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Build fingerprint, SDK level and uptime, as JSON. */
    public static String collect() {
        try {
            return new JSONObject().put("fingerprint", text(Build.FINGERPRINT)).put("sdk", Build.VERSION.SDK_INT)
                    .put("uptime", SystemClock.uptimeMillis()).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
