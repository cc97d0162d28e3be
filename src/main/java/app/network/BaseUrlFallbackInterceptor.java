/*
 * Redirects requests aimed at the built-in fallback gateway to the currently effective host, and
 * counts DNS and TLS handshake failures so that a long run of them turns encryption off and resets
 * the base URL to that gateway. The base URL is loaded lazily on the first intercept: from
 * EncryptionInterceptor's E2EE host if one is set, otherwise from the stored
 * key_dynamic_base_url_v3 value, otherwise from the fallback constant. setBaseUrl then derives
 * effectiveHost from it. Failures on a rewritten request are reported through reportNetworkError
 * before being rethrown.
 */
package app.network;

import app.common.prefs.AppUtils2;

import exceptions.PassThroughException;
import logging.Logger2;
import app.util.ThreadUtils;
import app.util.StatisticsUtil;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseApplication;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

/**
 * Base URL Fallback拦截器
 */
public final class BaseUrlFallbackInterceptor implements Interceptor {
    /**
     * Used when nothing else is configured and after too many failures; its host also marks the
     * requests that intercept rewrites.
     */
    private static final String FALLBACK_BASE_URL = "https://ng-m.gateway.example";

    /**
     * Parsed from FALLBACK_BASE_URL on the first rewrite; only its scheme and port are copied into
     * rewritten URLs.
     */
    public HttpUrl mFallBackBaseUrl = null;
    public String originBaseUrl = null;
    /**
     * Host derived from originBaseUrl by computeEffectiveHost; written by setBaseUrl and filled in
     * under the instance lock in intercept.
     */
    public String effectiveHost = null;
    public String mFallBackBaseUrlHost = null;

    /**
     * Failures since the last successful rewritten call; see handleFailureFallback for the
     * threshold.
     */
    public final AtomicInteger consecutiveFailures = new AtomicInteger(0);

    /**
     * Sends a network_error statistics event at once, then queues an AsyncTrackingTask that
     * records the same error as a performance trace, with the time elapsed since startTime.
     */
    public static void reportNetworkError(long startTime, HttpUrl url, String reason){
        final String reqHost = url.host();
        final String reqPath = url.encodedPath();
        HashMap<String, String> properties = new HashMap<>();
        properties.put("error", reason);
        properties.put("host", reqHost);
        properties.put("path", reqPath);
        StatisticsUtil.getInstance().sendEvent("network_error", properties);

        long usedTime = System.currentTimeMillis() - startTime;
        ThreadUtils.getService(-4).execute(new AsyncTrackingTask(usedTime, reason, reqHost, reqPath));
    }

    /**
     * A host starting with ng- is used as it is; any other host gets the lower-cased country
     * locale as a prefix. For example, host api.x with locale US gives us-api.x, while the
     * fallback gateway's host is kept. A base URL that cannot be parsed leaves the host empty,
     * which yields just the prefix, such as us-.
     */
    public final String computeEffectiveHost() {
        String currentHost = "";
        try {
            currentHost = HttpUrl.parse(originBaseUrl).host();
        } catch (Exception ignored) {}

        if (currentHost.startsWith("ng-")) {
            return currentHost;
        } else {
            String currentCountry = BaseApplication.getCountryLocale().toLowerCase();
            String baseUrl = "";
            try {
                baseUrl = HttpUrl.parse(originBaseUrl).host();
            } catch (Exception ignored) {}

            return currentCountry + "-" + baseUrl;
        }
    }

    // 连续失败过多时关闭加密并切回兜底url
    public final void handleFailureFallback() {
        // Fires only when the count is already above 10. The first eleven failures just increment
        // it, so the twelfth consecutive failure switches to the fallback and starts the count
        // again from zero. Only unknown-host and TLS handshake failures in intercept call this.
        if (consecutiveFailures.get() > 10) {
            // Encryption is switched off only when it was explicitly on; a null value, meaning
            // EncryptionInterceptor has not decided yet, is left as it is.
            Boolean enabled = EncryptionInterceptor.encryptionEnabled;
            if (enabled != null && enabled.booleanValue()) {
                EncryptionInterceptor.encryptionEnabled = Boolean.FALSE;
                String reason = "dynamic_" + "base_url_fallback";
                Logger2.e("EncryptionInterceptor", "disable encryption due to base url fallback, reason=" + reason);
            }
            setBaseUrl(FALLBACK_BASE_URL);
            consecutiveFailures.set(0);
        } else {
            consecutiveFailures.incrementAndGet();
        }
    }

