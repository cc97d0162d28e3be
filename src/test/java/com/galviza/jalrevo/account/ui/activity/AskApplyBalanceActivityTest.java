package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Balance account application: a member without a balance account is sent to the level upgrade page. */
@RunWith(HostTestRunner.class)
public class AskApplyBalanceActivityTest {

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
    public void aMemberWithoutABalanceAccountIsSentToTheUpgrade() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setSvaStatus(1);

        Robolectric.buildActivity(AskApplyBalanceActivity.class,
                new Intent(app, AskApplyBalanceActivity.class).putExtra("nextRoute", "/main/home")).setup();
        LocalGateway.await("the upgrade did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(JalreVoLevelUp3Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
