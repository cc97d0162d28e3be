package com.galviza.jalrevo.core.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources9.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.ui.fragment.RiskControlCheckOtcFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A payment the server holds for a risk check goes on after the texted code is rechecked. */
@RunWith(HostTestRunner.class)
public class RiskControlVerifyActivityTest {

    private static final String RECHECK = "/api/cfront/risk/riskRecheck";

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
    public void theTypedCodeIsRecheckedAndTheResultHandedBack() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RECHECK, "{\"respCode\":\"00000000\",\"data\":{\"riskToken\":\"risk-token-1\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        // As the payment pages open it with the held order's risk result.
        Intent open = new Intent(app, RiskControlVerifyActivity.class)
                .putExtra("extra_data", new RiskControlResult("10", "SMS", "flow-9"));
        RiskControlVerifyActivity verify = Robolectric.buildActivity(RiskControlVerifyActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RiskControlCheckOtcFragment page = (RiskControlCheckOtcFragment) verify.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragmentContainer);
        page.oneTimeCodeView.setCode("4321");
        await("the code was not rechecked: " + gateway.requests, () -> gateway.requests.contains(RECHECK));
        String recheck = gateway.bodies.get(RECHECK);
        assertTrue(recheck, recheck.contains("\"code\":\"4321\"") && recheck.contains("\"flowId\":\"flow-9\""));
        await("the result was not handed back", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(shadowOf(verify).getResultIntent().getStringExtra("extra_data").contains("risk-token-1"));
    }
}
