/*
 * Reads a version record from its own MMKV store and compares its version code with the running
 * app's to tell whether a newer version is known.
 */
package app.update;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.update.AppUpdate;

public abstract class QueryVersionStore {

    public static MMKV queryStore = null;

    /**
     * Synchronized so concurrent first calls open the store once; later calls reuse the cached
     * instance, while direct reads of the public field before the first call see null.
     */
    public static synchronized MMKV getQueryStore() {
        if (queryStore == null) {
            queryStore = MMKV.mmkvWithID("query_bean");
        }
        return queryStore;
    }

    public static boolean hasNewVersion() {
        return getQueryVersion().versionCode > BaseApplication.get().getVersionCode();
    }

    public static AppUpdate.VersionBean getQueryVersion() {
        AppUpdate.VersionBean version = new AppUpdate.VersionBean();
        MMKV mmkv = getQueryStore();
        version.apkLink = mmkv.getString("apk_url", "");
        // A missing version_code reads as 1, so with nothing stored hasNewVersion is true only if
        // the app's own version code is below 1.
        version.versionCode = mmkv.getInt("version_code", 1);
        version.version = mmkv.getString("version_name", "");
        return version;
    }
}
