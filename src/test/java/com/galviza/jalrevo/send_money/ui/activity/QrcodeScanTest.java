package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import com.jalrevo.lib.obtero.bean.CodeBean;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.web.PWebActivity;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Scan a code: the scanner hands the decoded text to the scan screen, which picks the next step from it. */
@RunWith(HostTestRunner.class)
public class QrcodeScanTest {

    @Test
    public void cashOutCodeWithoutAmountAsksForTheAmount() {
        QrcodeScanFragment scan = openScan(new Intent());
        scanned(scan, "partner://cashout?code=CO-100245");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetAmountActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkToTheAppsOwnPagesOpensInTheAppsWebPage() {
        QrcodeScanFragment scan = openScan(new Intent());
        scanned(scan, "https://h5.web.example/invite?code=77");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.web.example/invite?code=77", next.getStringExtra("linkUrl"));
    }

    @Test
    public void cashOutModeRefusesAnyOtherCode() {
        QrcodeScanFragment scan = openScan(new Intent().putExtra("SCAN_TRANS_TYPE", 91));
        scanned(scan, "https://h5.example.org/pay?id=7");
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(scan.getScanResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownTextIsNotOpened() {
        QrcodeScanFragment scan = openScan(new Intent());
        scanned(scan, "just some words");
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
    }

    /** The scan screen puts its scanner fragment in once the window is drawn. */
    private static QrcodeScanFragment openScan(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), QrcodeScanActivity.class);
        QrcodeScanActivity activity = Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (QrcodeScanFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void scanned(QrcodeScanFragment scan, String text) {
        CodeBean code = new CodeBean();
        code.setCodeString(text);
        assertTrue(scan.onResult(Collections.singletonList(code)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
