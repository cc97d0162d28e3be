package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * See the credit-line home: a signed-in member opens the credit-line page, which asks the gateway for the member's
 * finance accounts and then shows the credit-line home with what is left to spend, what is owed and the total limit.
 */
@RunWith(HostTestRunner.class)
public class OcMainActivityTest {

    private static final String FINANCE = "/api/cfront/okcard/queryFinancePage";
    private static final String CARD = "/api/cfront/velleLix/mainPage";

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
    public void openingTheCreditLineShowsTheHomeWithTheLimits() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(FINANCE, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(CARD, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1,\"accountStatus\":1,"
                        + "\"availableBalance\":4500000,\"billOutstandingAmount\":120000,\"creditQuota\":5000000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        OcMainActivity page = Robolectric.buildActivity(OcMainActivity.class).setup().get();
        await(() -> gateway.requests.contains(FINANCE));
        assertTrue("the page did not ask for the finance accounts: " + gateway.requests, gateway.requests.contains(FINANCE));
        assertTrue(new JSONObject(gateway.bodies.get(FINANCE)).getBoolean("flagAccount"));

        await(() -> page.findViewById(R.id.tv_total_credit) != null
                && ((TextView) page.findViewById(R.id.tv_total_credit)).getText().length() > 0);
        TextView left = page.findViewById(R.id.tv_amount_1);
        TextView owed = page.findViewById(R.id.tv_amount_2);
        TextView limit = page.findViewById(R.id.tv_total_credit);
        assertTrue(left.getText().toString(), left.getText().toString().contains("45,000.00"));
        assertTrue(owed.getText().toString(), owed.getText().toString().contains("1,200.00"));
        assertTrue(limit.getText().toString(), limit.getText().toString().startsWith("Total credit limit")
                && limit.getText().toString().contains("50,000.00"));
    }
}
