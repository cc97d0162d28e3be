package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean;

import java.util.List;

/**
 * Home menus and switches. The response is cached as JSON; cacheTime travels with it, so a copy
 * read back knows when it was stored.
 */
public class GetHomeCommonRsp extends CommonResult {
    /** How long a stored copy is used without asking the server again. */
    public static final long CACHE_VALID_MILLIS = 30 * 60 * 1000L;

    public DataBean data;
    public long cacheTime;

    public void markCacheTime() {
        cacheTime = System.currentTimeMillis();
    }

    public boolean isCacheTimeValid() {
        long age = System.currentTimeMillis() - cacheTime;
        return cacheTime > 0 && age >= 0 && age < CACHE_VALID_MILLIS;
    }

    public static class DataBean {
        public List<HomeMenuBean> bottomTabMenu;
        public int cornerCount;
        public boolean enableAppDowngrade;
        // set on the client, true when the data came from the cache
        public transient boolean fromCache;
    }
}