    /**
     * Synchronized like the block in intercept, so effectiveHost is written and read under the
     * same lock.
     */
    public final synchronized void setBaseUrl(String baseUrl) {
        this.originBaseUrl = baseUrl;
        effectiveHost = computeEffectiveHost();
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T{
        // Rethrows any Throwable, checked or not, without wrapping: T is inferred as
        // RuntimeException at the call site, and the cast is erased at runtime. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that path end.
        throw (T)e;
    }

    @Override
    public Response intercept(
            final Chain chain
    ) {
        try {
            // Start time for the elapsed time sent with any failure report.
            long startTime = System.currentTimeMillis();

            // Runs while no base URL is stored: the E2EE host wins over the stored dynamic base
            // URL, and if both are empty the fallback constant is used.
            if (TextUtils.isEmpty(originBaseUrl)) {
                String e2eeUrl = EncryptionInterceptor.getE2eeBaseHost();
                String mobileBaseUrl;
                if (TextUtils.isEmpty(e2eeUrl)) {
                    mobileBaseUrl = AppUtils2.getString("key_dynamic_base_url_v3");
                } else {
                    mobileBaseUrl = e2eeUrl;
                }
                setBaseUrl(mobileBaseUrl);
                if (TextUtils.isEmpty(originBaseUrl)) {
                    setBaseUrl(FALLBACK_BASE_URL);//兜底url
                }
            }

            final Request chainRequest = chain.request();
            final HttpUrl chainRequestUrl = chainRequest.url();
            final String oldReqHost = chainRequestUrl.host(); // 未被降级前的原始域名
            String currentEffectiveHost;
            // effectiveHost is filled here if it is still empty, and copied under the lock so the
            // rest of the call uses one value even if setBaseUrl runs at the same time.
            synchronized (this) {
                if (TextUtils.isEmpty(effectiveHost)) {
                    effectiveHost = computeEffectiveHost();
                }
                currentEffectiveHost = effectiveHost;
            }

            // A rewrite happens only when the request host differs from the effective host and
            // contains the fallback host. For example, a request to the fallback gateway while the
            // effective host is us-api.x is sent to us-api.x.
            if (!currentEffectiveHost.equals(oldReqHost)) {
                // 备用地址初始化
                if (TextUtils.isEmpty(mFallBackBaseUrlHost)) {
                    String backUpBaseUrlHost = "";
                    try {
                        backUpBaseUrlHost = HttpUrl.parse(FALLBACK_BASE_URL).host();
                    } catch (Exception ignored) {}
                    mFallBackBaseUrlHost = backUpBaseUrlHost;
                }
                // 请求备用域名时，改用当前有效域名
                if (oldReqHost.contains(mFallBackBaseUrlHost)) {
                    if (mFallBackBaseUrl == null) {
                        mFallBackBaseUrl = HttpUrl.parse(FALLBACK_BASE_URL);
                    }
                    final HttpUrl ultimateBaseURL = mFallBackBaseUrl;
                    // Keeps the path, query and fragment of the original URL, but takes the scheme
                    // and port from the fallback URL and the host from the effective host.
                    final HttpUrl autoFixUrl = chainRequestUrl
                            .newBuilder()
                            .scheme(ultimateBaseURL.scheme())
                            .host(currentEffectiveHost)
                            .port(ultimateBaseURL.port())
                            .build();
                    final Request autoFixRequest = chainRequest.newBuilder().url(autoFixUrl).build();
                    try {
                        Response response = chain.proceed(autoFixRequest);
                        // A success resets the failure streak that handleFailureFallback counts.
                        consecutiveFailures.set(0);
                        return response;
                    } catch (PassThroughException e) {
                        // Passed on untouched, with no report and no count.
                        throw e;
                    } catch (final ConnectException e) {
                        // Each failure in this group is reported with the rewritten URL, and the
                        // rethrown exception carries that URL in its message. Only unknown-host
                        // and handshake failures also count towards the fallback.
                        reportNetworkError(startTime, autoFixUrl, "ConnectException");
                        throw new ConnectException("Get ConnectException when call " + autoFixUrl.toString());
                    } catch (final UnknownHostException e) {
                        reportNetworkError(startTime, autoFixUrl, "UnknownHostException");
                        handleFailureFallback();
                        throw new UnknownHostException("Get UnknownHostException when call " + autoFixUrl.toString());
                    } catch (final SSLHandshakeException e) {
                        reportNetworkError(startTime, autoFixUrl, "SSLHandshakeException");
                        handleFailureFallback();
                        throw new SSLHandshakeException("Get SSLHandshakeException when call " + autoFixUrl.toString());
                    } catch (final InterruptedIOException e) {
                        reportNetworkError(startTime, autoFixUrl, "InterruptedIOException");
                        throw new InterruptedIOException("Get InterruptedIOException when call " + autoFixUrl.toString());
                    } catch (final HttpException e) {
                        reportNetworkError(startTime, autoFixUrl, "HttpException");
                        throw e;
                    } catch (final SocketException e) {
                        reportNetworkError(startTime, autoFixUrl,"SocketException");
                        throw new SocketException("Get SocketException when call " + autoFixUrl.toString() + " " + e.getMessage());
                    } catch (final IOException e) {
                        reportNetworkError(startTime, autoFixUrl, e.getClass().getSimpleName());
                        throw new IOException(e.getMessage() + ". Get Exception when call " + autoFixUrl.toString(),e);
                    }
                }
            }
            // Requests that need no rewrite go on unchanged and are neither reported nor counted
            // here.
            final Response response = chain.proceed(chainRequest);
            return response;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
