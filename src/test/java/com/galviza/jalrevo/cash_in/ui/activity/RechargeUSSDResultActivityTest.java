package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The USSD top-up result: the page shows the code the member dials to finish the top-up; the first close asks the
 * member to stay (the transaction is not complete yet), the second close leaves.
 */
@RunWith(HostTestRunner.class)
public class RechargeUSSDResultActivityTest {

    private static final String DIAL_CODE = "*737*000*1234#";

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
    public void theDialCodeIsShownAndTheFirstCloseKeepsThePage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer("/api/cfront/account/getPayDetainment", "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, RechargeUSSDResultActivity.class)
                .putExtra("extra_data", "{\"dialCode\":\"" + DIAL_CODE + "\"}");
        RechargeUSSDResultActivity page = Robolectric.buildActivity(RechargeUSSDResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collect(page.findViewById(ViewIdRes.info_ussd), texts);
        assertTrue(texts.toString(), texts.contains(DIAL_CODE));

        View close = page.findViewById(ViewIdRes.iv_close);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the not-complete prompt did not show", page.getRewardsDialog() != null && page.getRewardsDialog().isShowing());
        assertFalse(page.isFinishing());

        page.getRewardsDialog().dismiss();
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedOrderLookUpLeavesThePageOpenWithoutTheLoadingDialog() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The order detail path is not answered: the gateway gives 404.
        gateway.answer("/api/cfront/account/getPayDetainment", "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, RechargeUSSDResultActivity.class)
                .putExtra("extra_data", "{\"dialCode\":\"" + DIAL_CODE + "\"}")
                .putExtra("orderId", "R20261215001");
        RechargeUSSDResultActivity page = Robolectric.buildActivity(RechargeUSSDResultActivity.class, intent).setup().get();

        gateway.waitFor("/api/cfront/cashin/queryCashInDetail");
        gateway.awaitOverTime(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
        assertFalse(page.isFinishing());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
