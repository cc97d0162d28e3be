package com.galviza.jalrevo.send_money.ui.activity.calvabex;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment;
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An onboarded passenger opens ride pay on its route: the host's QR code configuration titles the passenger's code. */
@RunWith(HostTestRunner.class)
public class CalvaBexHostActivityTest {

    private static final String CONFIG = "/api/finance-qrc-product/calvaBex/getQrCodeConfig";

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
    public void theQrCodeConfigurationTitlesThePassengersCode() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"paymentRecipientTitle\":\"Show this to the keke rider\","
                + "\"badgeList\":[\"No fee\"],\"driver\":false}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        CalvaBexPassengerAuthStore.INSTANCE.saveAuthStatus(1);

        ARouter.getInstance().build("/calvabex/passenger").navigation();
        await("the ride pay page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        CalvaBexHostActivity host = Robolectric.buildActivity(CalvaBexHostActivity.class, opened).setup().get();
        gateway.waitFor(CONFIG);
        CalvaBexPassengerFragment page = (CalvaBexPassengerFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.navKkHost).getChildFragmentManager().getPrimaryNavigationFragment();
        await("the configuration is not shown", () -> "Show this to the keke rider".equals(page.binding.viewKkQr.getMessage()));

        assertEquals("Show this to the keke rider", page.binding.viewKkQr.getBinding().tvKkQrTitle.getText().toString());
        assertEquals(1, page.binding.viewKkQr.getBinding().llKkQrBadges.getChildCount());
    }
}
