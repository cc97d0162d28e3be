package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.update.LocationManager2;

/**
 * Approve as guardian: the signed-in guardian reads the minor's details, agrees to the terms and authorizes; the
 * app sends the approval with the guardian's number and moves on to the birth-certificate step.
 */
@RunWith(HostTestRunner.class)
public class GuardianApproveActivityTest {

    private static final String TEEN_INFO = "/api/online-agent-product/agent/teen/teenInfo";
    private static final String APPROVE = "/api/online-agent-product/agent/teen/guardianApply";
    private static final String PHONE = "2348031234567";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stopGateway() throws Exception {
        gateway.signOutAndStop();
        ((MMKV) LocationManager2.getInstance().mmkv).remove("last_phone_number").apply();
    }

    private static Fragment currentStep(GuardianApproveActivity page) {
        return page.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void authorizingSendsTheApprovalAndOpensTheBirthCertificateStep() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-the-guardian");
        ((MMKV) LocationManager2.getInstance().mmkv).encode("last_phone_number", PHONE);
        gateway.answer(TEEN_INFO, "{\"respCode\":\"00000000\",\"data\":{\"title\":\"Approve Tobi's account\","
                        + "\"subTitle\":\"Tobi asked you to be the guardian\","
                        + "\"contentList\":[{\"key\":\"Name\",\"value\":\"Tobi Okafor\"}]}}")
                .answer(APPROVE, "{\"respCode\":\"00000000\",\"data\":{\"title\":\"Authorized\"}}")
                .start(app);

        GuardianApproveActivity page = Robolectric.buildActivity(GuardianApproveActivity.class).setup().get();
        gateway.waitFor(TEEN_INFO);
        await("the minor's details were not shown", () -> page.getNavHostFragment() != null
                && currentStep(page) instanceof GuardianApproveAuthorizationConfirmFragment);
        GuardianApproveAuthorizationConfirmFragment confirm = (GuardianApproveAuthorizationConfirmFragment) currentStep(page);
        assertEquals("Approve Tobi's account", confirm.getBinding().tvTitle.getText().toString());
        assertFalse("authorize is on before the terms are agreed", confirm.getBinding().btnAuthorize.isEnabled());
        confirm.getBinding().checkAgreement.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        tapAndIdle(confirm.getBinding().btnAuthorize);
        gateway.waitFor(APPROVE);

        assertTrue("the approval was not sent: " + gateway.requests, gateway.requests.contains(APPROVE));
        assertEquals(PHONE, new JSONObject(gateway.bodies.get(APPROVE)).getString("guardianPhone"));
        await(() -> currentStep(page) instanceof GuardianApproveBirthCertificateFragment);
        assertTrue("the birth-certificate step did not open: " + currentStep(page),
                currentStep(page) instanceof GuardianApproveBirthCertificateFragment);
    }
}
