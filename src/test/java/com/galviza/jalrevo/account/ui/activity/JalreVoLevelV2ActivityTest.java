package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.res.ResourceIds;

/**
 * Account level: the page shows the member's tier from the gateway's verification summary, and with no BVN on file
 * its BVN row opens the extra-information entry.
 */
@RunWith(HostTestRunner.class)
public class JalreVoLevelV2ActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";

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
    public void theTierShowsAndTheBvnRowOpensTheExtraInformation() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                + "\"limitT1\":{},\"currentTierLimit\":{}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoLevelV2Activity page = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        gateway.waitFor(AUTH_INFO);
        LocalGateway.await("the tier is not shown", () -> page.findViewById(ResourceIds.tvTier) != null
                && "Tier 2".contentEquals(((TextView) page.findViewById(ResourceIds.tvTier)).getText()));

        page.findViewById(ResourceIds.tvBvnVerify).performClick();
        LocalGateway.await("the extra information did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddUserExtraInfoEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
