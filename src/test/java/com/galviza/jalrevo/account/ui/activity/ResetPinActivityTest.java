package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertTrue;

import app.resources9.ViewIds;
import app.update.LocationManager2;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A signed-in member resets a forgotten PIN from Settings: the code is texted to the member's number and checked. */
@RunWith(HostTestRunner.class)
public class ResetPinActivityTest {

    private static final String SEND_SMS = "/api/c-bff-product/startAppBasic/sendSmsV2";
    private static final String CHECK_SMS = "/api/cfront/startAppBasic/checkSms";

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
    public void theCodeGoesToTheMembersNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SEND_SMS, "{\"respCode\":\"00000000\",\"data\":{\"countdownSeconds\":60,\"realSend\":true}}")
                .answer(CHECK_SMS, "{\"respCode\":\"00000000\",\"data\":{\"smsToken\":\"sms-token-1\",\"effectiveSeconds\":300}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        // The number the app keeps from the member's login.
        ((MMKV) LocationManager2.getInstance().mmkv).encode("last_phone_number", "2348012345678");

        // As the Settings PIN row's route (/account/resetpin) opens it: no extras.
        ResetPinActivity reset = Robolectric.buildActivity(ResetPinActivity.class).setup().get();
        clickPastTapGuard(reset.binding.viewOTC.findViewById(ViewIds.textViewSendSms));
        await("no code was sent: " + gateway.requests, () -> gateway.requests.contains(SEND_SMS));
        String send = gateway.bodies.get(SEND_SMS);
        assertTrue(send, send.contains("\"phoneNo\":\"2348012345678\""));

        reset.binding.viewOTC.setCode("4321");
        await("the code was not checked: " + gateway.requests, () -> gateway.requests.contains(CHECK_SMS));
        String check = gateway.bodies.get(CHECK_SMS);
        assertTrue(check, check.contains("\"phoneNo\":\"2348012345678\"") && check.contains("\"smsCode\":\"4321\""));
    }
}
