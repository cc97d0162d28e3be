package com.galviza.jalrevo.credit.ui.activity.okcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.mtn.sdk.ui.GateActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Operator bank login in the credit application: the one-loop step fetches its auth token from the gateway and
 * starts the operator SDK on the configured environment, which opens its gate page.
 */
@RunWith(HostTestRunner.class)
public class OcStartApplyActivityTest {

    private static final String ONE_LOOP = "/api/cfront/one_loop/apply/auth/token";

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
    public void theOneLoopStepStartsTheOperatorLogin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ONE_LOOP, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"auth-1\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcStartApplyActivity.class)
                .putExtra("oc_apply_data", "{\"applyId\":\"apply-1\",\"routeInfoList\":[{\"routePath\":\"oc_one_loop_router\"}]}");
        Robolectric.buildActivity(OcStartApplyActivity.class, open).setup();
        gateway.waitFor(ONE_LOOP);
        LocalGateway.await("the operator login did not start", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(GateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
