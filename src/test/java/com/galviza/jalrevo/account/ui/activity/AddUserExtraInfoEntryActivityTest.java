package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.account.res.ResourceIds;

/**
 * Add extra user information (the account level page's BVN and NIN rows open it): the KYC pre-check names the
 * identity verification, which opens from the extra-info page on the step the pre-check still needs.
 */
@RunWith(HostTestRunner.class)
public class AddUserExtraInfoEntryActivityTest {

    private static final String PRE_CHECK = "/api/c-bff-product/member/kycPreCheck";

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
    public void thePreCheckOpensTheIdentityStepItNames() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"jumpUrl\":\"/account/identity_verification\","
                + "\"needIndustry\":true}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ActivityController<AddUserExtraInfoEntryActivity> entry = Robolectric.buildActivity(AddUserExtraInfoEntryActivity.class,
                new Intent(app, AddUserExtraInfoEntryActivity.class).putExtra("scene", "bvn")).setup();
        gateway.waitFor(PRE_CHECK);
        LocalGateway.await("the entry did not finish", () -> entry.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry.get()).getResultCode());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentityVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FROM_EXTRA_INFO_PAGE", next.getStringExtra("source"));
        assertEquals("bvn", next.getStringExtra("scene"));

        IdentityVerificationActivity identity = Robolectric.buildActivity(IdentityVerificationActivity.class, next).setup().get();
        NavHostFragment host = identity.navHostFragment;
        LocalGateway.await("the profile step did not open", () -> host.getNavController().getCurrentDestination() != null
                && host.getNavController().getCurrentDestination().getId() == ResourceIds.fragment_identity_verification_step_profile);
    }
}
