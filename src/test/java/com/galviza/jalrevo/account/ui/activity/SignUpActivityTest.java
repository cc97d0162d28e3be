package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpFaceRecognitionFragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputAddressFragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputNameFragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.form.PpFormVertical;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user signs up with the phone number, the code the server texts to it and a PIN typed twice; a number whose
 * pre-check asks for the person's details goes through the name, address and face steps first.
 */
@RunWith(HostTestRunner.class)
public class SignUpActivityTest {

    private static final String PRE_CHECK = "/api/c-bff-product/startAppBasic/phonePreCheckV2";
    private static final String SEND_SMS = "/api/c-bff-product/startAppBasic/sendSmsV2";
    private static final String CHECK_SMS = "/api/cfront/startAppBasic/checkSms";
    private static final String PRE_REGISTER = "/api/c-bff-product/start/preRegister";
    private static final String NAME_RULES = "/api/cfront/member/getRegularRule";
    private static final String REGIONS = "/api/c-bff-product/basic-data/queryAllByCountryV2";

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
     * A number whose pre-check asks for the person's name, address and face goes from the code through each of those
     * steps (the face scan, a host limit, is skipped as the pre-check lets it) to the PIN, and signs up.
     */
    @Test
    public void aPreCheckThatAsksForNameAddressAndFaceLeadsThroughEachStep() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":false,\"phone\":\"2348012345678\","
                        + "\"needExtraInfo\":true,\"needAddress\":true,\"needFace\":true,\"canSkipFace\":true}}")
                .answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .answer(NAME_RULES, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(REGIONS, "{\"respCode\":\"00000000\",\"data\":[{\"areaCode\":\"LA\",\"areaName\":\"Lagos\","
                        + "\"children\":[{\"areaCode\":\"IK\",\"areaName\":\"Ikeja\",\"children\":[{\"areaCode\":\"AL\",\"areaName\":\"Alausa\"}]}]}]}")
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
        await("the name step did not open: " + shown(activity), () -> shown(activity) instanceof SignUpStepInputNameFragment);

        View name = shown(activity).requireView();
        ((PpFormVertical) name.findViewById(R.id.inputFirstName)).getEditText().setText("Ada");
        ((PpFormVertical) name.findViewById(R.id.inputLastName)).getEditText().setText("Obi");
        name.findViewById(R.id.inputBirthday).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(name.findViewById(R.id.textViewNext));
        await("the address step did not open: " + shown(activity), () -> shown(activity) instanceof SignUpStepInputAddressFragment);

        View address = shown(activity).requireView();
        pickTheOnlyRow(address.findViewById(R.id.inputState));
        pickTheOnlyRow(address.findViewById(R.id.inputCity));
        pickTheOnlyRow(address.findViewById(R.id.inputLgaArea));
        ((PpFormVertical) address.findViewById(R.id.inputStreet)).getEditText().setText("1 Allen Avenue");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(address.findViewById(R.id.textViewConfirm));
        await("the face step did not open: " + shown(activity), () -> shown(activity) instanceof SignUpFaceRecognitionFragment);

        shown(activity).requireView().findViewById(R.id.tvSkip).performClick();
        await("the PIN step did not open: " + shown(activity), () -> shown(activity) instanceof SignUpStepInputPinV2Fragment);
        SignUpStepInputPinV2Fragment pinStep = (SignUpStepInputPinV2Fragment) shown(activity);
        pinStep.binding.pinView1.editText.setText("2580");
        pinStep.binding.pinView2.editText.setText("2580");
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(pinStep.binding.btnNext);
        await("the sign-up was not sent: " + gateway.requests, () -> gateway.requests.contains(PRE_REGISTER));
        // the steps keep what was typed; preRegister carries none of it, the identity verification after it asks again
        assertEquals("Ada", activity.getSignUpInReq().firstName);
        assertEquals("Alausa", activity.getSignUpInReq().lgaName);
        assertEquals("1 Allen Avenue", activity.getSignUpInReq().street);
    }

    /** Taps the picker field (again while its list is still loading) and confirms the one row its picker lists. */
    private static void pickTheOnlyRow(PpFormVertical field) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        BooleanSupplier opened = () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
        await("no picker opened", () -> {
            if (!opened.getAsBoolean()) {
                field.getEditText().performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            return opened.getAsBoolean();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.jalrevo.lib.ui.R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("nothing was picked", field.getEditContent().length() > 0);
    }
}
