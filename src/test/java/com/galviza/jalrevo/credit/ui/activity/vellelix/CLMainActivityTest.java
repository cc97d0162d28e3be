package com.galviza.jalrevo.credit.ui.activity.vellelix;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.res.ids2.IdResources;
import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * See the cash loan home: a signed-in member with an active cash loan account opens the credit home, which asks for
 * the cash loan and the instalment loan main pages and then shows the member's credit limit and the Borrow now button.
 */
@RunWith(HostTestRunner.class)
public class CLMainActivityTest {

    private static final String PRODUCT = "/api/v2/flexi/cash/main-page";
    private static final String MAIN_PAGE = "/api/flexi-service/api/240228/installment-loan/main-page";
    private static final String POP_UPS = "/api/loan/api/v1/flexi2023/queryPopUpsV2";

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
    public void openingTheCreditHomeShowsTheLimitAndBorrowNow() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRODUCT, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1,"
                        + "\"productSubs\":[{\"productSubId\":1,\"availableBalance\":500000,\"maxLoanDay\":14}]}}")
                .answer(MAIN_PAGE, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":-1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        CLMainActivity page = Robolectric.buildActivity(CLMainActivity.class).setup().get();
        await(() -> page.findViewById(ViewIds.available_amount_tv) != null
                && ((TextView) page.findViewById(ViewIds.available_amount_tv)).getText().length() > 0);
        TextView limit = page.findViewById(ViewIds.available_amount_tv);
        TextView borrow = page.findViewById(ViewIds.cl_borrow_tv);
        assertTrue(limit.getText().toString(), limit.getText().toString().contains("5,000.00"));
        assertEquals("Borrow now", borrow.getText().toString());
        assertEquals(View.VISIBLE, borrow.getVisibility());
    }

    @Test
    public void buyDataAirtimeInTheCouponDialogOpensAirtimeTopUp() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PRODUCT, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1,"
                        + "\"productSubs\":[{\"productSubId\":1,\"availableBalance\":500000,\"maxLoanDay\":14}]}}")
                .answer(MAIN_PAGE, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":-1}}")
                .answer(POP_UPS, "{\"respCode\":\"00000000\",\"data\":{\"multiCouponSendSuccess\":true}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        CLMainActivity page = Robolectric.buildActivity(CLMainActivity.class).setup().get();
        await("the coupon dialog did not show", () -> page.getSupportFragmentManager()
                .findFragmentByTag("showMultiCouponSendSuccessDialog") instanceof DialogFragment
                && ((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("showMultiCouponSendSuccessDialog")).getDialog() != null);
        DialogFragment coupon = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("showMultiCouponSendSuccessDialog");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages the credit home started before the tap
        }
        // Buy data/airtime is a PpButton, which acts on the finger lifting: a tap a second after the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tap(coupon.getDialog().findViewById(IdResources.btnBuyDataAirtime));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue("no page opened", opened != null);
        assertEquals(TopupAirtimeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
