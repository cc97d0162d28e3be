package com.galviza.jalrevo.send_money.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;
import com.jalrevo.lib.obtero.bean.CodeBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member scans another member's receive code: the gateway names the member behind the code, and the
 * send-money amount page opens for that member and loads them.
 */
@RunWith(HostTestRunner.class)
public class QrcodeScanMemberCodeTest {

    private static final String CODE = "/api/cfront/sendMoney/analysisCodeSendMoney";
    private static final String MEMBER = "/api/transfer-product/transfer/queryMemberVoDetail";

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
    public void scanningAMembersCodeOpensTheAmountPageForThatMember() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CODE, "{\"respCode\":\"00000000\",\"data\":{\"recipientMemberId\":\"M-2077\","
                        + "\"recipientFullName\":\"Bola Ade\",\"phone\":\"08039876543\",\"ppAccountNo\":\"8039876543\"}}")
                .answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M-2077\",\"fullName\":\"Bola Ade\","
                        + "\"phone\":\"08039876543\",\"ppAccountNo\":\"8039876543\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        String code = "examplewallet://in/receive?id=M-2077";

        QrcodeScanActivity scanScreen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QrcodeScanFragment scan = (QrcodeScanFragment) scanScreen.getSupportFragmentManager().getFragments().get(0);
        CodeBean scanned = new CodeBean();
        scanned.setCodeString(code);
        scan.onResult(Collections.singletonList(scanned));
        await("no page opened: " + gateway.requests, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(code, new JSONObject(gateway.bodies.get(CODE)).getString("createReceiptUrl"));

        Intent amountPage = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferToJalreVoInputAmountActivity.class.getName(), amountPage.getComponent().getClassName());
        assertEquals("M-2077", amountPage.getStringExtra("MEMBER_ID"));
        assertEquals(2, amountPage.getIntExtra("extra_type", 0));

        TransferToJalreVoInputAmountActivity page =
                Robolectric.buildActivity(TransferToJalreVoInputAmountActivity.class, amountPage).setup().get();
        await("the member was not loaded: " + gateway.requests, () -> page.memberDetail != null);
        assertEquals("M-2077", new JSONObject(gateway.bodies.get(MEMBER)).getString("accountNo"));
        assertEquals("Bola Ade", page.memberDetail.getFullName());
    }
}
