package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My QR code: the page asks the gateway for the member's code and draws it as a QR image. */
@RunWith(HostTestRunner.class)
public class PersonalQRCodeActivityTest {

    private static final String QR = "/api/cfront/member/createMemberQrCode";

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
    public void memberCodeIsDrawnAsAQrImage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QR, "{\"respCode\":\"00000000\",\"data\":\"JALREVO:M1001:08031234567\"}").start(app);
        app.setToken("token-of-a-signed-in-member");

        PersonalQRCodeActivity page = Robolectric.buildActivity(PersonalQRCodeActivity.class).setup().get();
        gateway.awaitOverTime(() -> page.qrCodeImageView.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) page.qrCodeImageView.getDrawable()).getBitmap().getWidth() > 0);
    }
}
