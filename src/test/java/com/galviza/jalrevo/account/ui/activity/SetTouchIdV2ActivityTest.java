package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Turning fingerprint unlock on (the page the fingerprint offer opens) starts the fingerprint prompt once it shows. */
@RunWith(HostTestRunner.class)
public class SetTouchIdV2ActivityTest {

    private static final String PROMPT = "androidx.biometric.BiometricFragment";

    @Test
    public void theFingerprintPromptStartsWhenThePageShows() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        SetTouchIdV2Activity page = Robolectric.buildActivity(SetTouchIdV2Activity.class,
                new Intent(app, SetTouchIdV2Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the fingerprint prompt did not start", page.getSupportFragmentManager().findFragmentByTag(PROMPT));
    }
}
