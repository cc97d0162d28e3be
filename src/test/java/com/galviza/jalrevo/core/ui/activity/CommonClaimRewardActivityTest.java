package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in member opens a reward link (the claim page with the reward's parameters): the app claims the reward and
 * shows what the server granted.
 */
@RunWith(HostTestRunner.class)
public class CommonClaimRewardActivityTest {

    private static final String CLAIM = "/api/scene-activity-product/reward/v1/claim";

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
    public void openingARewardClaimsItAndShowsTheReward() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CLAIM, "{\"respCode\":\"00000000\",\"data\":{\"title\":\"Cashback won\","
                + "\"content\":\"N100 cashback is in your wallet\",\"status\":1}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, CommonClaimRewardActivity.class).putExtra("extra_data", "campaign=77");
        Robolectric.buildActivity(CommonClaimRewardActivity.class, open).setup();
        Dialog shown = null;
        for (int i = 0; i < 300 && (shown == null || !shows(shown.getWindow().getDecorView(), "Cashback won")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue("the reward was not claimed: " + gateway.requests, gateway.requests.contains(CLAIM));
        assertTrue(gateway.bodies.get(CLAIM), gateway.bodies.get(CLAIM).contains("extraParams=campaign%3D77"));
        assertNotNull("no reward was shown", shown);
        assertTrue("the reward is not shown", shows(shown.getWindow().getDecorView(), "Cashback won"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
