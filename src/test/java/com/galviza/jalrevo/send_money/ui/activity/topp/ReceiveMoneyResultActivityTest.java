package com.galviza.jalrevo.send_money.ui.activity.topp;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.resources8.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.ui.activity.qr.QrCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member shows the receive code; the payer's transfer arrives as a QR-collect push, the app opens the received-money
 * result with it, and the page shows the amount, who paid and their message.
 */
@RunWith(HostTestRunner.class)
public class ReceiveMoneyResultActivityTest {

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
    public void aCollectPushOnTheReceiveCodeOpensTheResultWithTheAmountAndPayer() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer("/api/cfront/member/getQRcodeNew", "{\"respCode\":\"00000000\",\"data\":{\"qrcodeKey\":\"JV-RECEIVE-7f3a\",\"expiredate\":300}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Robolectric.buildActivity(QrCodeActivity.class).setup().get();

        PushMessage push = new PushMessage();
        push.content = new PushMessage.Content();
        push.content.messageType = PushMessage.MESSAGE_TYPE_QRCODE_COLLECT;
        push.content.businessInfo = "{\"orderNo\":\"TF1\",\"orderStatus\":5,\"amount\":250000,"
                + "\"senderNickname\":\"Ada Obi\",\"senderPhone\":\"2348021234567\",\"senderRemark\":\"Rent\"}";
        EventBus.getDefault().post(push);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened nothing", opened);
        assertEquals(ReceiveMoneyResultActivity.class.getName(), opened.getComponent().getClassName());

        ReceiveMoneyResultActivity result = Robolectric.buildActivity(ReceiveMoneyResultActivity.class, opened).setup().get();
        String amount = result.amountItem.contentText.getText().toString();
        assertTrue(amount, amount.contains("2,500"));
        String payer = result.payerItem.contentText.getText().toString();
        assertTrue(payer, payer.startsWith("Ada Obi"));
        assertEquals("Rent", result.messageItem.contentText.getText().toString());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the code page has two receive tabs, each opens the result
        }
        result.findViewById(ViewIds.collect_money_complete).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue("the page stays open", result.isFinishing());
    }
}
