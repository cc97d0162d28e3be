package com.galviza.jalrevo.account.ui.activity.quota;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaManageFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Tier-3 quota: the page shows the limit the gateway recommends; submitting it asks for authentication, and the
 * checked member's limit is applied and its result opens.
 */
@RunWith(HostTestRunner.class)
public class Tier3QuotaManageActivityTest {

    private static final String QUERY = "/api/member-product/setting/queryTransactionLimit";
    private static final String APPLY = "/api/member-product/setting/setTransactionLimit";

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
    public void theRecommendedLimitIsAppliedAfterAuthentication() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QUERY, "{\"respCode\":\"00000000\",\"data\":{\"minTransactionLimit\":0,\"maxTransactionLimit\":500000000,"
                        + "\"recommendTransactionLimit\":100000000,\"defaultLimit\":true}}")
                .answer(APPLY, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Tier3QuotaManageActivity page = Robolectric.buildActivity(Tier3QuotaManageActivity.class).setup().get();
        Tier3QuotaManageFragment manage = page.getManageFragment().getValue();
        LocalGateway.await("the limit is not shown", () -> manage.getBinding() != null && manage.getBinding().submitButton.isEnabled());
        tapAndIdle(manage.getBinding().submitButton);

        Intent check = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("extra_data", "1234"));
        gateway.waitFor(APPLY);
        assertTrue(gateway.bodies.get(APPLY), gateway.bodies.get(APPLY).contains("100000000"));
        LocalGateway.await("the result did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Tier3QuotaApplyResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
