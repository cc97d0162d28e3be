package com.galviza.jalrevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.bridge.RetrofitProvider;
import app.common.prefs.AppUtils2;
import app.dns.CachingDns;
import app.dns.ContextMenuHandler;
import app.dns.DnsCacheEntry;
import app.network.BaseUrlFallbackInterceptor;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.apm.network.NQEManager;
import com.jalrevo.lib.apm.network.NqeNetworkCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app's gateway, played by a MockWebServer on this machine. The app's base URL setting names its host, the app's
 * DNS cache resolves that host to the loopback address, and it serves the gateway's scheme and port (https, 443),
 * which the app keeps from its fallback gateway URL. The device trusts its certificate ({@link #trust()}, called in
 * the test class's @BeforeClass, before the app builds its HTTP client) and has a network with Internet access.
 * Each path answers with the JSON given for it ({@link #answer}); others get 404. {@link #requests} records the paths
 * asked for, and {@link #bodies} the last body sent to each. Tests wait on the app with {@link #waitFor},
 * {@link #await} and {@link #awaitOverTime}: up to 300 rounds of 100 ms while the main looper runs.
 */
public final class LocalGateway {

    public static final String HOST = "ng-m.localhost";

    private static HeldCertificate certificate;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> bodies = new ConcurrentHashMap<>();

    /** The device trusts the gateway's certificate (the app's clients use the platform trust store). */
    public static void trust() throws Exception {
        certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry(HOST, certificate.certificate());
        File file = File.createTempFile("trusted", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trusted.store(out, "trusted".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trusted");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public LocalGateway answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** Starts the gateway and points the app at it; the app is online from here on. */
    public LocalGateway start(BaseApplication app) throws Exception {
        long hour = System.currentTimeMillis() + 3_600_000L;
        OkHttpClient client = (OkHttpClient) RetrofitProvider.getInstance().retrofit.callFactory();
        CachingDns dns = (CachingDns) client.dns();
        // The cache's refresh asks DNS-over-HTTPS servers at fixed addresses: here it asks none, so it keeps the
        // gateway's entry. A refresh that began before may still write its empty answer: the entry is put again until
        // it stays.
        dns.setPendingJobs(new ArrayList<>());
        for (int kept = 0, i = 0; kept < 5 && i < 300; i++) {
            DnsCacheEntry entry = ((ContextMenuHandler) dns.getCache().getValue()).getEntries().get(HOST);
            if (entry == null || entry.getList().isEmpty()) {
                kept = 0;
                dns.putCache(HOST, Collections.singletonList(InetAddress.getByName("127.0.0.1")), hour, hour);
            } else {
                kept++;
            }
            Thread.sleep(100);
        }
        AppUtils2.putStringPref("key_dynamic_base_url_v3", "https://" + HOST);
        // Look-ups that failed before the gateway was up count towards the app's switch to its fallback URL.
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof BaseUrlFallbackInterceptor) {
                ((BaseUrlFallbackInterceptor) interceptor).consecutiveFailures.set(0);
                ((BaseUrlFallbackInterceptor) interceptor).setBaseUrl("https://" + HOST);
            }
        }
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                bodies.put(path, request.getBody().readUtf8());
                requests.add(path);
                String json = answers.get(path);
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        goOnline(app);
        return this;
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    /** Signs the member out and stops the gateway (the test class's @After). */
    public void signOutAndStop() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
        stop();
    }

    /** Runs the main looper until the app has asked for the path (at most 300 rounds of 100 ms), then once more. */
    public void waitFor(String path) throws InterruptedException {
        await(() -> requests.contains(path));
    }

    /** Runs the main looper until done holds (at most 300 rounds of 100 ms), then once more. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; fails with what if it still does not after 300 rounds of 100 ms. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        assertTrue(what, done.getAsBoolean());
    }

    /** Runs the main looper, 100 ms apart, until done holds or 300 rounds have passed. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Waits until the condition holds, the main looper's clock moving on 100 ms a round so that delayed work comes
     * due; fails with the paths asked for if it still does not after 300 rounds.
     */
    public void awaitOverTime(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("timed out: " + requests, condition.getAsBoolean());
    }

    /**
     * The active network gets Internet access, and the app's network-quality watcher is told it is available, as
     * Android tells a callback registered while a network is up; the app is online when this returns. (The DNS cache's
     * own callback would refresh its entries through DNS-over-HTTPS servers, so it is left alone.)
     */
    private static void goOnline(BaseApplication app) throws InterruptedException {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // The watcher's start-up check runs on its own thread: if it read the network before it went online, it marks
        // the app offline after this callback, so the callback is given again until the app stays online.
        for (int online = 0, i = 0; online < 3 && i < 300; i++) {
            if (NQEManager.INSTANCE.isNetworkOffline() || i == 0) {
                online = 0;
                for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
                    if (callback instanceof NqeNetworkCallback) {
                        callback.onAvailable(network);
                    }
                }
            } else {
                online++;
            }
            Thread.sleep(100);
        }
    }
}
