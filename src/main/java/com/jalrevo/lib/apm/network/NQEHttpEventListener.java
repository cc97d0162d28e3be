/*
 * Builds per-call network timing from OkHttp event callbacks into NQEMetrics objects, kept in
 * NQEManager.INSTANCE's map under each call's hashCode. Each phase's start and end callbacks stamp
 * SystemClock.elapsedRealtime(). getMetric creates the entry on demand, so any callback can be the
 * first to touch a call. When the call ends or fails, calculateMetrics turns the stamps into DNS,
 * TLS, connect and response durations, hands the metrics to NQEManager and removes the map entry.
 * Only metrics flagged as a normal request are handed over, and only dnsStart and
 * requestHeadersStart set that flag.
 */
package com.jalrevo.lib.apm.network;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrevo.lib.apm.network.bean.NQEMetrics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every override calls super first, so subclasses that override again still get these stamps
 * recorded before their own work.
 */
public class NQEHttpEventListener extends EventListener {
    private static final String TAG = NQEHttpEventListener.class.getSimpleName();
    /**
     * Defaults to false and changes only through setDebug; it gates the extra work inside several
     * callbacks.
     */
    private boolean debug = false;

    /**
     * Runs once per call, from callEnd or callFailed, and always leaves the map without this
     * call's entry, whichever branch is taken.
     */
    private void calculateMetrics(Call call) {
        NQEMetrics metrics = getMetric(call);
        // A call never flagged normal, because neither dnsStart nor requestHeadersStart reached
        // it, is dropped without being passed to addMetrics.
        if (!metrics.isNormalRequest()) {
            if (isDebug()) {
                call.request()
                    .url()
                    .encodedPath();
            }
            NQEManager.INSTANCE.removeMetricsFromMap(call.hashCode());
            return;
        }

        // Each period falls back to 0 when its end stamp was never set, so phases a call skipped
        // report zero. For example, DNS stamps at 50 and 80 give 30.
        long dnsPeriod = metrics.getDnsEndTime() == 0 ? 0 : metrics.getDnsEndTime() - metrics.getDnsStartTime();
        long tlsPeriod = metrics.getSecureConnectEndTime() == 0 ? 0 : metrics.getSecureConnectEndTime() - metrics.getSecureConnectStartTime();
        long connectPeriod = metrics.getConnectEndTime() == 0 ? 0 : metrics.getConnectEndTime() - metrics.getConnectStartTime();
        // The connectStart to connectEnd span encloses the TLS handshake, so TLS time is taken out
        // to leave plain connect time. For example, connect 100 to 400 with TLS 250 to 380 gives
        // 300 - 130 = 170. The subtraction happens only when the connect end and both TLS stamps
        // are non-zero.
        if (connectPeriod != 0 && metrics.getSecureConnectEndTime() != 0 && metrics.getSecureConnectStartTime() != 0) {
            connectPeriod -= (metrics.getSecureConnectEndTime() - metrics.getSecureConnectStartTime());
        }
        // Measures from the start of the request headers to the start of the response headers, so
        // it covers sending the request plus waiting for the server. For example, 1000 and 1240
        // give 240.
        long responsePeriod = metrics.getResponseHeadersStartTime() == 0 ? 0 : metrics.getResponseHeadersStartTime() - metrics.getRequestHeadersStartTime();
        // The last argument is the time of calculation. The others are the body-finished flag set
        // in responseBodyEnd and the four derived periods.
        metrics.setCalculateData(
            metrics.getResponseBodyEnd(),
            responsePeriod,
            connectPeriod,
            dnsPeriod,
            tlsPeriod,
            SystemClock.elapsedRealtime()
        );

        // The metrics are handed to the manager before the map entry is removed, so the object
        // stays reachable through the manager after removal.
        NQEManager.INSTANCE.addMetrics(metrics);
        NQEManager.INSTANCE.removeMetricsFromMap(call.hashCode());
    }

