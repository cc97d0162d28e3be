package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.account.res.ResourceIds;

/**
 * National-ID photo: with a NIN on file and no photo, the level page's NIN photo row opens the upload on its NIN step,
 * which names the member's NIN; the photo picked on the app's photo page is uploaded to the storage address the gateway signs, and that
 * address is sent for verification; once verified the page closes.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateNinPhotoActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";
    private static final String SIGN = "/obs/generatePresignedUrlForUpload";
    private static final String VERIFY = "/api/validator/authen/verifyIdImg";

    private final LocalGateway gateway = new LocalGateway();
    private final MockWebServer storage = new MockWebServer();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
        storage.shutdown();
    }

    @Test
    public void thePickedPhotoIsUploadedAndSentForVerification() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        storage.enqueue(new MockResponse());
        storage.start();
        String signed = storage.url("/private/prod/nin.jpg").toString();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                        + "\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(SIGN, "{\"respCode\":\"00000000\",\"data\":\"" + signed + "?signature=1\"}")
                .answer(VERIFY, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoLevelV2Activity level = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        gateway.waitFor(AUTH_INFO);
        LocalGateway.await("the NIN photo row is not shown", () -> level.findViewById(ResourceIds.tvNinPhoto) != null
                && level.findViewById(ResourceIds.tvNinPhoto).isShown());
        level.findViewById(ResourceIds.tvNinPhoto).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateNinPhotoActivity.class.getName(), open.getComponent().getClassName());

        UpdateNinPhotoActivity page = Robolectric.buildActivity(UpdateNinPhotoActivity.class, open).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);
        LocalGateway.await("the NIN step did not open",
                () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof UpgradeTier3StepNINFragment);
        UpgradeTier3StepNINFragment step = (UpgradeTier3StepNINFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(step.binding.tvTitle.getText().toString().contains("12345678901"));

        tapAndIdle(step.binding.tvAdd);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        SetUserPhotoActivity photos = Robolectric.buildActivity(SetUserPhotoActivity.class, picker).setup().get();
        tapAndIdle(photos.findViewById(R.id.tvAlbum));
        File photo = File.createTempFile("nin", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        LocalGateway.await("the photo was not handed back", photos::isFinishing);
        shadowOf(page).receiveResult(picker, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        tapAndIdle(step.binding.tvConfirm);

        gateway.waitFor(VERIFY);
        assertEquals("{\"idImg\":\"" + signed + "\"}", gateway.bodies.get(VERIFY));
        assertTrue(storage.takeRequest(1, TimeUnit.SECONDS).getBodySize() > 0);
        gateway.awaitOverTime(page::isFinishing);
    }
}
