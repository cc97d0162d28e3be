package app.update;

import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.util.PhoneUtils;

/**
 * The session's key-value store: the signed-in member, the last phone number, the last known
 * location, the device's ad and push ids, and keys scoped to the member.
 */
public final class LocationManager2 {
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_LAST_PHONE_NUMBER = "last_phone_number";
    private static final String KEY_LAST_KNOWN_LOCATION = "key_last_known_location";
    private static final String KEY_GAID = "key_gaid";
    private static final String KEY_RATE_DIALOG_SHOW_STATUS = "key_rate_dialog_show_status";
    private static final String KEY_FCM_TOKEN = "fcm_sp_fcm_token";

    private static volatile LocationManager2 instance;

    public final MMKV mmkv;
    public final MMKV storage;
    public final MMKV store;

    /**
     * The API client roles, chosen at construction instead of the store: 8 holds the contacts
     * service, 19 the main service under each name its callers read.
     */
    public int type;
    public ContactsApiService submitButton;
    public IApiMainService service, apiService, mainApiService, apiMainService, mainApi, mainService, apiClient;
    /** Type 2: the me tab's guest assets view, once its stub is inflated. */
    public android.view.View content;

    public LocationManager2(int type, boolean lazy) {
        this.type = type;
        mmkv = null;
        storage = null;
        store = null;
    }

    private LocationManager2() {
        MMKV.initialize(Utils.getApp());
        mmkv = MMKV.defaultMMKV();
        storage = mmkv;
        store = mmkv;
    }

    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    public static LocationManager2 instance() {
        return getInstance();
    }

    public static LocationManager2 get() {
        return getInstance();
    }

    public static LocationManager2 holder() {
        return getInstance();
    }

    public String getMemberId() {
        return mmkv.decodeString(KEY_MEMBER_ID, "");
    }

    public String memberId() {
        return getMemberId();
    }

    public String getUserId() {
        return getMemberId();
    }

    /** The member part of the keys that are kept per member. */
    public String getKeyPrefix() {
        return getMemberId();
    }

    public String getKeyPart() {
        return getMemberId();
    }

    public String getCacheKeyPrefix() {
        return getMemberId();
    }

    public String getUserKey() {
        return getMemberId();
    }

    /** "123_key" for member 123. */
    public String getUserKey(String key) {
        return getMemberId() + "_" + key;
    }

    public String buildKey(String key) {
        return getUserKey(key);
    }

    public String resolveKey(String key) {
        return getUserKey(key);
    }

    public String getLastPhoneNumber() {
        return mmkv.decodeString(KEY_LAST_PHONE_NUMBER, "");
    }

    public String getPhoneNumber() {
        return getLastPhoneNumber();
    }

    public String getLastLoginNumber() {
        return getLastPhoneNumber();
    }

    public String getLocalPhone() {
        return getLastPhoneNumber();
    }

    /** The member's country code, else the first four characters of the last phone number. */
    public String getCountryCode() {
        User user = BaseApplication.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
            return user.getCountryCode();
        }
        String phone = getLastPhoneNumber();
        return phone.length() >= 4 ? phone.substring(0, 4) : "";
    }

    public String getAccountNo() {
        User user = BaseApplication.getInstance().getUser();
        return user == null ? "" : user.getAccountNumber();
    }

    /** The stored location, or null when none was saved or it cannot be read. */
    public LocationRecord getLocationRecord() {
        String json = mmkv.decodeString(KEY_LAST_KNOWN_LOCATION, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LocationRecord.class);
        } catch (Exception e) {
            return null;
        }
    }

    public LocationRecord getLastLocation() {
        return getLocationRecord();
    }

    public LocationRecord getLastRecord() {
        return getLocationRecord();
    }

    /**
     * The Google advertising id. Off the main thread a missing id is fetched and saved; on the
     * main thread only the saved one is returned.
     */
    public String getGaid() {
        String gaid = mmkv.decodeString(KEY_GAID, "");
        if (!TextUtils.isEmpty(gaid) || Looper.myLooper() == Looper.getMainLooper()) {
            return gaid;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp());
            if (info != null && !TextUtils.isEmpty(info.getId())) {
                gaid = info.getId();
                mmkv.encode(KEY_GAID, gaid);
            }
        } catch (Exception e) {
            return gaid;
        }
        return gaid;
    }

    public String getGoogleAdId() {
        return getGaid();
    }

    public String getAdvertisingId() {
        return getGaid();
    }

    public static String getFcmToken() {
        return SPUtils.getInstance().getString(KEY_FCM_TOKEN, "");
    }

    public String getPushToken() {
        return getFcmToken();
    }

    /** The device's unique id (the one the requests carry). */
    public String getDeviceId() {
        return PhoneUtils.getUniqueId();
    }

    /** True while the app has not asked for a review yet. */
    public boolean isEnabled() {
        return mmkv.decodeInt(KEY_RATE_DIALOG_SHOW_STATUS, 0) == 0;
    }

    public void markRateRequested() {
        mmkv.encode(KEY_RATE_DIALOG_SHOW_STATUS, 1);
    }

    public void recordRateDialogShown() {
        markRateRequested();
    }

    /** The id of the newest message read of the type (0 payments, 1 messages), 0 if none. */
    public static Long getLastReadId(int type) {
        return SPUtils.getInstance().getLong("LastReadMessageId_" + type, 0L);
    }
}
