/*
 * Configures Glide once at startup. The memory cache is capped by device level and heap size, the
 * disk cache sits in an "image" folder under external cache, and a bounded source pool is used.
 * Hardware bitmaps are optional, with RGB_565 preferred by default. It also sends GlideUrl loads
 * through the app's HTTP client and adds loaders for MerchantLogo and StringKey models.
 */
package com.galviza.jalrevo.glidemodule;

import callbacks2.CallbackDispatcher;

import app.util.DeviceCompatUtils;


import httploader.HttpClientLoaderFactory;

import app.image.ImageRequestOptions;

import app.key.StringKey;

import app.image.loader.LogoUrlLoaderFactory;

import app.common.prefs.AppUtils2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.AppGlideModule;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.MerchantLogo;
import com.galviza.jalrevo.util.DeviceUtils;

import java.io.File;
import java.io.InputStream;

@GlideModule
public class GlideModeConfig extends AppGlideModule {
    /**
     * One sixteenth of the heap limit; a 256 MiB heap gives 16 MiB.
     */
    public static final long memoryCacheSize = Runtime.getRuntime().maxMemory() / 16;

    @Override // com.bumptech.glide.module.AppGlideModule
    public final void applyOptions(Context context, GlideBuilder builder) {
        long cacheLimit;
        DeviceUtils.LEVEL deviceLevel = DeviceUtils.getDeviceLevel(context);
        // HIGH and BEST devices get a 48 MiB cap (50331648 = 48 × 1024 × 1024), others 24 MiB. The
        // smaller of cap and heap/16 is used, so with a 512 MiB heap (32 MiB) a HIGH device gets
        // 32 MiB and a LOW one 24 MiB.
        if (deviceLevel == DeviceUtils.LEVEL.HIGH || deviceLevel == DeviceUtils.LEVEL.BEST) {
            cacheLimit = 50331648;
        } else {
            cacheLimit = 25165824;
        }
        long memoryCacheBytes = Math.min(memoryCacheSize, cacheLimit);
        builder.setMemoryCache(new LruResourceCache(memoryCacheBytes));
        // getExternalCacheDir returns null when external storage is unavailable; new File(null,
        // "image") then names a relative path "image".
        File externalCacheDir = BaseApplication.getContext().getExternalCacheDir();
        File file = new File(externalCacheDir, "image");
        // The folder is created before the factory is given its path string.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The disk cache is capped at 100 MiB (104857600 = 100 × 1024 × 1024).
        builder.setDiskCache(new DiskLruCacheFactory(file.getAbsolutePath(), 104857600L));
        // At most 4 source threads: 8 cores give 4 and 2 cores give 2. The builder makes a
        // fixed-size "source" pool with a priority queue whose idle threads exit after 30 s.
        int threadCount = GlideExecutor.calculateBestThreadCount();
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(threadCount).setThreadTimeoutMillis(30000L).build());
        ImageRequestOptions imageRequestOptions = new ImageRequestOptions();
        // Hardware bitmaps are allowed only when the preference is on, the API level is at least
        // 26 and not 29, and DeviceCompatUtils.isNotKnownBadModel passes; otherwise the option
        // stays at Glide's default.
        if (AppUtils2.getBooleanPref("key_enable_hw_bitmap", false)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26 && sdkInt != 29 && DeviceCompatUtils.isNotKnownBadModel()) {
                imageRequestOptions = (ImageRequestOptions) imageRequestOptions.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
            }
        }
        // Each request defaults to preferring RGB_565; Glide still decodes images with alpha as
        // ARGB_8888.
        builder.setDefaultRequestOptions((ImageRequestOptions) imageRequestOptions.format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
    }

    @Override // com.bumptech.glide.module.AppGlideModule
    public final void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // replace swaps Glide's built-in GlideUrl loader for one backed by the application's HTTP
        // client. append adds loaders for MerchantLogo and StringKey that differ only in the
        // constructor argument passed to LogoUrlLoaderFactory.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new HttpClientLoaderFactory(BaseApplication.get().getHttpClient()));
        registry.append(MerchantLogo.class, InputStream.class, new LogoUrlLoaderFactory(0));
        registry.append(StringKey.class, InputStream.class, new LogoUrlLoaderFactory(1));
    }
}
