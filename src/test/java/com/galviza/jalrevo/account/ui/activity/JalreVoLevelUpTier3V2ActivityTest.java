package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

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

@RunWith(HostTestRunner.class)
public class JalreVoLevelUpTier3V2ActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";
    private static final String PRE_CHECK = "/api/c-bff-product/member/preCheckApplyTier3";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    static void dump(android.view.View v) { if (v instanceof android.widget.TextView) System.out.println("TEXT " + ((android.widget.TextView) v).getText()); if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i)); }

    @Test
    public void theUpgradeRunsFromTheLevelPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                        + "\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"canApply\":true}}")
                .answer("/api/validator/liveness/config/initializeV2", "{\"respCode\":\"00000000\",\"data\":{\"transactionId\":\"tx-1\","
                        + "\"clientConfig\":{\"uploadUrl\":\"/api/validator/liveness/upload\"}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        JalreVoLevelV2Activity level = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        gateway.waitFor(AUTH_INFO);
        tapAndIdle(level.findViewById(ResourceIds.tvUpgrade));
        LocalGateway.await("the upgrade did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(JalreVoLevelUpTier3V2Activity.class.getName(), upgrade.getComponent().getClassName());
        JalreVoLevelUpTier3V2Activity page = Robolectric.buildActivity(JalreVoLevelUpTier3V2Activity.class, upgrade).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);
        LocalGateway.await("the face step did not open", () -> host.getNavController().getCurrentDestination() != null
                && host.getNavController().getCurrentDestination().getId() == ResourceIds.fragment_tier3_step_face);
        tapAndIdle(page.findViewById(ResourceIds.btnScan));
        shadowOf(page).getNextStartedActivityForResult();
        gateway.waitFor("/api/validator/liveness/config/initializeV2");
        for (int i = 0; i < 40; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); }
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) { System.out.println("DIALOG " + d + " " + d.isShowing()); dump(d.getWindow().getDecorView()); }
        ((app.dialog3.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).positiveButton.performClick();
        for (int i = 0; i < 40; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); }
        System.out.println("START " + shadowOf(app).peekNextStartedActivity() + " FR " + shadowOf(page).peekNextStartedActivityForResult());
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        android.os.Bundle scan = new android.os.Bundle();
        scan.putParcelable("key_bundle_live_id_result", new com.jalrevo.lib.liveness.result.LiveIDResult.Success<>(
                new com.jalrevo.lib.liveness.result.LiveSelfieResult(new com.jalrevo.lib.liveness.model.CheckResponse(
                        new com.jalrevo.lib.liveness.model.LivenessCheckResponse("face-token", null, null, "https://s3/face.jpg", "0.98", "tx-1")))));
        shadowOf(page).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent().putExtras(scan));
        LocalGateway.await("the address step did not open", () -> host.getNavController().getCurrentDestination().getId() == ResourceIds.fragment_tier3_step_address);
        gateway.awaitOverTime(() -> gateway.requests.size() > 10);
    }
}
