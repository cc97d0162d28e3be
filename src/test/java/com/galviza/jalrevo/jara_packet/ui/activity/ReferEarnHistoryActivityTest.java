package com.galviza.jalrevo.jara_packet.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.jara_packet.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * From Refer & Earn a signed-in member opens the reward history of the current campaign: the history asks for the
 * campaign's rewards and lists each one with its kind and amount.
 */
@RunWith(HostTestRunner.class)
public class ReferEarnHistoryActivityTest {

    private static final String HOME = "/api/cfront/referEarn/latest";
    private static final String REWARDS = "/api/cfront/referEarn/rewards";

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
    public void theRewardHistoryOfTheCampaignListsItsRewards() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 86_400_000L;
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"RE-7\",\"actualAmt\":150000,"
                        + "\"nextAmt\":50000,\"nextUserCount\":\"3\",\"targetAmt1\":100000,\"endTime\":" + end
                        + ",\"shareEnable\":true,\"popover\":0,\"upgradeFlag\":false}}")
                .answer("/api/cfront/referEarn/records", "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(REWARDS, "{\"respCode\":\"00000000\",\"data\":[{\"amount\":50000,\"createTime\":" + (end - 172_800_000L)
                        + ",\"id\":1,\"memberId\":\"m1\",\"remark\":\"\",\"status\":1,\"type\":1,"
                        + "\"typeName\":\"Invite reward\",\"updateTime\":" + (end - 172_800_000L) + "}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ReferEarnHomePageActivity home = Robolectric.buildActivity(ReferEarnHomePageActivity.class).setup().get();
        await("the campaign did not load", () -> "RE-7".equals(home.referEarnId));
        Touch.clickPastTapGuard(home.findViewById(R.id.tvReward));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the reward history did not open", opened);
        assertEquals(ReferEarnHistoryActivity.class.getName(), opened.getComponent().getClassName());

        ReferEarnHistoryActivity history = Robolectric.buildActivity(ReferEarnHistoryActivity.class, opened).setup().get();
        assertEquals("RE-7", history.getExtraData());
        gateway.waitFor(REWARDS);
        View page = history.getWindow().getDecorView();
        await("the reward is not listed: " + gateway.requests, () -> showsText(page, "Invite reward"));
        assertTrue(showsText(page, "+ " + BaseApplication.getCurrencySymbol() + "500"));
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
