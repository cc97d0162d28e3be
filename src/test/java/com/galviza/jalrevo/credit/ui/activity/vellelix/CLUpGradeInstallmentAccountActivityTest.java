package com.galviza.jalrevo.credit.ui.activity.vellelix;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Large instalment loan upgrade: a signed-in member opens the upgrade page, which asks for the loan product and the
 * member's instalment state; a member who may apply taps Apply, and the app starts the instalment loan's credit
 * application.
 */
@RunWith(HostTestRunner.class)
public class CLUpGradeInstallmentAccountActivityTest {

    private static final String PRODUCT = "/api/v2/flexi/cash/main-page";
    private static final String MAIN_PAGE = "/api/flexi-service/api/240228/installment-loan/main-page";
    private static final String INIT_APPLY = "/api/cfront/velleLix/initApplyLog";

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
    public void applyStartsTheInstalmentLoanApplication() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRODUCT, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(MAIN_PAGE, "{\"respCode\":\"00000000\",\"data\":{\"remainingDays\":0}}")
                .answer(INIT_APPLY, "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        CLUpGradeInstallmentAccountActivity page =
                Robolectric.buildActivity(CLUpGradeInstallmentAccountActivity.class).setup().get();
        await(() -> page.getContentLayout().getVisibility() == View.VISIBLE);
        assertTrue(page.getApplyButton().isEnabled());

        clickPastTapGuard(page.getApplyButton());
        await(() -> gateway.requests.contains(INIT_APPLY));
        JSONObject body = new JSONObject(gateway.bodies.get(INIT_APPLY));
        assertEquals("INSTALLMENT_LOAN", body.getString("product"));
    }
}
