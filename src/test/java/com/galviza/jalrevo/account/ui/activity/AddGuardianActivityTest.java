package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianInfoFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResultFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Add a guardian: a minor signing up reads the intro, continues, types the guardian's mobile number, picks the
 * relationship from the list the gateway gives and confirms; the app sends the guardian with the minor's sign-up
 * token, and the accepted application opens the result step.
 */
@RunWith(HostTestRunner.class)
public class AddGuardianActivityTest {

    private static final String CONFIG = "/api/online-agent-product/agent/teen/applyConfigInfo";
    private static final String RELATIONS = "/api/online-agent-product/agent/teen/listRelationType";
    private static final String SUBMIT = "/api/online-agent-product/agent/teen/apply";
    private static final String STATUS = "/api/online-agent-product/agent/teen/loginCheck";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stopGateway() throws Exception {
        gateway.stop();
    }

    private static Fragment currentStep(AddGuardianActivity page) {
        return page.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View textOnScreen(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textOnScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTypedMobileAndPickedRelationAreSentWithTheSignUpToken() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"addGuardianTitle\":\"Add your guardian\"}}")
                .answer(RELATIONS, "{\"respCode\":\"00000000\",\"data\":[{\"relationType\":1,\"relationName\":\"Father\"},"
                        + "{\"relationType\":2,\"relationName\":\"Mother\"}]}")
                .answer(SUBMIT, "{\"respCode\":\"00000000\",\"data\":{\"statusDescribe\":\"Your guardian will be asked\","
                        + "\"highlightStatusDescribe\":\" to approve.\"}}")
                .start(app);

        Intent intent = new Intent(app, AddGuardianActivity.class)
                .putExtra("_token", "teen-sign-up-token")
                .putExtra("extra_type", -1)
                .putExtra("extra_title", "A guardian is needed")
                .putExtra("extra_message", "Under-18 accounts need a guardian.");
        AddGuardianActivity page = Robolectric.buildActivity(AddGuardianActivity.class, intent).setup().get();
        gateway.waitFor(CONFIG);
        AddGuardianInfoFragment info = (AddGuardianInfoFragment) currentStep(page);
        LocalGateway.await("the guardian notes were not shown", () -> info.getBinding().llNotes.getChildCount() > 0);
        tapAndIdle(info.getBinding().btnContinue);
        gateway.waitFor(RELATIONS);
        AddGuardianRelationShipFragment relation = (AddGuardianRelationShipFragment) currentStep(page);
        LocalGateway.await("the relations were not loaded", () -> !relation.getRelationList().isEmpty());

        relation.binding.inputMobile.getEditText().setText("0803 123 4567");
        relation.binding.inputRelationship.getEditText().performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no relationship list was shown", picker);
        ((View) textOnScreen(picker.getWindow().getDecorView(), "Mother").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("confirm stays off", relation.binding.btnConfirm.isEnabled());
        tapAndIdle(relation.binding.btnConfirm);
        gateway.waitFor(SUBMIT);

        assertTrue("the guardian was not sent: " + gateway.requests, gateway.requests.contains(SUBMIT));
        JSONObject sent = new JSONObject(gateway.bodies.get(SUBMIT));
        assertEquals("teen-sign-up-token", sent.getString("authToken"));
        assertEquals("2348031234567", sent.getString("guardianPhone"));
        assertEquals(2, sent.getInt("relationType"));
        LocalGateway.await("the result step did not open", () -> currentStep(page) instanceof AddGuardianResultFragment);
    }

    /** Confirm stays off until the guardian's number is a mobile number of the app's country. */
    @Test
    public void aNumberThatIsNoMobileNumberKeepsConfirmOff() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(RELATIONS, "{\"respCode\":\"00000000\",\"data\":[{\"relationType\":1,\"relationName\":\"Father\"}]}")
                .start(app);

        Intent intent = new Intent(app, AddGuardianActivity.class).putExtra("_token", "teen-sign-up-token").putExtra("extra_type", -1);
        AddGuardianActivity page = Robolectric.buildActivity(AddGuardianActivity.class, intent).setup().get();
        gateway.waitFor(CONFIG);
        AddGuardianInfoFragment info = (AddGuardianInfoFragment) currentStep(page);
        LocalGateway.await("the guardian notes were not shown", () -> info.getBinding().llNotes.getChildCount() > 0);
        tapAndIdle(info.getBinding().btnContinue);
        gateway.waitFor(RELATIONS);
        AddGuardianRelationShipFragment relation = (AddGuardianRelationShipFragment) currentStep(page);
        LocalGateway.await("the relations were not loaded", () -> !relation.getRelationList().isEmpty());
        relation.binding.inputRelationship.getEditText().performClick();
        ((View) textOnScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Father").getParent()).performClick();
        relation.binding.inputMobile.getEditText().setText("0803 123");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a short number enabled confirm", relation.binding.btnConfirm.isEnabled());
        relation.binding.inputMobile.getEditText().setText("0803 123 4567");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a mobile number left confirm off", relation.binding.btnConfirm.isEnabled());
    }

    /** A minor whose guardian application needs resubmitting taps Resubmit and is back at the guardian info step. */
    @Test
    public void resubmitOpensTheGuardianInfoStep() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(STATUS, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);

        Intent intent = new Intent(app, AddGuardianActivity.class).putExtra("_token", "teen-sign-in-token").putExtra("extra_type", 3);
        AddGuardianActivity page = Robolectric.buildActivity(AddGuardianActivity.class, intent).setup().get();
        gateway.waitFor(STATUS);
        AddGuardianResubmitFragment resubmit = (AddGuardianResubmitFragment) currentStep(page);
        tapAndIdle(resubmit.getBinding().btnResubmit);
        LocalGateway.await("the info step did not open", () -> currentStep(page) instanceof AddGuardianInfoFragment);
    }
}
