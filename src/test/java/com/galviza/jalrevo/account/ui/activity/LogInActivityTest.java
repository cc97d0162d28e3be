package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.res.ResourceIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.fragment.login.LogInConfirmPinFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithRiskControlSmsFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithTouchIdFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LoginSetPinFragment;
import com.galviza.jalrevo.account.ui.fragment.setpin.SetNewPswFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import util.CommonUtils;

/** A member logs in with the phone number and the payment PIN. */
@RunWith(HostTestRunner.class)
public class LogInActivityTest {

    private static final String PRE_CHECK = "/api/c-bff-product/startAppBasic/phonePreCheckV2";
    private static final String LOG_IN = "/api/c-bff-product/start/loginV2";
    private static final String CHECK_PIN = "/api/cfront/securityVerify/checkPin";
    private static final String SEND_SMS = "/api/c-bff-product/startAppBasic/sendSmsV2";
    private static final String CHECK_SMS = "/api/cfront/startAppBasic/checkSms";
    private static final String CHECK_PASSWORD = "/api/member-product/operation/checkPasswordUnLogin";

    private static final String CONFIG = "/api/cfront/basic-data/queryResourceParam";
    private static final String TEMP_PASSWORD_UPDATE = "/api/cfront/startAppBasic/temporaryPINUpdate";

