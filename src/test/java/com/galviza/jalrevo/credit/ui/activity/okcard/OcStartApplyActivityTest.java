package com.galviza.jalrevo.credit.ui.activity.okcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.mtn.sdk.MTN;
import com.galviza.mtn.sdk.ui.GateActivity;
import com.galviza.mtn.sdk.ui.bank.MTN_NG.LoginActivity;
import com.galviza.mtn.sdk.ui.bank._common.SelectBankActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.drawee.AppUtils2;
import login2.OneElementLoginPresenter;

/**
 * Operator bank login in the credit application: the one-loop step fetches its auth token from the gateway and
 * starts the operator SDK on the configured environment, which opens its gate page; the gate page loads the
 * platform's configuration and lists the operators, the member picks the first one, types the phone number on its
 * login page and taps its Log In button, and the OTP request goes out with the number encrypted with the SDK's key.
 */
@RunWith(HostTestRunner.class)
public class OcStartApplyActivityTest {

    private static final String ONE_LOOP = "/api/cfront/one_loop/apply/auth/token";
    private static final String CONFIG = "/api/v1/openBanking/getConfigInfo";
    private static final String SEND_OTP = "/api/v1/openBanking/sendOtp";

    private final LocalGateway gateway = new LocalGateway();
    /** The operator platform the SDK talks to (its own host, not the app's gateway). */
    private final MockWebServer platform = new MockWebServer();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
        platform.shutdown();
    }

    @Test
    public void theOneLoopStepStartsTheOperatorLoginWhoseLoginAsksForAnOtp() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ONE_LOOP, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"auth-1\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Map<String, String> sent = new ConcurrentHashMap<>();
        platform.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                sent.put(path, request.getBody().readUtf8());
                return CONFIG.equals(path) || SEND_OTP.equals(path)
                        ? new MockResponse().setBody("{\"respCode\":\"00000000\",\"data\":{}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        platform.start(InetAddress.getByName("127.0.0.1"), 0);

        Intent open = new Intent(app, OcStartApplyActivity.class)
                .putExtra("oc_apply_data", "{\"applyId\":\"apply-1\",\"routeInfoList\":[{\"routePath\":\"oc_one_loop_router\"}]}");
        Robolectric.buildActivity(OcStartApplyActivity.class, open).setup();
        gateway.waitFor(ONE_LOOP);
        LocalGateway.await("the operator login did not start", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(GateActivity.class.getName(), gate.getComponent().getClassName());

        // The SDK's environment names the platform's host: here the local platform stands at that base URL.
        AppUtils2.cachedValue = "http://127.0.0.1:" + platform.getPort();
        Robolectric.buildActivity(GateActivity.class, gate).setup();
        LocalGateway.await("the operator list did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectBankActivity.class.getName(), list.getComponent().getClassName());
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, list).setup().get();
        RecyclerView rows = banks.bankList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.getChildAt(0).performClick();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        OneElementLoginPresenter body = (OneElementLoginPresenter) page.view;
        assertEquals("Log In", body.loginButton.textView.getText().toString());
        body.inputView.setText("08031234567");
        body.loginButton.cardView.performClick();
        LocalGateway.await("the OTP was not asked for", () -> sent.containsKey(SEND_OTP));
        JsonObject otp = JsonParser.parseString(sent.get(SEND_OTP)).getAsJsonObject();
        assertEquals("100016", otp.get("bankCode").getAsString());
        String loginId = otp.get("loginId").getAsString();
        // the login page keeps the number in its international form
        assertNotEquals("2348031234567", loginId);
        assertEquals("2348031234567", MTN.decrypt(loginId));
    }
}
