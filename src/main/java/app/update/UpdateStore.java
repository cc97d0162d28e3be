/*
 * Persists update details in an MMKV store and answers whether an update or a forced update
 * applies. saveVersion writes nine keys that getUpdateVersion reads back under the same names.
 * hasNewUpdate and isForceUpdate compare the stored code with the running app's. recordShowState
 * keeps a show count and next show time in the same store.
 */
package app.update;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.update.AppUpdate;

public abstract class UpdateStore {
    /**
     * With clear set, show_count and next_show_time both return to 0; otherwise the count rises by
     * one, for example 2 becomes 3, and the next time moves to now plus one day.
     */
    public static void recordShowState(boolean clear) {
        MMKV mmkv = getUpdateStore();
        if (clear) {
            mmkv.putInt("show_count", 0);
            mmkv.putLong("next_show_time", 0);
        } else {
            int showCount = mmkv.getInt("show_count", 0);
            mmkv.putInt("show_count", showCount + 1);
            // 24 * 60 * 60 * 1000 is 86,400,000, computed in int well inside its range, and
            // widened to long only when added to currentTimeMillis.
            mmkv.putLong("next_show_time", System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        }
    }

    public static MMKV updateStore = null;

    public static synchronized MMKV getUpdateStore() {
        if (updateStore == null) {
            updateStore = MMKV.mmkvWithID("update_bean");
        }
        return updateStore;
    }

    public static boolean isForceUpdate() {
        // The stored force flag counts only while the stored version code is above the app's, so
        // an equal or lower stored version returns false whatever the flag holds.
        if (hasNewUpdate()) {
            return getUpdateStore().getBoolean("force_update", false);
        }
        return false;
    }

    public static boolean hasNewUpdate() {
        return getUpdateVersion().versionCode > BaseApplication.get().getVersionCode();
    }
    public static AppUpdate.VersionBean getUpdateVersion() {
        AppUpdate.VersionBean version = new AppUpdate.VersionBean();
        MMKV mmkv = getUpdateStore();
        version.apkMd5 = mmkv.getString("apk_md5", "");
        version.apkLink = mmkv.getString("apk_url", "");
        version.versionCode = mmkv.getInt("version_code", 1);
        version.isLocal = mmkv.getBoolean("local_update", false);
        version.isForce = mmkv.getBoolean("force_update", false);
        version.releaseNote = mmkv.getString("release_note","");
        version.version = mmkv.getString("version_name", "");
        version.isSilent = mmkv.getBoolean("isSilent", false);
        version.disableVersionCodes = mmkv.getString("disable_version_codes", "");
        return version;
    }

    public static void saveVersion(AppUpdate.VersionBean version) {
        // A null version leaves every stored key untouched.
        if (version != null) {
            MMKV mmkv = getUpdateStore();
            mmkv.putInt("version_code", version.versionCode);
            mmkv.putString("version_name", version.version);
            mmkv.putBoolean("force_update", version.isForce);
            mmkv.putBoolean("isSilent", version.isSilent);
            mmkv.putString("release_note", version.releaseNote);
            mmkv.putString("apk_url", version.apkLink);
            mmkv.putString("apk_md5", version.apkMd5);
            mmkv.putBoolean("local_update", version.isLocal);
            mmkv.putString("disable_version_codes", version.disableVersionCodes);
        }
    }
}