    /**
     * The server turns the login permission dialog off: the dialog shows a web page, which does not load here, and
     * its Yes stays disabled until it has.
     */
    private final LocalGateway gateway = new LocalGateway()
            .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"switchLogInPermissionDialog\":\"false\"}}");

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
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    private static Fragment shown(LogInActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.currentFragment();
    }

    /** Types the number on the login screen, taps Next and waits for the page the pre-check leads to. */
    private <T extends Fragment> T typeNumberAndReach(LogInActivity activity, Class<T> page) throws Exception {
        await("the number page did not open", () -> shown(activity) instanceof LogInInputMobileFragment
                && ((LogInInputMobileFragment) shown(activity)).getMobileInputForm() != null);
        LogInInputMobileFragment numberPage = (LogInInputMobileFragment) shown(activity);
        await("the permission dialog switch was not read: " + gateway.requests, () -> numberPage.skipPermissionDialog);
        numberPage.getMobileInputForm().getEditText().setText("8012345678");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(numberPage.getView().findViewById(ResourceIds.textViewNext));
        await("the number was not checked: " + gateway.requests, () -> gateway.requests.contains(PRE_CHECK));
        await("the " + page.getSimpleName() + " page did not open", () -> page.isInstance(shown(activity)));
        return page.cast(shown(activity));
    }

    private LogInWithPinFragment typeNumberAndReachPin(LogInActivity activity) throws Exception {
        return typeNumberAndReach(activity, LogInWithPinFragment.class);
    }

    private static void typePin(LogInWithPinFragment pinPage) {
        for (String digit : new String[] {"1", "3", "5", "7"}) {
            pinPage.onNumClick(digit);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member taps each digit's key of the page's keypad at its centre, as a finger does. */
    private static void tapPin(LogInActivity activity, LogInWithPinFragment pinPage, String pin) {
        ViewGroup keypad = pinPage.getView().findViewById(ViewIds.number_keyboard_content);
        for (char digit : pin.toCharArray()) {
            View key = null;
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (String.valueOf(digit).contentEquals(((TextView) keypad.getChildAt(i)).getText())) {
                    key = keypad.getChildAt(i);
                }
            }
            assertFalse("the key " + digit + " has no size on the screen", Touch.onScreen(key).isEmpty());
            Touch.tapAtCentre(activity, key);
        }
    }

    /** In a 1080x1920 window the member types the PIN on the page's keypad. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMemberWithAPinLogsInWithNumberAndPin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-from-login\",\"memberId\":\"9001\","
                        + "\"memberInfo\":{\"memberId\":\"9001\",\"phone\":\"2348012345678\"}}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        tapPin(activity, typeNumberAndReachPin(activity), "1357");
        String check = gateway.bodies.get(PRE_CHECK);
        assertTrue(check, check.contains("loginName=8012345678"));

        await("the app did not log in: " + gateway.requests, () -> gateway.requests.contains(LOG_IN));
        String login = gateway.bodies.get(LOG_IN);
        assertTrue(login, login.contains("\"mobileNo\":\"2348012345678\"") && login.contains("\"loginName\":\"2348012345678\""));
        assertTrue(login, login.contains("\"pinType\":1"));
        await("the token was not kept", () -> "token-from-login".equals(app.getToken()));
    }

    /**
     * A number the server wants a texted code for has its PIN checked first, then the code page opens; the code's
     * token goes out with the login.
     */
    @Test
    public void aNumberThatNeedsACodeLogsInWithThePinAndTheTextedCode() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true,\"needOtp\":true}}")
                .answer(CHECK_PIN, "{\"respCode\":\"00000000\",\"data\":{\"validate\":true}}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-from-login\",\"memberId\":\"9001\","
                        + "\"memberInfo\":{\"memberId\":\"9001\",\"phone\":\"2348012345678\"}}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typePin(typeNumberAndReachPin(activity));
        await("the PIN was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_PIN));
        String check = gateway.bodies.get(CHECK_PIN);
        assertTrue(check, check.contains("mobileNo=2348012345678"));
        await("the code page did not open", () -> shown(activity) instanceof LogInWithSmsFragment);
        assertFalse(gateway.requests.contains(LOG_IN));

        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        ((LogInWithSmsFragment) shown(activity)).getBinding().viewOTC.setCode("4321");
        await("the app did not log in: " + gateway.requests, () -> gateway.requests.contains(LOG_IN));
        assertTrue(gateway.bodies.get(CHECK_SMS), gateway.bodies.get(CHECK_SMS).contains("\"smsCode\":\"4321\""));
        String login = gateway.bodies.get(LOG_IN);
        assertTrue(login, login.contains("\"smsToken\":\"sms-token-1\"") && login.contains("\"mobileNo\":\"2348012345678\""));
        await("the token was not kept", () -> "token-from-login".equals(app.getToken()));
    }

    /** A login the server holds for a risk check goes on after a texted code: the second login carries its token. */
    @Test
    public void aRiskCheckedLoginGoesOnAfterTheTextedCode() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"CFRONT_800069\",\"respMsg\":\"Please verify this login.\"}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"risk-sms-token\",\"effectiveSeconds\":300}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typePin(typeNumberAndReachPin(activity));
        await("the risk check page did not open: " + gateway.requests,
                () -> shown(activity) instanceof LogInWithRiskControlSmsFragment);
        assertFalse("a held login signed in", "token-from-login".equals(app.getToken()));
        gateway.answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-from-login\",\"memberId\":\"9001\","
                + "\"memberInfo\":{\"memberId\":\"9001\",\"phone\":\"2348012345678\"}}}");

        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        ((LogInWithRiskControlSmsFragment) shown(activity)).getBinding().viewOTC.setCode("4321");
        await("the login was not sent again: " + gateway.requests,
                () -> gateway.requests.stream().filter(LOG_IN::equals).count() == 2);
        String login = gateway.bodies.get(LOG_IN);
        assertTrue(login, login.contains("\"smsToken\":\"risk-sms-token\""));
        await("the token was not kept", () -> "token-from-login".equals(app.getToken()));
    }

    /** A member who has no PIN yet sets one, confirms it and logs in with it. */
    @Test
    public void aMemberWithoutAPinSetsOneAndLogsIn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":false,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-from-login\",\"memberId\":\"9001\","
                        + "\"memberInfo\":{\"memberId\":\"9001\",\"phone\":\"2348012345678\"}}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        LoginSetPinFragment setPage = typeNumberAndReach(activity, LoginSetPinFragment.class);
        for (String digit : new String[] {"2", "5", "8", "0"}) {
            setPage.onNumClick(digit);
        }
        await("the confirm page did not open", () -> shown(activity) instanceof LogInConfirmPinFragment);
        LogInConfirmPinFragment confirm = (LogInConfirmPinFragment) shown(activity);
        confirm.getBinding().pinView1.editText.setText("2580");
        confirm.getBinding().pinView2.editText.setText("2580");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the login went out before Next", gateway.requests.contains(LOG_IN));
        tapAndIdle(confirm.getBinding().btnNext);
        await("the app did not log in: " + gateway.requests, () -> gateway.requests.contains(LOG_IN));
        String login = gateway.bodies.get(LOG_IN);
        assertTrue(login, login.contains("\"mobileNo\":\"2348012345678\"") && login.contains("\"supplement\":true"));
        await("the token was not kept", () -> "token-from-login".equals(app.getToken()));
    }

    /** A child's account logs in without a guardian yet: it stays signed out and is sent to add one. */
    @Test
    public void aChildWithoutAGuardianIsSentToAddOne() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-of-the-child\",\"memberId\":\"7001\","
                        + "\"needAddGuardian\":true,\"teenagerToken\":\"teen-token-1\",\"teenagerNeedAuth\":-1}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typePin(typeNumberAndReachPin(activity));
        await("the guardian step did not open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddGuardianActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("teen-token-1", next.getStringExtra("_token"));
        assertEquals(-1, next.getIntExtra("extra_type", 0));
        assertTrue("the child stayed signed in", TextUtils.isEmpty(app.getToken()));
    }

    /** Forgot PIN on the PIN page opens the account check that resets the PIN of the number being logged in. */
    @Test
    public void forgotPinOpensTheResetCheckForTheNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}").start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        LogInWithPinFragment pinPage = typeNumberAndReachPin(activity);
        // The app's tap guard swallows a tap within 500 ms of the clock's start as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pinPage.getBinding().forgotPinView.performClick();
        await("the reset check did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unLoginResetPin", next.getStringExtra("extra_type"));
        assertEquals("2348012345678", next.getStringExtra("_number"));
    }

    /** The same for a member who logs in with a password: the password is checked with the number first. */
    @Test
    public void aNumberThatNeedsACodeHasItsPasswordCheckedBeforeTheCodePage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true,\"needOtp\":true,"
                        + "\"verifyMethodList\":[{\"verifyMethod\":6}]}}")
                .answer(CHECK_PASSWORD, "{\"respCode\":\"00000000\",\"data\":{\"passwordCheck\":true}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        LogInWithPswFragment passwordPage = typeNumberAndReach(activity, LogInWithPswFragment.class);
        for (String digit : new String[] {"1", "3", "5", "7", "9", "0"}) {
            passwordPage.onNumClick(digit);
        }
        await("the password was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_PASSWORD));
        String check = gateway.bodies.get(CHECK_PASSWORD);
        assertTrue(check, check.contains("phone=2348012345678"));
        await("the code page did not open", () -> shown(activity) instanceof LogInWithSmsFragment);
    }

    /** A member logging in with a temporary PIN is sent to set a new one, with the token the server returns. */
    @Test
    public void aTemporaryPinLeadsToSettingANewPin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"CFRONT_300032\",\"respMsg\":\"temp-pin-token-1\"}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typePin(typeNumberAndReachPin(activity));
        await("setting a new PIN did not open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetNewPinV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("temp-pin-token-1", next.getStringExtra("_temp_token"));
        assertEquals("2348012345678", next.getStringExtra("extra_data_2"));
        assertEquals(2, next.getIntExtra("mode", 0));
        assertTrue(activity.isFinishing());
        assertTrue("a temporary PIN signed in", TextUtils.isEmpty(app.getToken()));

        // The new PIN page stays hidden from screenshots and the recents view while it is paused.
        SetNewPinV2Activity newPin = Robolectric.buildActivity(SetNewPinV2Activity.class, next).setup().pause().get();
        assertTrue("the PIN page can be captured", (newPin.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /**
     * A member logging in with a temporary password is sent to set a new one; the new password goes out with the
     * temporary token the server returned.
     */
    @Test
    public void aTemporaryPasswordIsChangedBeforeLoggingIn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true,"
                        + "\"verifyMethodList\":[{\"verifyMethod\":6}]}}")
                .answer(LOG_IN, "{\"respCode\":\"CFRONT_310032\",\"respMsg\":\"temp-psw-token-1\"}")
                .answer(TEMP_PASSWORD_UPDATE, "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        LogInWithPswFragment passwordPage = typeNumberAndReach(activity, LogInWithPswFragment.class);
        for (String digit : new String[] {"1", "3", "5", "7", "9", "0"}) {
            passwordPage.onNumClick(digit);
        }
        await("setting a new password did not open: " + gateway.requests,
                () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetNewPswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("mode", 0));

        SetNewPswActivity setPassword = Robolectric.buildActivity(SetNewPswActivity.class, next).setup().get();
        SetNewPswFragment page = (SetNewPswFragment) setPassword.getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragmentContainer);
        page.getBinding().submitButton.getEditText().setText("271828");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(page.getBinding().btnConfirm);
        await("the new password was not sent: " + gateway.requests, () -> gateway.requests.contains(TEMP_PASSWORD_UPDATE));
        String update = gateway.bodies.get(TEMP_PASSWORD_UPDATE);
        assertTrue(update, update.contains("\"temporaryToken\":\"temp-psw-token-1\""));
        assertTrue("a temporary password signed in", TextUtils.isEmpty(app.getToken()));
    }

    /**
     * A login the server holds for a face check opens the face page. Scan runs the app's liveness start; the face
     * SDK's stand-in gives no verdict, so the page shows the app's own failure and the login stays held.
     */
    @Test
    public void aLoginHeldForAFaceCheckScansAndShowsTheFailure() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"CFRONT_800300\",\"respMsg\":\"Please verify your face.\"}")
                .start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typePin(typeNumberAndReachPin(activity));
        await("the face page did not open: " + gateway.requests, () -> shown(activity) instanceof LogInWithFaceFragment);
        LogInWithFaceFragment facePage = (LogInWithFaceFragment) shown(activity);
        Dialog earlier = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapAndIdle(facePage.getBinding().btnScan);
        await("no failure was shown: " + gateway.requests, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(facePage.getBinding().btnScan.isLoading());
        assertTrue("a held login signed in", TextUtils.isEmpty(app.getToken()));
    }

    /**
     * A member who turned fingerprint login on (the fingerprint page keeps the encrypted value and the switch for the
     * signed-in member, as its success does) is offered the fingerprint page at the next login of that number.
     */
    @Test
    public void aMemberWithFingerprintLoginOnIsOfferedTheFingerprintPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.getUser().setMemberId("9001");
        app.getUser().setPhoneNumber("2348012345678");
        CommonUtils.saveTouchIdLoginCredentials("iv-1", "encrypted-pin-1");
        CommonUtils.setTouchIdLoginEnabledForUser(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}").start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typeNumberAndReach(activity, LogInWithTouchIdFragment.class);
        // The preference store outlives the test.
        CommonUtils.setTouchIdLoginEnabled("2348012345678", false);
    }
}
