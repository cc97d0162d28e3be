package com.galviza.jalrevo.ui.activity.minor;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Manage guardians: a signed-in minor opens the guardian page on its route; the page asks the gateway for the
 * guardian-cancel pre-check of that member and, once it passes, for the minor's guardian, who fills the top card.
 */
@RunWith(HostTestRunner.class)
public class MinorGuardianManagerActivityTest {

    private static final String CANCEL_PRE = "/api/online-agent-product/agent/teen/guardianCancelAuthPre";
    private static final String GUARDIAN = "/api/online-agent-product/agent/teen/finaGuardianByTeenMemberId";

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
    public void theGuardianPageShowsTheMinorsGuardian() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CANCEL_PRE, "{\"respCode\":\"00000000\",\"data\":\"cancel-token\"}")
                .answer(GUARDIAN, "{\"respCode\":\"00000000\",\"data\":{\"firstName\":\"Ngozi\",\"lastName\":\"Ade\","
                        + "\"phone\":\"2348011112222\",\"relationType\":\"1\",\"validDate\":1767225600000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-minor");
        app.getUser().setMemberId("7001");

        ARouter.getInstance().build("/main/minor_account_guardian").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MinorGuardianManagerActivity.class.getName(), opened.getComponent().getClassName());
        MinorGuardianManagerActivity page =
                Robolectric.buildActivity(MinorGuardianManagerActivity.class, opened).setup().get();

        await("no pre-check was asked: " + gateway.requests, () -> gateway.requests.contains(CANCEL_PRE));
        assertEquals("teenMemberId=7001", gateway.bodies.get(CANCEL_PRE));
        await("the guardian was not asked for: " + gateway.requests, () -> gateway.requests.contains(GUARDIAN));
        await("the guardian's name was not shown", () -> "Ngozi Ade".contentEquals(page.binding.cslTop.nameText.getText()));
        assertEquals("2348011112222", page.binding.cslTop.accountText.getText().toString());
    }
}
