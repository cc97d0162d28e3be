package com.galviza.jalrevo.ui.activity.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * My QR code to receive money: the receive tab asks the gateway for the member's receive code and draws it (the pay
 * tab asks the same path for its pay code, so only the last request's body is looked at); the
 * member sets an amount and a remark, and the app asks for a code carrying them and shows the amount.
 */
@RunWith(HostTestRunner.class)
public class QrCodeActivityTest {

    private static final String QR_CODE = "/api/cfront/member/getQRcodeNew";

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
    public void theReceiveCodeIsDrawnAndASetAmountIsCarriedInANewCode() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QR_CODE, "{\"respCode\":\"00000000\",\"data\":{\"qrcodeKey\":\"JV-RECEIVE-7f3a\",\"expiredate\":300}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        QrCodeActivity page = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ImageView code = page.receiveMoneyFragment.requireView().findViewById(ViewIds.receive_money_qrcode);
        ImageView cashInCode = page.cashInFragment.requireView().findViewById(ViewIds.receive_money_qrcode);
        // The cash-in and pay tabs ask the same path as they open: their codes are drawn before the member sets an
        // amount, so that no body of theirs is taken for the set amount's.
        for (int i = 0; i < 300 && (code.getDrawable() == null || cashInCode.getDrawable() == null
                || page.payQrCodeFragment.qrcodeImage.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull("the receive code was not drawn", code.getDrawable());

        page.receiveMoneyFragment.requireView().findViewById(ViewIds.set_money).performClick();
        ShadowActivity.IntentForResult setAmount = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the set-amount page did not open", setAmount);
        gateway.bodies.remove(QR_CODE);
        shadowOf(page).receiveResult(setAmount.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_amount", "1500").putExtra("receive_remark", "Rent for May"));
        for (int i = 0; i < 300 && !gateway.bodies.containsKey(QR_CODE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        JSONObject withAmount = new JSONObject(gateway.bodies.get(QR_CODE));
        assertEquals("2", withAmount.getString("type"));
        assertEquals(150000L, withAmount.getLong("amount"));
        assertEquals("Rent for May", withAmount.getString("recipientRemark"));

        TextView remark = page.receiveMoneyFragment.requireView().findViewById(ViewIds.receive_money_remark);
        for (int i = 0; i < 300 && !"Rent for May".contentEquals(remark.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Rent for May", remark.getText().toString());
        TextView amount = page.receiveMoneyFragment.requireView().findViewById(ViewIds.receive_money_num);
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("1,500"));
    }
}
