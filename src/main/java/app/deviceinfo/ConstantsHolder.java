/*
 * Fills an UploadDeviceInfoReq.DeviceInfoBean from Android system sources for a device-info
 * upload. The no-argument overload passes null for all three upload fields. Build and
 * default-locale fields are set first and need no Context. Display, settings, package, memory,
 * storage, telephony and location fields are read only when the application context is non-null.
 * The class is abstract and has only static members, so callers use it without an instance.
 */
package app.deviceinfo;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.bean.req.UploadDeviceInfoReq;

import java.util.Locale;

import app.update.LocationManager2;

public abstract class ConstantsHolder {
    /**
     * Created once, with a null argument, when the class is first loaded; the methods below never
     * read it.
     */
    public static final DeviceInfoCollector defaults = new DeviceInfoCollector(null);

    /**
     * The device info of a credit upload with no apply and no upload node.
     */
    public static UploadDeviceInfoReq.DeviceInfoBean getOcDeviceInfo() {
        return getOcDeviceInfo(null, null, null);
    }

    /**
     * The device's info for the credit device upload (uploadDeviceInfoNew), read from what Android
     * gives: Build, the display, Settings, PackageManager, memory and storage, the SIM, the GPS
     * switch and permission, and the last location record. applyId is the apply (or order) it
     * belongs to, uploadNode the product label ("flexi", "flexi cash") and uploadNodeDetail the
     * step ("credit", "trade").
     */
    public static UploadDeviceInfoReq.DeviceInfoBean getOcDeviceInfo(String applyId, String uploadNode,
                                                                   String uploadNodeDetail) {
        UploadDeviceInfoReq.DeviceInfoBean bean = new UploadDeviceInfoReq.DeviceInfoBean();
        Context context = BaseApplication.getContext();
        // Each upload field is written under both a camelCase and a snake_case name, so both names
        // always carry the same value.
        bean.applyId = applyId;
        bean.uploadNode = uploadNode;
        bean.upload_node = uploadNode;
        bean.uploadNodeDetail = uploadNodeDetail;
        bean.upload_node_detail = uploadNodeDetail;
        // Wall-clock time in epoch milliseconds, taken when the bean is built rather than when it
        // is sent.
        bean.create_time = System.currentTimeMillis();

        bean.phone_brand = Build.BRAND;
        bean.phone_model = Build.MODEL;
        bean.build_brand = Build.BRAND;
        bean.build_product = Build.PRODUCT;
        bean.build_board = Build.BOARD;
        bean.build_host = Build.HOST;
        bean.build_user = Build.USER;
        bean.build_tags = Build.TAGS;
        bean.build_type = Build.TYPE;
        bean.build_id = Build.ID;
        bean.cpu_hardware = Build.HARDWARE;
        // An empty ABI array leaves cpu_architecture unset; otherwise the first, most preferred
        // ABI is used.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            bean.cpu_architecture = Build.SUPPORTED_ABIS[0];
        }
        bean.os_version = Build.VERSION.RELEASE;
        bean.device_language = Locale.getDefault().toString();

        // With no context the bean carries only the upload, Build and locale fields, and every
        // other field keeps its default.
        if (context == null) {
            return bean;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first; a 1080-pixel-wide, 2400-pixel-tall display gives "1080x2400".
        bean.screen_resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        bean.screen_density = String.valueOf(metrics.densityDpi);
        bean.android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists only from API 28; older devices read the int versionCode.
            // The long is cast to int, so only its low 32 bits are kept.
            bean.app_version = (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, app_version keeps its default and collection continues.
            e.printStackTrace();
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            bean.total_memory = memoryInfo.totalMem;
            // Used memory is total minus available. With 4,000,000,000 total and 1,500,000,000
            // available, used_memory is 2,500,000,000.
            bean.used_memory = memoryInfo.totalMem - memoryInfo.availMem;
        }
        // Only the total size of the data partition is recorded, not its free space.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        bean.total_storage = statFs.getTotalBytes();

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            bean.sim_card_status = telephonyManager.getSimState();
            bean.carrier_operator = telephonyManager.getSimOperatorName();
            bean.sim_country_iso = telephonyManager.getSimCountryIso();
            bean.phone_type = telephonyManager.getPhoneType();
            String operator = telephonyManager.getSimOperator();
            // The operator code is a 3-digit MCC followed by a 2- or 3-digit MNC, so "310260"
            // gives "310" and "260". A shorter or null code, such as an empty one, leaves both
            // fields unset.
            if (operator != null && operator.length() >= 5) {
                bean.sim_mcc = operator.substring(0, 3);
                bean.sim_mnc = operator.substring(3);
            }
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // 1 when the GPS provider is enabled, otherwise 0; the field keeps its default if
            // there is no LocationManager.
            bean.is_gps_switch_opened = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
        }
        // Only fine location counts, so a grant of coarse location alone gives 0.
        bean.is_gps_permission_opened = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        // Takes the last record stored by LocationManager2, not a new fix; a null record leaves
        // latitude and longitude unset.
        LocationRecord record = LocationManager2.getInstance().getLocationRecord();
        if (record != null) {
            bean.latitude = record.getLatitude();
            bean.longitude = record.getLongitude();
        }
        return bean;
    }
}
