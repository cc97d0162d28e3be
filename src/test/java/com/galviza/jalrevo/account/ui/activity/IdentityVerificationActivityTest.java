package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.form.PpFormVertical;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.res.ResourceIds;

/**
 * Identity verification with BVN, from the account level page: its BVN row opens the extra-information entry, whose
 * pre-check opens the identity steps; the member skips the face scan the pre-check lets go, types the BVN, picks the
 * profile options the gateway lists and fills the address, which is sent with the profile, and the result screen
 * follows.
 */
@RunWith(HostTestRunner.class)
public class IdentityVerificationActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";
    private static final String PRE_CHECK = "/api/c-bff-product/member/kycPreCheck";
    private static final String SUBMIT = "/api/c-bff-product/member/kycSubmit";
    private static final String BASIC_DATA = "/api/member-product/basic/queryBasicDataNoChildren";
    private static final String REGIONS = "/api/c-bff-product/basic-data/queryAllByCountryV2";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theBvnProfileAndAddressAreSentFromTheLevelPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"1\",\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"jumpUrl\":\"/account/identity_verification\","
                        + "\"needFace\":true,\"canSkipFace\":true,\"needNameVerify\":true,\"nameVerifyMethods\":[{\"verifyType\":3,\"maxLength\":11}],"
                        + "\"needIndustry\":true,\"needAddress\":true}}")
                .answer(SUBMIT, "{\"respCode\":\"00000000\",\"data\":{\"needIndustry\":true,\"needAddress\":true}}")
                .answer(BASIC_DATA, "{\"respCode\":\"00000000\",\"data\":[{\"name\":\"TRADER\",\"title\":\"Trader\",\"uitext\":\"Trader\"}]}")
                .answer(REGIONS, "{\"respCode\":\"00000000\",\"data\":[{\"areaCode\":\"LA\",\"areaName\":\"Lagos\","
                        + "\"children\":[{\"areaCode\":\"IK\",\"areaName\":\"Ikeja\",\"children\":[{\"areaCode\":\"AL\",\"areaName\":\"Alausa\"}]}]}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoLevelV2Activity level = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        gateway.waitFor(AUTH_INFO);
        LocalGateway.await("the BVN row is not shown", () -> level.findViewById(ResourceIds.tvBvnVerify) != null
                && level.findViewById(ResourceIds.tvBvnVerify).isShown());
        Touch.clickPastTapGuard(level.findViewById(ResourceIds.tvBvnVerify));
        Intent entryIntent = next(app);
        Robolectric.buildActivity(AddUserExtraInfoEntryActivity.class, entryIntent).setup();
        gateway.waitFor(PRE_CHECK);
        Intent identityIntent = next(app);
        IdentityVerificationActivity identity = Robolectric.buildActivity(IdentityVerificationActivity.class, identityIntent).setup().get();
        NavHostFragment host = identity.navHostFragment;

        // the pre-check lets the member skip the face scan
        IdentityVerificationStep0Fragment faceStep = (IdentityVerificationStep0Fragment) stepShown(host, IdentityVerificationStep0Fragment.class);
        LocalGateway.await("the face scan cannot be skipped", () -> faceStep.binding.tvSkip.isShown());
        faceStep.binding.tvSkip.performClick();
        IdentityVerificationStep1Fragment bvnStep = (IdentityVerificationStep1Fragment) stepShown(host, IdentityVerificationStep1Fragment.class);
        bvnStep.binding.inputIdNo.getEditText().setText("22212345678");
        // the step ignores a tap within a second of the last one it saw: the member taps a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAndIdle(bvnStep.binding.textViewNext);
        gateway.waitFor(SUBMIT);
        assertTrue(gateway.bodies.get(SUBMIT).contains("\"verifyNum\":\"22212345678\""));

        IdentityVerificationUserProfileFragment profile =
                (IdentityVerificationUserProfileFragment) stepShown(host, IdentityVerificationUserProfileFragment.class);
        LocalGateway.await("the profile options were not loaded", () -> !profile.getOccupationOptions().isEmpty()
                && !profile.getSourceOfFundsOptions().isEmpty() && !profile.getAnnualIncomeOptions().isEmpty());
        pick(profile.binding.inputOccupation, "Trader");
        pick(profile.binding.inputSourceFunds, "Trader");
        pick(profile.binding.inputIncome, "Trader");
        assertTrue("confirm is off", profile.binding.textViewConfirm.isEnabled());
        Touch.tapAndIdle(profile.binding.textViewConfirm);

        IdentityVerificationAddressFragment address =
                (IdentityVerificationAddressFragment) stepShown(host, IdentityVerificationAddressFragment.class);
        LocalGateway.await("the regions were not loaded", () -> !address.getStateNames().isEmpty());
        pick(address.binding.inputState, "Lagos");
        pick(address.binding.inputCity, "Ikeja");
        pick(address.binding.inputLgaArea, "Alausa");
        address.binding.inputStreet.getEditText().setText("1 Allen Avenue");
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tapAndIdle(address.binding.textViewConfirm);
        LocalGateway.await("the address was not sent", () -> Collections.frequency(gateway.requests, SUBMIT) == 2);
        String sent = gateway.bodies.get(SUBMIT);
        assertTrue(sent, sent.contains("\"profession\":\"Trader\"") && sent.contains("\"lgaName\":\"Alausa\"")
                && sent.contains("\"street\":\"1 Allen Avenue\""));
        assertEquals(AddUserExtraInfoResultActivity.class.getName(), next(app).getComponent().getClassName());
    }

    private static Intent next(BaseApplication app) throws InterruptedException {
        LocalGateway.await("nothing opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static Fragment stepShown(NavHostFragment host, Class<?> step) throws InterruptedException {
        LocalGateway.await(step.getSimpleName() + " is not shown",
                () -> step.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment()));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the field and, in the list it opens, the row showing the text. */
    private static void pick(PpFormVertical field, String text) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        field.getEditText().performClick();
        LocalGateway.await("no list opened for " + text, () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        View row = Touch.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, field.getEditContent());
    }
}
