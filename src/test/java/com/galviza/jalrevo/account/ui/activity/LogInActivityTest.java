package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member logs in with the phone number and the payment PIN. */
@RunWith(HostTestRunner.class)
public class LogInActivityTest {

    private static final String PRE_CHECK = "/api/c-bff-product/startAppBasic/phonePreCheckV2";
    private static final String LOG_IN = "/api/c-bff-product/start/loginV2";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
        gateway.stop();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static Fragment shown(LogInActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.currentFragment();
    }

    @Test
    public void aMemberWithAPinLogsInWithNumberAndPin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true,\"memberStatus\":\"1\","
                        + "\"hasPin\":true,\"phone\":\"2348012345678\",\"supplement\":true}}")
                .answer(LOG_IN, "{\"respCode\":\"00000000\",\"data\":{\"token\":\"token-from-login\",\"memberId\":\"9001\","
                        + "\"memberInfo\":{\"memberId\":\"9001\",\"phone\":\"2348012345678\"}}}")
                .start(app);

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        await("the number page did not open", () -> shown(activity) instanceof LogInInputMobileFragment
                && ((LogInInputMobileFragment) shown(activity)).getMobileInputForm() != null);
        LogInInputMobileFragment numberPage = (LogInInputMobileFragment) shown(activity);
        numberPage.getMobileInputForm().getEditText().setText("8012345678");
        shadowOf(Looper.getMainLooper()).idle();
        numberPage.getView().findViewById(ResourceIds.textViewNext).performClick();
        await("the number was not checked: " + gateway.requests, () -> gateway.requests.contains(PRE_CHECK));
        String check = gateway.bodies.get(PRE_CHECK);
        assertTrue(check, check.contains("8012345678"));

        await("the PIN page did not open", () -> shown(activity) instanceof LogInWithPinFragment);
        LogInWithPinFragment pinPage = (LogInWithPinFragment) shown(activity);
        for (String digit : new String[] {"1", "3", "5", "7"}) {
            pinPage.onNumClick(digit);
        }
        await("the app did not log in: " + gateway.requests, () -> gateway.requests.contains(LOG_IN));
        String login = gateway.bodies.get(LOG_IN);
        assertTrue(login, login.contains("\"mobileNo\":\"2348012345678\""));
        assertTrue(login, login.contains("\"pinType\":1"));
        await("the token was not kept", () -> "token-from-login".equals(app.getToken()));
    }
}
