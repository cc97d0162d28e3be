package com.galviza.jalrevo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import app.bridge.RetrofitProvider;
import app.common.prefs.AppUtils2;
import app.dns.CachingDns;
import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.HomeActivity;
import com.jalrevo.lib.apm.network.NqeNetworkCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A signed-in member opens the home screen and taps the eye on the account bar to see the wallet balance, which the
 * home tab asks the server for. The server is a MockWebServer on this machine: the app's base URL setting names its
 * host, the app's DNS cache resolves that host to the loopback address, and it serves the gateway's scheme and port
 * (https, 443), which the app keeps from its fallback gateway URL. The device trusts the server's certificate and has
 * a network with Internet access.
 */
@RunWith(HostTestRunner.class)
public class HomeFragmentHomeTabTest {

    private static final String HOST = "ng-m.localhost";
    private static final String ACCOUNT_INFO = "/api/wallet-bff-product/wallet/home/queryHomeData1";

    private static HeldCertificate certificate;

    private final MockWebServer server = new MockWebServer();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    /** The device trusts the server's certificate for HOST before the app builds its HTTP client. */
    @BeforeClass
    public static void trustTheServer() throws Exception {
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

    @AfterClass
    public static void forgetTheServer() {
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    /** The stored token outlives the test (the app keeps it on disk); the next test starts signed out. */
    @After
    public void signOutAndStopServer() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
        server.shutdown();
    }

    @Test
    public void tappingTheEyeShowsTheBalanceTheServerReturns() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long hour = System.currentTimeMillis() + 3_600_000L;
        CachingDns dns = (CachingDns) ((OkHttpClient) RetrofitProvider.getInstance().retrofit.callFactory()).dns();
        dns.putCache(HOST, Collections.singletonList(InetAddress.getByName("127.0.0.1")), hour, hour);
        AppUtils2.putStringPref("key_dynamic_base_url_v3", "https://" + HOST);
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                served.add(request.getPath());
                if (ACCOUNT_INFO.equals(request.getPath())) {
                    return new MockResponse().setBody("{\"respCode\":\"00000000\",\"data\":{\"accountInfo\":"
                            + "{\"briefnessAccountAmount\":{\"availableBalance\":1234567,\"accountId\":\"1001\"}}}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        goOnline(app);
        app.setToken("token-of-a-signed-in-member");

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100 && !served.contains(ACCOUNT_INFO); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the home tab did not ask for the account: " + served, served.contains(ACCOUNT_INFO));
        TextView amount = home.findViewById(ViewIds.tvAmount);
        for (int i = 0; i < 50 && !"****".contentEquals(amount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("****", amount.getText().toString());

        home.findViewById(ViewIds.ivEye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20a612,345.67", amount.getText().toString());
    }

    /**
     * The active network gets Internet access, and the app's network-quality watcher is told it is available, as
     * Android tells a callback registered while a network is up. (The DNS cache's own callback would refresh its
     * entries through the DNS-over-HTTPS servers on the Internet, so it is left alone.)
     */
    private static void goOnline(BaseApplication app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (callback instanceof NqeNetworkCallback) {
                callback.onAvailable(network);
            }
        }
    }
}
