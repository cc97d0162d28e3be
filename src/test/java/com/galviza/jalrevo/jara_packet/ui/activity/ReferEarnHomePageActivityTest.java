package com.galviza.jalrevo.jara_packet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.jara_packet.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens Refer & Earn: the app loads the member's current campaign, shows how many new users to
 * invite for the next reward, and goes on to load the campaign's invite records.
 */
@RunWith(HostTestRunner.class)
public class ReferEarnHomePageActivityTest {

    private static final String HOME = "/api/cfront/referEarn/latest";
    private static final String RECORDS = "/api/cfront/referEarn/records";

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
    public void openingShowsTheNextRewardAndLoadsTheInviteRecords() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 86_400_000L;
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"RE-7\",\"actualAmt\":150000,"
                        + "\"nextAmt\":50000,\"nextUserCount\":\"3\",\"targetAmt1\":100000,\"endTime\":" + end
                        + ",\"shareEnable\":true,\"popover\":0,\"upgradeFlag\":false}}")
                .answer(RECORDS, "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ReferEarnHomePageActivity home = Robolectric.buildActivity(ReferEarnHomePageActivity.class).setup().get();
        TextView invite = home.findViewById(R.id.jp_invite_new_users);
        String nextReward = home.getString(R.string.jp_invite_new_users, "3", BaseApplication.getCurrencySymbol(), "500");
        LocalGateway.await("the campaign's next reward is not shown",
                () -> gateway.requests.contains(RECORDS) && nextReward.contentEquals(invite.getText()));
        assertTrue("the campaign was not loaded: " + gateway.requests, gateway.requests.contains(HOME));
        assertTrue("the invite records were not asked for: " + gateway.requests, gateway.requests.contains(RECORDS));
        assertEquals(nextReward, invite.getText().toString());
    }
}
