package com.galviza.jalrevo.account.ui.fragment.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import viewutil.ClickUtils;

/**
 * The identity step after the BVN, opened from log-in: the names the gateway holds for the number are checked, and the
 * names that pass are sent with the BVN verification.
 */
@RunWith(HostTestRunner.class)
public class IdentityVerificationStep2FragmentTest {

    private static final String NAME_VERIFY = "/api/c-bff-product/start/nameVerify";
    private static final String USER_INFO = "/api/c-bff-product/startAppBasic/phonePreCheckV2";
    private static final String NAME_RULES = "/api/cfront/member/getRegularRule";
    private static final String NAME_CHECK = "/api/c-bff-product/startAppBasic/nameCheck";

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
    public void theNamesAfterTheBvnAreCheckedThenSentFromLogIn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NAME_VERIFY, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(USER_INFO, "{\"respCode\":\"00000000\",\"data\":{\"firstName\":\"Ada\",\"lastName\":\"Obi\","
                        + "\"birthday\":\"1990-05-01\"}}")
                .answer(NAME_RULES, "{\"respCode\":\"00000000\",\"data\":[{\"rule\":\"^[A-Za-z]+$\",\"pass\":true,\"msg\":\"Letters only\"}]}")
                .answer(NAME_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"firstnameStatus\":true,\"middleNameStatus\":true,"
                        + "\"lastnameStatus\":true}}")
                .start(app);
        // as the log-in page opens it for a number whose pre-check asks for a BVN
        Intent fromLogIn = new Intent(app, IdentityVerificationActivity.class).putExtra("source", "FROM_LOGIN_PAGE")
                .putExtra("_number", "08012345678")
                .putExtra("extra_data", "{\"needNameVerify\":true,\"nameVerifyMethods\":[{\"verifyType\":3,\"maxLength\":11}]}");
        IdentityVerificationActivity identity = Robolectric.buildActivity(IdentityVerificationActivity.class, fromLogIn).setup().get();
        NavHostFragment host = identity.navHostFragment;

        IdentityVerificationStep1Fragment bvnStep = (IdentityVerificationStep1Fragment) stepShown(host, IdentityVerificationStep1Fragment.class);
        bvnStep.binding.inputIdNo.getEditText().setText("22212345678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAndIdle(bvnStep.binding.textViewNext);
        gateway.waitFor(NAME_VERIFY);

        // the names step shows the names and birthday the gateway holds for the number
        IdentityVerificationStep2Fragment namesStep = (IdentityVerificationStep2Fragment) stepShown(host, IdentityVerificationStep2Fragment.class);
        LocalGateway.await("the name rules were not loaded",
                () -> namesStep.getRegexRules() != null && !namesStep.getRegexRules().isEmpty());
        LocalGateway.await("the names are not shown", () -> "Ada".equals(namesStep.binding.inputFirstName.getEditContent()));
        namesStep.binding.genderView.setGender(1);
        Touch.tapAndIdle(namesStep.binding.textViewNext);
        gateway.waitFor(NAME_CHECK);
        LocalGateway.await("the checked names were not sent", () -> Collections.frequency(gateway.requests, NAME_VERIFY) == 2);
        String sent = gateway.bodies.get(NAME_VERIFY);
        assertTrue(sent, sent.contains("\"firstName\":\"Ada\"") && sent.contains("\"birthday\":\"1990-05-01\""));
    }

    /** Leaving the names step before a birthday is picked, and coming back, leaves the birthday unpicked. */
    @Test
    public void aBirthdayNeverPickedStaysEmptyAfterLeavingAndComingBack() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NAME_VERIFY, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(USER_INFO, "{\"respCode\":\"00000000\",\"data\":{\"firstName\":\"Ada\",\"lastName\":\"Obi\"}}")
                .start(app);
        Intent fromLogIn = new Intent(app, IdentityVerificationActivity.class).putExtra("source", "FROM_LOGIN_PAGE")
                .putExtra("_number", "08012345678")
                .putExtra("extra_data", "{\"needNameVerify\":true,\"nameVerifyMethods\":[{\"verifyType\":3,\"maxLength\":11}]}");
        ActivityController<IdentityVerificationActivity> controller = Robolectric.buildActivity(IdentityVerificationActivity.class, fromLogIn).setup();
        NavHostFragment host = controller.get().navHostFragment;
        IdentityVerificationStep1Fragment bvnStep = (IdentityVerificationStep1Fragment) stepShown(host, IdentityVerificationStep1Fragment.class);
        bvnStep.binding.inputIdNo.getEditText().setText("22212345678");
        // the step's Next ignores a tap within its interval of the last one, which it remembers across tests
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (SystemClock.elapsedRealtime() < last.getLong(null) + 1000);
        Touch.tapAndIdle(bvnStep.binding.textViewNext);
        IdentityVerificationStep2Fragment namesStep = (IdentityVerificationStep2Fragment) stepShown(host, IdentityVerificationStep2Fragment.class);
        LocalGateway.await("the names are not shown", () -> "Ada".equals(namesStep.binding.inputFirstName.getEditContent()));

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", namesStep.binding.inputBirthday.getEditContent());
        assertFalse(namesStep.binding.textViewNext.isEnabled());
    }

    private static Fragment stepShown(NavHostFragment host, Class<?> step) throws InterruptedException {
        LocalGateway.await(step.getSimpleName() + " is not shown",
                () -> step.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment()));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
