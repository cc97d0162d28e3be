package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Set the default repayment method from the credit settings' "Preferred payment method" row: a member whose
 * repayments do not yet go through the credit line is offered to set it; "Set now" sets it, the app confirms and shows
 * the method as selected once the gateway says so.
 */
@RunWith(HostTestRunner.class)
public class OcSetDefaultPayMethodActivityTest {

    private static final String STATUS = "/api/flexi-service/v1/flexi/queryPreferPaymentMethod";
    private static final String SET = "/api/flexi-service/v1/flexi/setFlexiPreferPaymentMethod";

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
    public void setNowMakesTheCreditLineTheDefaultAndShowsItSelected() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(STATUS, "{\"respCode\":\"00000000\",\"data\":{\"flexiFlag\":false}}")
                .answer(SET, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // Opened from the credit settings' "Preferred payment method" row.
        OcSettingActivity settings = Robolectric.buildActivity(OcSettingActivity.class).setup().get();
        TextView row = settings.findViewById(ViewIds.preferred_pay_tv);
        assertEquals("Preferred payment method", row.getText().toString());
        clickPastTapGuard(row);
        await("the row opened nothing", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OcSetDefaultPayMethodActivity.class.getName(), opened.getComponent().getClassName());
        OcSetDefaultPayMethodActivity page = Robolectric.buildActivity(OcSetDefaultPayMethodActivity.class, opened).setup().get();
        TextView action = page.findViewById(ViewIds.set_now_tv);
        TextView title = page.findViewById(ViewIds.set_def_pay_method_title_tv);
        await(() -> "Set now".contentEquals(action.getText()));
        assertEquals("We recommend that set", title.getText().toString());

        gateway.answer(STATUS, "{\"respCode\":\"00000000\",\"data\":{\"flexiFlag\":true}}");
        clickPastTapGuard(action);
        await(() -> "You have selected".contentEquals(title.getText()));

        assertEquals(1, gateway.requests.stream().filter(SET::equals).count());
        assertEquals("You have selected", title.getText().toString());
        assertEquals("Pay with flexi now", action.getText().toString());
        assertEquals("Set successfully", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
