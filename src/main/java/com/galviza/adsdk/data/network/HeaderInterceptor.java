/*
 * Adds a shared set of headers to requests that opt in by carrying add_common_header: yes, and
 * removes that marker before the request goes on. The screen resolution and app version are read
 * once in the constructor. The merchant id, country code, channel and language are fetched from
 * AdManager on every matching request.
 */
package com.galviza.adsdk.data.network;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private static final String HEADER_ADD_COMMON = "add_common_header";
    private final String mImgResolution;
    private final String appVersion;

    public HeaderInterceptor() {
        mImgResolution = getScreenRatio(AdManager.get().getApp());
        appVersion = AppUtils.getAppVersionName();
    }

    /**
     * Returns height then width, so a 1080x2400 portrait screen gives "2400*1080"; getRealSize
     * counts the full display including system bars, and display metrics are used when no
     * WindowManager is available.
     */
    private String getScreenRatio(Context context) {
        int display_h, display_w;
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null == window) {
            display_h = context.getResources().getDisplayMetrics().heightPixels;
            display_w = context.getResources().getDisplayMetrics().widthPixels;
        } else {
            Display display = window.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            display_h = point.y;
            display_w = point.x;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(display_h)).append("*").append(String.valueOf(display_w));
        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String value = request.header(HEADER_ADD_COMMON);
        // The value match is case-sensitive, so "YES" adds nothing, and any other value leaves the
        // request, marker included, unchanged.
        if ("yes".equals(value)) {
            // addHeader appends rather than replaces, so a request that already sets one of these
            // names sends both values; each value must be non-null, since OkHttp rejects null
            // header values.
            builder.addHeader("Accept", "application/json");
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Authorization", "Bearer " + AdManager.get().getMerchantId());
            builder.addHeader("CountryCode", AdManager.get().getCountryCode());
            builder.addHeader("PP_CLIENT_VER", appVersion);
            builder.addHeader("imgResolution", mImgResolution);
            builder.addHeader("appChannel", AdManager.get().getAppChannel());
            builder.addHeader("accept-language", AdManager.get().getLanguage());
            builder.removeHeader(HEADER_ADD_COMMON);
        }
        return chain.proceed(builder.build());
    }
}
