/*
 * Adds tracing to the timing listener it extends. callStart creates an AdSourceProvider for the
 * request's encoded path and method and stores it in mTrace under the call's hashCode. Later
 * callbacks pass their event name and an elapsed-time stamp to that provider through trace. Each
 * override runs super first, so the base timing is stamped before tracing. Attributes for
 * protocol, baseUrl and encryption, plus one metric taken from a response header, are attached to
 * the stored provider. A small IP-to-host cache supplies the host part of baseUrl. Turning
 * enableNetworkTrace off stops and discards every open provider.
 */
package com.jalrevo.lib.apm.network;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracing.AdSourceProvider;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpEventListener extends NQEHttpEventListener {
    private static final String TAG2 = OkHttpEventListener.class.getSimpleName();
    private final static String METHOD_CALL_END = "callEnd";
    private final static String METHOD_CALL_FAILED = "callFailed";
    private final static String METHOD_CALL_START = "callStart";
    private final static String METHOD_CONNECT_END = "connectEnd";
    private final static String METHOD_CONNECT_FAILED = "connectFailed";
    private final static String METHOD_CONNECT_START = "connectStart";
    private final static String METHOD_CONNECTION_ACQUIRED = "connectionAcquired";
    private final static String METHOD_CONNECTION_RELEASED = "connectionReleased";
    private final static String METHOD_DNS_END = "dnsEnd";
    private final static String METHOD_DNS_START = "dnsStart";
    private final static String METHOD_REQUEST_BODY_END = "requestBodyEnd";
    private final static String METHOD_REQUEST_HEADERS_END = "requestHeadersEnd";
    private final static String METHOD_REQUEST_HEADERS_START = "requestHeadersStart";
    private final static String METHOD_RESPONSE_BODY_END = "responseBodyEnd";
    private final static String METHOD_RESPONSE_BODY_START = "responseBodyStart";
    private final static String METHOD_RESPONSE_FAILED = "responseFailed";
    private final static String METHOD_RESPONSE_HEADERS_END = "responseHeadersEnd";
    private final static String METHOD_RESPONSE_HEADERS_START = "responseHeadersStart";
    private final static String METHOD_SECURE_CONNECT_END = "secureConnectEnd";
    private final static String METHOD_SECURE_CONNECT_START = "secureConnectStart";
    private static final boolean MORE_INFO = false; // 上传更多细节信息
    private boolean useHttpDns = false;
    private boolean enableNetworkTrace = true;
    private String traceName = "NetworkTrace";
    /**
     * Maps an IP string to the host name last seen for it; created lazily by saveHost or getHost.
     */
    private Map<String, String> mHostCache = null;
    @SuppressWarnings("CanBeFinal")
    private HashMap<Integer, AdSourceProvider> mTrace = new HashMap<>();

    public OkHttpEventListener() {

    }

    /**
     * Static accessor for the name set through setTraceName, defaulting to "NetworkTrace".
     */
    public static String getTraceName(OkHttpEventListener listener) {
        return listener.traceName;
    }

    private String getConnectionInfo(Connection connection) {
        try {
            String connectionUrl;
            String connectionIP;
            String baseUrl = "unknown";
            InetAddress address = connection.socket()
                .getInetAddress();
            connectionUrl = address.getHostName();
            connectionIP = address.getHostAddress();
            if (!TextUtils.equals(connectionUrl, connectionIP)) {
                // host change
                saveHost(connectionUrl, connectionIP);
                baseUrl = connectionUrl + "/" + connectionIP;
            } else if (useHttpDns) {
                baseUrl = getHost(connectionIP) + "/" + connectionIP;
            } else {
                // ip

                baseUrl = getHost(connectionIP) + "/" + connectionIP;
            }

            return baseUrl;
        } catch (Throwable e) {
            return "unknown";
        }
    }

    /**
     * Returns the cached host for this IP. On an empty IP, a cache miss, an empty cached value or
     * an exception, it returns the IP unchanged.
     */
    private String getHost(String connectionIP) {
        try {
            if (!TextUtils.isEmpty(connectionIP)) {
                if (mHostCache == null) {
                    mHostCache = new HashMap<>();
                }
                String host = mHostCache.get(connectionIP);
                if (!TextUtils.isEmpty(host)) {
                    return host;
                }
            }
        } catch (Exception e) {
            return connectionIP;
        }

        return connectionIP;
    }

    /**
     * Does nothing when tracing is disabled or when no provider is open for this call, for example
     * after it finished or the map was cleared.
     */
    private void putAttribute(Call call, String key, String value) {
        if (!enableNetworkTrace) {
            return;
        }
        AdSourceProvider internal = mTrace.get(call.hashCode());
        if (internal != null) {
            internal.putAttribute(key, value);
        }
    }

    /**
     * The value must parse as a non-zero long. A null, empty or non-numeric value, or a literal 0,
     * adds nothing. For example, "120" is stored as 120.
     */
    private void putMetric(Call call, String key, String value) {
        if (!enableNetworkTrace) {
            return;
        }
        long v = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                v = Long.parseLong(value);
            } catch (Exception ignored) {
            }
        }
        if (v == 0) {
            return;
        }
        AdSourceProvider internal = mTrace.get(call.hashCode());
        if (internal != null) {
            internal.putMetric(key, v);
        }
    }

    private void saveHost(String connectionUrl, String connectionIP) {
        try {
            if (mHostCache == null) {
                mHostCache = new HashMap<>();
            }
            // Bounds the cache: once it holds more than 10 entries it is emptied before the new
            // pair goes in, so it never exceeds 11.
            if (mHostCache.size() > 10) {
                mHostCache.clear();
            }
            mHostCache.put(connectionIP, connectionUrl);
        } catch (Exception e) {
            // not handle
        }
    }

    /**
     * callStart creates and registers the provider. Every other event only looks up an existing
     * one, so events for a call whose provider is absent are ignored.
     */
    private void trace(Call call, String method) {
        if (!enableNetworkTrace) {
            return;
        }
        try {
            AdSourceProvider internal;
            if (METHOD_CALL_START.equals(method)) {
                Request request = call.request();
                HttpUrl httpUrl = request.url();
                internal = new AdSourceProvider(this, httpUrl.encodedPath(), call.request()
                    .method());
                // Bounds the map: once it holds more than 50 entries it is emptied before the new
                // provider is added, so it never exceeds 51.
                if (mTrace.size() > 50) {
                    mTrace.clear();
                }
                mTrace.put(call.hashCode(), internal);
            } else {
                internal = mTrace.get(call.hashCode());
            }

            if (internal != null) {
                // a finished trace is dropped from the map
                if (internal.recordEvent(SystemClock.elapsedRealtime(), method)) {
                    mTrace.remove(call.hashCode());
                }
            }
        } catch (Exception e) {
            // Exceptions from tracing are swallowed so that event delivery to OkHttp continues.
            e.getMessage();
        }
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        // super.callEnd has already computed and handed off the base metrics when the trace
        // records this event.
        trace(call, METHOD_CALL_END);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);

        trace(call, METHOD_CALL_FAILED);

    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        trace(call, METHOD_CALL_START);

    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        trace(call, METHOD_CONNECT_END);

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
        trace(call, METHOD_CONNECT_FAILED);

    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        trace(call, METHOD_CONNECT_START);

    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        // This event is traced only in debug mode; the handshake is read only when the connection
        // has one (a cleartext connection has none).
        if (isDebug()) {
            if (connection.handshake() != null) {
                connection.handshake()
                    .tlsVersion()
                    .name();
            }
            trace(call, METHOD_CONNECTION_ACQUIRED);
        }

    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        try {
            // Produces values like "h2_TLS_1_3". For a connection without a TLS handshake,
            // handshake() is null and only the protocol is recorded.
            Handshake handshake = connection.handshake();
            // Set on release rather than on acquire, so the value reflects the connection the call
            // actually used.
            putAttribute(call, "protocol", connection.protocol()
                .toString() + (handshake != null ? "_" + handshake
                .tlsVersion()
                .name() : ""));
            // Produced by getConnectionInfo, which also updates the IP-to-host cache.
            String baseURL = getConnectionInfo(connection);
            putAttribute(call, "baseUrl", baseURL);
            if (isDebug()) {
                trace(call, METHOD_CONNECTION_RELEASED);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        trace(call, METHOD_DNS_END);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        trace(call, METHOD_DNS_START);
    }

    /**
     * Request body and request failure events reach only the base timing; no trace event is
     * recorded for them.
     */
    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);

    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);

    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.requestFailed(call, ioe);

    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        trace(call, METHOD_REQUEST_HEADERS_END);

    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        trace(call, METHOD_REQUEST_HEADERS_START);

    }

    /**
     * Response body and failure events likewise only reach the base timing.
     */
    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);

        // The header value becomes the "serverDuration" metric. A missing header returns null,
        // which putMetric skips.
        putMetric(call, "serverDuration", response.headers()
            .get("bkrt"));
        String responseEncryption = response.headers()
            .get("X-Response-Encryption");
        // Marked "Y" when the encryption header is present and non-empty, "N" otherwise.
        putAttribute(call, "encryption", TextUtils.isEmpty(responseEncryption) ? "N" : "Y");
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        trace(call, METHOD_SECURE_CONNECT_END);

    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        trace(call, METHOD_SECURE_CONNECT_START);
    }

    /**
     * Disabling stops each open provider with stop(false, false) and empties the map. Re-enabling
     * affects only calls that start afterwards, since trace creates providers only on callStart.
     */
    public void setEnableNetworkTrace(boolean enableNetworkTrace) {
        this.enableNetworkTrace = enableNetworkTrace;
        if (!enableNetworkTrace) {

            for (AdSourceProvider value : mTrace.values()) {
                value.stop(false, false);
            }
            mTrace.clear();
        }

    }

    /**
     * Read back through the static getTraceName.
     */
    public void setTraceName(String traceName) {
        this.traceName = traceName;
    }

    /**
     * Read only by getConnectionInfo when the resolved host name equals the address text.
     */
    public void setUseHttpDns(boolean useHttpDns) {
        this.useHttpDns = useHttpDns;
    }
}
