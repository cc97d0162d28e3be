package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountOtpFragment;
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountPinFragment;
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountPswFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;
import com.galviza.jalrevo.custom_view.dialog.ToastDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A member who forgot the PIN proves the number with a texted code, sets a new PIN and goes back to log in. */
@RunWith(HostTestRunner.class)
public class VerifyAccountActivityTest {

    private static final String VERIFY_METHOD = "/api/c-bff-product/securityVerify/getVerifyMethodUnlogin";
    private static final String SEND_SMS = "/api/c-bff-product/startAppBasic/sendSmsV2";
    private static final String CHECK_SMS = "/api/cfront/startAppBasic/checkSms";
    private static final String CHECK_METHOD = "/api/c-bff-product/securityVerify/verifyParamCheck";
    private static final String CHANGE_PIN = "/api/c-bff-product/securityVerify/unLoginChangePinV2";
    private static final String VERIFY_METHOD_SIGNED_IN = "/api/c-bff-product/securityVerify/getVerifyMethod";
    private static final String CHECK_PIN = "/api/cfront/member/checkPin";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application.
     */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The router's repeated-launch guard also starts afresh with the process: it keeps the last launch's clock
        // time, and each test's clock starts again, so a launch of the page an earlier test opened would be refused.
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        for (Object interceptor : (List<?>) interceptors.get(null)) {
            if (interceptor instanceof MultiLaunchInterceptor) {
                ((MultiLaunchInterceptor) interceptor).init(RuntimeEnvironment.getApplication());
            }
        }
    }

    @After
    public void stopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void aForgottenPinIsResetAfterTheTextedCode() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(VERIFY_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"flowId\":\"flow-1\","
                        + "\"verifyMethodList\":[{\"verifyMethod\":2}]}}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .answer(CHECK_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"verifyToken\":\"verify-token-1\"}}")
                .answer(CHANGE_PIN, "{\"respCode\":\"00000000\"}")
                .start(app);

        // As the login PIN page's Forgot PIN opens it.
        Intent open = new Intent(app, VerifyAccountActivity.class)
                .putExtra("extra_type", "unLoginResetPin").putExtra("_number", "2348012345678");
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, open).setup().get();
        await("the code page did not open: " + gateway.requests,
                () -> VerifyAccountActivity.getCurrentFragment(verify) instanceof VerifyAccountOtpFragment);
        String asked = gateway.bodies.get(VERIFY_METHOD);
        assertTrue(asked, asked.contains("\"flowCode\":\"unLoginResetPin\"") && asked.contains("\"phone\":\"2348012345678\""));
        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        assertTrue(gateway.bodies.get(SEND_SMS), gateway.bodies.get(SEND_SMS).contains("\"phoneNo\":\"2348012345678\""));

        ((VerifyAccountOtpFragment) VerifyAccountActivity.getCurrentFragment(verify)).getBinding().viewOTC.setCode("4321");
        await("the code was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_METHOD));
        assertTrue(gateway.bodies.get(CHECK_SMS), gateway.bodies.get(CHECK_SMS).contains("\"smsCode\":\"4321\""));
        String checked = gateway.bodies.get(CHECK_METHOD);
        assertTrue(checked, checked.contains("\"flowId\":\"flow-1\"") && checked.contains("\"verifyMethod\":2")
                && checked.contains("\"otpToken\":\"sms-token-1\""));
        await("setting the new PIN did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetNewPinV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify-token-1", next.getStringExtra("_security_token"));
        assertEquals("2348012345678", next.getStringExtra("extra_data_2"));
        assertEquals(0, next.getIntExtra("mode", -1));
        assertTrue(verify.isFinishing());

        SetNewPinV2Activity setPin = Robolectric.buildActivity(SetNewPinV2Activity.class, next).setup().get();
        Dialog earlier = ShadowDialog.getLatestDialog();
        setPin.getBinding().pinView1.editText.setText("2580");
        setPin.getBinding().pinView2.editText.setText("2580");
        // The PIN is encrypted by a native library that is not loaded here, so only the token and number are read.
        await("the new PIN was not sent: " + gateway.requests, () -> gateway.requests.contains(CHANGE_PIN));
        String reset = gateway.bodies.get(CHANGE_PIN);
        assertTrue(reset, reset.contains("\"securityVerifyToken\":\"verify-token-1\"") && reset.contains("\"phone\":\"2348012345678\""));

        // The success toast closes itself after two seconds and log in opens for the number.
        await("no success was shown", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog
                && ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing());
        await("log in did not open again", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2348012345678", login.getStringExtra("_number"));
    }

    /** The server may ask for the login password instead: its six digits go to the check, then the new PIN is set. */
    @Test
    public void theLoginPasswordCanProveTheAccount() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(VERIFY_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"flowId\":\"flow-2\","
                        + "\"verifyMethodList\":[{\"verifyMethod\":6}]}}")
                .answer(CHECK_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"verifyToken\":\"verify-token-2\"}}")
                .start(app);

        Intent open = new Intent(app, VerifyAccountActivity.class)
                .putExtra("extra_type", "unLoginResetPin").putExtra("_number", "2348012345678");
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, open).setup().get();
        await("the password page did not open: " + gateway.requests,
                () -> VerifyAccountActivity.getCurrentFragment(verify) instanceof VerifyAccountPswFragment);
        VerifyAccountPswFragment password = (VerifyAccountPswFragment) VerifyAccountActivity.getCurrentFragment(verify);
        for (String digit : new String[] {"1", "3", "5", "7", "9", "0"}) {
            password.onNumClick(digit);
        }
        await("the password was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_METHOD));
        String checked = gateway.bodies.get(CHECK_METHOD);
        assertTrue(checked, checked.contains("\"flowId\":\"flow-2\"") && checked.contains("\"verifyMethod\":6")
                && checked.contains("\"password\""));
        await("setting the new PIN did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetNewPinV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify-token-2", next.getStringExtra("_security_token"));
    }

    /**
     * A signed-in member asked for the PIN proves the account on the PIN page's keypad: the complete PIN is checked
     * once, its token goes to the verify check, and setting the new password opens with the verify token.
     */
    @Test
    public void aSignedInMemberProvesTheAccountWithThePin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(VERIFY_METHOD_SIGNED_IN, "{\"respCode\":\"00000000\",\"data\":{\"flowId\":\"flow-3\","
                        + "\"verifyMethodList\":[{\"verifyMethod\":1}]}}")
                .answer(CHECK_PIN, "{\"respCode\":\"00000000\",\"data\":{\"validate\":true,\"token\":\"pin-token-3\"}}")
                .answer(CHECK_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"verifyToken\":\"verify-token-3\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, VerifyAccountActivity.class).putExtra("extra_type", "modifyPassword");
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, open).setup().get();
        await("the PIN page did not open: " + gateway.requests,
                () -> VerifyAccountActivity.getCurrentFragment(verify) instanceof VerifyAccountPinFragment);
        VerifyAccountPinFragment pinPage = (VerifyAccountPinFragment) VerifyAccountActivity.getCurrentFragment(verify);
        for (String digit : new String[] {"1", "3", "5", "7"}) {
            pinPage.onNumClick(digit);
        }
        await("the PIN's token was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_METHOD));
        assertEquals(gateway.requests.toString(), 1, Collections.frequency(gateway.requests, CHECK_PIN));
        String checked = gateway.bodies.get(CHECK_METHOD);
        assertTrue(checked, checked.contains("\"flowId\":\"flow-3\"") && checked.contains("\"verifyMethod\":1")
                && checked.contains("\"pinToken\":\"pin-token-3\""));
        await("setting the new password did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("verify-token-3", shadowOf(app).getNextStartedActivity().getStringExtra("_security_token"));
        assertTrue(verify.isFinishing());
    }
}