    /**
     * Looks up by call.hashCode() and, on a miss, stores a fresh NQEMetrics, so later callbacks
     * for the same call update the same object.
     */
    private NQEMetrics getMetric(Call call) {
        NQEMetrics metrics = NQEManager.INSTANCE.getMetricsMap().get(call.hashCode());
        if (metrics == null) {
            metrics = new NQEMetrics();
            NQEManager.INSTANCE.getMetricsMap().put(call.hashCode(), metrics);
        }
        return metrics;
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
            getMetric(call).getResponseBodyEnd();
        }
        // The base metrics are computed here, after OkHttp reports the call complete.
        calculateMetrics(call);

    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
            ioe.getMessage();
        }
        // Failed calls take the same path as completed ones, so a call that failed after being
        // flagged normal is still reported with whatever stamps it reached.
        calculateMetrics(call);
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        NQEMetrics metrics = getMetric(call);
        // Pairs with connectStart's stamp to give the connect period, which is later reduced by
        // the TLS time.
        metrics.setConnectEndTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            Objects.toString(inetSocketAddress);
        }
    }

    @Override
    public void connectFailed(
        @NonNull Call call,
        @NonNull InetSocketAddress inetSocketAddress,
        @NonNull Proxy proxy,
        @Nullable Protocol protocol,
        @NonNull IOException ioe
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (isDebug()) {
            Objects.toString(inetSocketAddress);
        }
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        NQEMetrics metrics = getMetric(call);
        // Taken before any TLS handshake on this connection, so the connect span encloses the
        // secure-connect stamps.
        metrics.setConnectStartTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            Objects.toString(inetSocketAddress);
        }
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        if (isDebug()) {
            Objects.toString(connection);
        }
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        try {
            // Records the negotiated protocol's string form. Any exception is swallowed so that
            // collecting metrics never disturbs the call.
            getMetric(call).setProtocol(connection.protocol().toString());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        NQEMetrics metrics = getMetric(call);
        // The DNS end stamp; when it stays 0, dnsPeriod reports 0.
        metrics.setDnsEndTime(SystemClock.elapsedRealtime());
        isDebug();
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        NQEMetrics metrics = getMetric(call);
        metrics.setDnsStartTime(SystemClock.elapsedRealtime());
        // Reaching DNS resolution marks the call as real network work, which makes
        // calculateMetrics keep it.
        metrics.setNormalRequest(true);
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        NQEMetrics metrics = getMetric(call);
        metrics.setRequestBodyEndTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        NQEMetrics metrics = getMetric(call);
        metrics.setRequestBodyStartTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.requestFailed(call, ioe);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        NQEMetrics metric = getMetric(call);
        metric.setRequestHeadersStartTime(SystemClock.elapsedRealtime());
        // Also flags the call as normal, so a call that skips DNS, for example on a reused
        // connection, is still reported.
        metric.setNormalRequest(true);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        NQEMetrics metrics = getMetric(call);
        metrics.setResponseBodyEndTime(SystemClock.elapsedRealtime());
        // This flag is passed to setCalculateData as the first argument.
        metrics.setResponseBodyEnd(true);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        NQEMetrics metrics = getMetric(call);
        metrics.setResponseBodyStartTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.responseFailed(call, ioe);
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
            Objects.toString(ioe);
        }
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        NQEMetrics metrics = getMetric(call);
        metrics.setResponseHeadersEndTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        NQEMetrics metrics = getMetric(call);
        // The end point of responsePeriod; if it stays 0, the response period reports 0.
        metrics.setResponseHeadersStartTime(SystemClock.elapsedRealtime());
        if (isDebug()) {
            call.request()
                .url()
                .encodedPath();
        }
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        NQEMetrics metrics = getMetric(call);
        // Used twice: for tlsPeriod and to subtract TLS time from the connect period.
        metrics.setSecureConnectEndTime(SystemClock.elapsedRealtime());
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        NQEMetrics metrics = getMetric(call);
        // The TLS start stamp; the subtraction from the connect period happens only when this and
        // the TLS end stamp are both non-zero.
        metrics.setSecureConnectStartTime(SystemClock.elapsedRealtime());
        isDebug();
    }

    /**
     * Can be toggled at any time; callbacks read the flag through isDebug on each event.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
