package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in member picks when the app locks (the app lock row of the login settings) and the choice is saved. */
@RunWith(HostTestRunner.class)
public class SetSafeLockPinActivityTest {

    private static final String MARK_LABEL = "/api/cfront/member/markMemberLabel";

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
    public void theChosenLockTimeIsSentAndKept() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MARK_LABEL, "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setPhoneNumber("2348012345678");

        SetSafeLockPinActivity activity = Robolectric.buildActivity(SetSafeLockPinActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.optionsLayout.secondOption.performClick();
        await("the choice was not sent: " + gateway.requests, () -> gateway.requests.contains(MARK_LABEL));
        String mark = gateway.bodies.get(MARK_LABEL);
        assertTrue(mark, mark.contains("\"bussinessType\":3") && mark.contains("\"status\":\"2\""));
        await("the choice was not kept", () -> SPUtils.getInstance().getInt("2348012345678PATTERN_PIN_SETTING", 0) == 2);
        assertEquals(2, activity.getSelectedOption());
        assertTrue(activity.binding.optionsLayout.secondOption.isSelected());
    }
}
