package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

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
 * Tier-3 upgrade after a declined application: the pending page (the level page's KYC banner opens it) lists the
 * numbered reasons, and resubmitting opens the tier-3 upgrade on its face step.
 */
@RunWith(HostTestRunner.class)
public class JalreVoTier3PendingActivityTest {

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
    public void aDeclinedApplicationShowsItsReasonsAndResubmitOpensTheUpgrade() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        String preCheck = "{\"applyFailed\":true,\"lastApplyOrder\":{\"titleMsg\":\"Tier 3\","
                + "\"createTime\":1700000000000,\"updateTime\":1700003600000,"
                + "\"reasons\":[{\"reason\":\"Address unreadable\"},{\"reason\":\"\"},{\"reason\":\"Bill too old\"}]}}";

        Intent open = new Intent(app, JalreVoTier3PendingActivity.class).putExtra("extra_data", preCheck);
        JalreVoTier3PendingActivity pending = Robolectric.buildActivity(JalreVoTier3PendingActivity.class, open).setup().get();
        TextView reasons = pending.findViewById(ResourceIds.tvError);
        assertEquals("1. Address unreadable\n2. Bill too old", reasons.getText().toString());

        tapAndIdle(pending.findViewById(ResourceIds.tvSubmit));
        LocalGateway.await("the upgrade did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(JalreVoLevelUpTier3V2Activity.class.getName(), upgrade.getComponent().getClassName());
        JalreVoLevelUpTier3V2Activity page = Robolectric.buildActivity(JalreVoLevelUpTier3V2Activity.class, upgrade).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);
        LocalGateway.await("the face step did not open", () -> host.getNavController().getCurrentDestination() != null
                && host.getNavController().getCurrentDestination().getId() == ResourceIds.fragment_tier3_step_face);
    }
}
