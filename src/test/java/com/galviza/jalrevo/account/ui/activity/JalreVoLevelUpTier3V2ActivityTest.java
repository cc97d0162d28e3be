package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepAddressBinding;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;
import com.jalrevo.lib.liveness.model.CheckResponse;
import com.jalrevo.lib.liveness.model.LivenessCheckResponse;
import com.jalrevo.lib.liveness.result.LiveIDResult;
import com.jalrevo.lib.liveness.result.LiveSelfieResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.account.res.ResourceIds;
import app.dialog3.MessageDialog;

/**
 * Tier-3 upgrade from the level page: the upgrade button's pre-check opens the upgrade on its face step; the scan asks
 * the gateway for the liveness configuration and, after the voice prompt, opens the capture screen, whose outcome (a
 * checked face) moves the upgrade to the NIN step, where the photo picked on the app's photo page is uploaded and sent
 * for verification; on the address step the state, LGA and area are picked from the gateway's
 * regions, the street typed and a proof of address picked on the app's photo page and uploaded, and the application
 * goes out with them; its pending page shows the review title and its message as a sentence.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalreVoLevelUpTier3V2ActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";
    private static final String PRE_CHECK = "/api/c-bff-product/member/preCheckApplyTier3";
    private static final String LIVENESS_CONFIG = "/api/validator/liveness/config/initializeV2";
    private static final String REGIONS = "/api/c-bff-product/basic-data/queryAllByCountryV2";
    private static final String SIGN = "/obs/generatePresignedUrlForUpload";
    private static final String VERIFY_NIN = "/api/validator/authen/verifyIdImg";
    private static final String APPLY = "/api/c-bff-product/member/applyMemberTireOrderV2";

    private final LocalGateway gateway = new LocalGateway();
    private final MockWebServer storage = new MockWebServer();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application, and its repeated-launch guard,
     * which keeps the last launch's clock time while each test's clock starts again, starts afresh.
     */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        for (Object interceptor : (List<?>) interceptors.get(null)) {
            if (interceptor instanceof MultiLaunchInterceptor) {
                ((MultiLaunchInterceptor) interceptor).init(RuntimeEnvironment.getApplication());
            }
        }
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
        storage.shutdown();
    }

    @Test
    public void aScannedFaceANinPhotoAndAnAddressApplyForTier3() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        storage.enqueue(new MockResponse());
        storage.enqueue(new MockResponse());
        storage.start();
        String signed = storage.url("/private/prod/photo.jpg").toString();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                        + "\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"canApply\":true,\"needNinImage\":true}}")
                .answer(LIVENESS_CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"transactionId\":\"tx-1\","
                        + "\"clientConfig\":{\"uploadUrl\":\"/api/validator/liveness/upload\"}}}")
                .answer(REGIONS, "{\"respCode\":\"00000000\",\"data\":[{\"areaName\":\"Lagos\",\"children\":"
                        + "[{\"areaName\":\"Ikeja\",\"children\":[{\"areaName\":\"Alausa\"}]}]}]}")
                .answer(SIGN, "{\"respCode\":\"00000000\",\"data\":\"" + signed + "?signature=1\"}")
                .answer(VERIFY_NIN, "{\"respCode\":\"00000000\"}")
                .answer(APPLY, "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        JalreVoLevelUpTier3V2Activity page = openTheNinStep(app);
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);
        UpgradeTier3StepNINFragment nin = (UpgradeTier3StepNINFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        pickAPhoto(page, nin.binding.tvAdd);
        tapAndIdle(nin.binding.tvConfirm);
        gateway.waitFor(VERIFY_NIN);
        assertEquals("{\"idImg\":\"" + signed + "\"}", gateway.bodies.get(VERIFY_NIN));

        LocalGateway.await("the address step did not open",
                () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof UpgradeTier3StepAddressFragment);
        UpgradeTier3StepAddressFragment addressStep =
                (UpgradeTier3StepAddressFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        LocalGateway.await("the regions were not loaded", () -> addressStep.getCountryRegions() != null);
        AcFragmentJalrevoLevelUpTier3StepAddressBinding address = addressStep.binding;
        pickTheOnlyItem(address.stateForm.getEditText());
        pickTheOnlyItem(address.streetForm.getEditText());
        pickTheOnlyItem(address.cityForm.getEditText());
        address.postalForm.getEditText().setText("12 Allen Avenue");

        pickAPhoto(page, address.imageView);
        LocalGateway.await("the proof of address was not uploaded", address.submitButton::isEnabled);

        // the photo pages started so far are passed over: the next page started is the submit's
        shadowOf(app).clearNextStartedActivities();
        tapAndIdle(address.submitButton);
        gateway.waitFor(APPLY);
        String apply = gateway.bodies.get(APPLY);
        assertTrue(apply, apply.contains("\"stateName\":\"Lagos\"") && apply.contains("\"lgaName\":\"Ikeja\"")
                && apply.contains("\"areaName\":\"Alausa\"") && apply.contains("\"homeAddress\":\"12 Allen Avenue\"")
                && apply.contains("\"homeAddressImg\":\"" + signed + "\""));
        LocalGateway.await("the result did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(JalreVoTier3PendingActivity.class.getName(), result.getComponent().getClassName());
        JalreVoTier3PendingActivity pending = Robolectric.buildActivity(JalreVoTier3PendingActivity.class, result).setup().get();
        assertEquals(app.getString(R.string.ac_manual_review), ((TextView) pending.findViewById(ResourceIds.tvTitle)).getText().toString());
        String message = ((TextView) pending.findViewById(ResourceIds.tvMessage1)).getText().toString();
        assertEquals(app.getString(R.string.ac_feedback_t3_manual_review), message);
        // The message is a sentence for the member, not the resource's name in words.
        String name = app.getResources().getResourceEntryName(R.string.ac_feedback_t3_manual_review).replace('_', ' ');
        assertTrue(message, message.endsWith(".") && !name.toLowerCase().endsWith(message.toLowerCase()));
    }

    @Test
    public void theTitleBarsBackOnTheNinStepLeavesTheUpgrade() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                        + "\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"canApply\":true,\"needNinImage\":true}}")
                .answer(LIVENESS_CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"transactionId\":\"tx-1\","
                        + "\"clientConfig\":{\"uploadUrl\":\"/api/validator/liveness/upload\"}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JalreVoLevelUpTier3V2Activity page = openTheNinStep(app);

        // the face step was left behind on the way to the NIN step: back from there leaves the upgrade
        tapAndIdle(page.getTitleBar().backImageView);
        assertTrue("the back button on the NIN step did nothing", page.isFinishing());
    }

    /**
     * Opens the upgrade from the level page and scans a face that passes the check, which moves the upgrade to its
     * NIN step.
     */
    private JalreVoLevelUpTier3V2Activity openTheNinStep(BaseApplication app) throws Exception {
        JalreVoLevelV2Activity level = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        LocalGateway.await("the level page did not load", () -> level.getRealNameAuthInfo() != null);
        tapAndIdle(level.findViewById(ResourceIds.tvUpgrade));
        LocalGateway.await("the upgrade did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(JalreVoLevelUpTier3V2Activity.class.getName(), upgrade.getComponent().getClassName());
        JalreVoLevelUpTier3V2Activity page = Robolectric.buildActivity(JalreVoLevelUpTier3V2Activity.class, upgrade).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);

        tapAndIdle(page.findViewById(ResourceIds.btnScan));
        gateway.waitFor(LIVENESS_CONFIG);
        gateway.awaitOverTime(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        LocalGateway.await("the capture screen did not open", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        Bundle scan = new Bundle();
        scan.putParcelable("key_bundle_live_id_result", new LiveIDResult.Success<>(new LiveSelfieResult(new CheckResponse(
                new LivenessCheckResponse("face-token", null, null, "https://s3/face.jpg", "0.98", "tx-1")))));
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtras(scan));

        LocalGateway.await("the NIN step did not open",
                () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof UpgradeTier3StepNINFragment);
        return page;
    }

    /** Taps what opens the app's photo page, picks a photo from the album there and hands the page's result back. */
    private static void pickAPhoto(Activity page, View opener) throws Exception {
        tapAndIdle(opener);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        SetUserPhotoActivity photos = Robolectric.buildActivity(SetUserPhotoActivity.class, picker).setup().get();
        tapAndIdle(photos.findViewById(R.id.tvAlbum));
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        LocalGateway.await("the photo was not handed back", photos::isFinishing);
        shadowOf(page).receiveResult(picker, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
    }

    /** Taps a region field and confirms its picker, which lists one region. */
    private static void pickTheOnlyItem(View field) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        tapAndIdle(field);
        LocalGateway.await("the picker did not open", () -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        tapAndIdle(picker.findViewById(picker.getContext().getResources().getIdentifier("tv_positive", "id", picker.getContext().getPackageName())));
    }
}
