package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user signs up with the phone number, the code the server texts to it and a PIN typed twice, and goes on to the
 * identity verification, which asks for the person's details.
 */
@RunWith(HostTestRunner.class)
public class SignUpActivityTest {

    private static final String PRE_CHECK = "/api/c-bff-product/startAppBasic/phonePreCheckV2";
    private static final String SEND_SMS = "/api/c-bff-product/startAppBasic/sendSmsV2";
    private static final String CHECK_SMS = "/api/cfront/startAppBasic/checkSms";
    private static final String PRE_REGISTER = "/api/c-bff-product/start/preRegister";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    private static Fragment shown(SignUpActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void aNewNumberGetsACodeAndSignsUpWithThePinTypedTwice() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":false,\"phone\":\"2348012345678\"}}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .start(app);

        SignUpActivity activity = Robolectric.buildActivity(SignUpActivityForSplash.class).setup().get();
        await("the number step did not open", () -> shown(activity) instanceof SignUpStep1Fragment);
        SignUpStep1Fragment step1 = (SignUpStep1Fragment) shown(activity);
        step1.phoneEditText.getEditText().setText("8012345678");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(step1.getBinding().textViewSignUp);
        await("the number was not checked: " + gateway.requests, () -> gateway.requests.contains(PRE_CHECK));
        String check = gateway.bodies.get(PRE_CHECK);
        assertTrue(check, check.contains("phone=2348012345678"));

        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        String send = gateway.bodies.get(SEND_SMS);
        assertTrue(send, send.contains("\"phoneNo\":\"2348012345678\"") && send.contains("\"businessType\":4"));
        SignUpStepOtcFragment otc = (SignUpStepOtcFragment) shown(activity);
        otc.binding.viewOTC.setCode("4321");
        await("the code was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_SMS));
        String code = gateway.bodies.get(CHECK_SMS);
        assertTrue(code, code.contains("\"smsCode\":\"4321\"") && code.contains("\"phoneNo\":\"2348012345678\""));
        await("the PIN step did not open", () -> shown(activity) instanceof SignUpStepInputPinV2Fragment);

        SignUpStepInputPinV2Fragment pinStep = (SignUpStepInputPinV2Fragment) shown(activity);
        pinStep.binding.pinView1.editText.setText("2580");
        pinStep.binding.pinView2.editText.setText("2581");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pinStep.binding.tvError2.getVisibility());
        pinStep.binding.pinView2.editText.setText("2580");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(pinStep.binding.btnNext);
        await("the sign-up was not sent: " + gateway.requests, () -> gateway.requests.contains(PRE_REGISTER));
        String register = gateway.bodies.get(PRE_REGISTER);
        assertTrue(register, register.contains("\"mobileNo\":\"2348012345678\"") && register.contains("\"smsToken\":\"sms-token-1\""));
    }

    /**
     * A number whose pre-check asks for the person's name, address and face goes from the code straight to the PIN, and
     * once signed up on to the identity verification, whose own steps ask for them; it is handed the number, the
     * sign-up's temporary token and the pre-check.
     */
    @Test
    public void aPreCheckThatAsksForNameAddressAndFaceSignsUpWithThePinAndOpensTheIdentityVerification() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":false,\"phone\":\"2348012345678\","
                        + "\"needExtraInfo\":true,\"needAddress\":true,\"needFace\":true,\"canSkipFace\":true}}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .answer(PRE_REGISTER, "{\"respCode\":\"00000000\",\"data\":{\"temporaryToken\":\"temp-token-1\"}}")
                .start(app);

        SignUpActivity activity = Robolectric.buildActivity(SignUpActivityForSplash.class).setup().get();
        await("the number step did not open", () -> shown(activity) instanceof SignUpStep1Fragment);
        SignUpStep1Fragment step1 = (SignUpStep1Fragment) shown(activity);
        step1.phoneEditText.getEditText().setText("8012345678");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(step1.getBinding().textViewSignUp);
        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        ((SignUpStepOtcFragment) shown(activity)).binding.viewOTC.setCode("4321");
        await("the code was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_SMS));
        await("the PIN step did not open: " + shown(activity), () -> shown(activity) instanceof SignUpStepInputPinV2Fragment);

        SignUpStepInputPinV2Fragment pinStep = (SignUpStepInputPinV2Fragment) shown(activity);
        pinStep.binding.pinView1.editText.setText("2580");
        pinStep.binding.pinView2.editText.setText("2580");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(pinStep.binding.btnNext);
        await("the sign-up was not sent: " + gateway.requests, () -> gateway.requests.contains(PRE_REGISTER));
        String register = gateway.bodies.get(PRE_REGISTER);
        assertTrue(register, register.contains("\"mobileNo\":\"2348012345678\"") && register.contains("\"smsToken\":\"sms-token-1\""));

        // "Your profile has been created" counts down, then the identity verification opens in place of sign-up.
        gateway.awaitOverTime(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentityVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("2348012345678", verify.getStringExtra("_number"));
        assertEquals("temp-token-1", verify.getStringExtra("_token"));
        String preCheck = verify.getStringExtra("extra_data");
        assertTrue(preCheck, preCheck != null && preCheck.contains("\"needAddress\":true") && preCheck.contains("\"needFace\":true"));
        assertTrue("sign-up stayed open", activity.isFinishing());
    }
}
