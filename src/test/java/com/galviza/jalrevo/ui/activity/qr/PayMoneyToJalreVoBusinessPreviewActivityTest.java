package com.galviza.jalrevo.ui.activity.qr;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import app.util.CommonUtils;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog;
import com.galviza.jalrevo.send_money.ui.activity.QrcodeScanActivity;
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;
import com.jalrevo.lib.obtero.bean.CodeBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in member scans a business's in-app code: the gateway names the business, the member enters the amount,
 * the pay preview opens for that code and amount with the member's default method (the balance), and Pay places the
 * order for the code and pays it from that balance.
 */
@RunWith(HostTestRunner.class)
public class PayMoneyToJalreVoBusinessPreviewActivityTest {

    private static final String CODE = "/api/cfront/member/analyzeMicroCode";
    private static final String METHODS = "/api/cfront/account/queryPaymentMethodV3";
    private static final String DEFAULT_METHOD = "/api/cfront/account/queryDefaultMethod";
    private static final String PREVIEW = "/api/cfront/pay/previewPayInfoV3";
    private static final String LIMITS = "/api/cfront/pay/queryLimitAmount/v2";
    private static final String ORDER = "/api/cfront/sendMoney/offlineQrcodeOrder";
    private static final String PAY = "/api/cfront/pay/v2/payByOrderNo";
    private static final String BALANCE = "{\"payType\":1,\"senderAccountType\":1,\"accountId\":\"BAL-1\","
            + "\"availableBalance\":1000000,\"enable\":true}";
    private static final String CALCULATION = "{\"orderAmount\":25000,\"payAmount\":25000,\"fee\":0,\"payeeAmount\":25000,\"seqId\":\"SEQ7\"}";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * Each case is a fresh launch (a test run starts a fresh application and clock for every case): the router starts
     * screens from this case's application, and its repeated-launch guard and the app's tap guard, which keep the last
     * clock time of an earlier case, start afresh.
     */
    @Before
    public void launchAfresh() throws Exception {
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
        Field lastTap = CommonUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void scanningABusinessCodeAndPayingTheEnteredAmountOrdersThePayment() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CODE, "{\"respCode\":\"00000000\",\"data\":{\"codeType\":\"1\",\"memberId\":\"M-SHOP-9\","
                        + "\"memberName\":\"Ada Stores\",\"phone\":\"08031234567\",\"bindStatus\":\"1\",\"codeId\":\"C9\"}}")
                .answer(METHODS, "{\"respCode\":\"00000000\",\"data\":{\"payAble\":[" + BALANCE + "]}}")
                .answer(DEFAULT_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethod\":" + BALANCE + ",\"calculationDto\":" + CALCULATION + "}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":" + CALCULATION + "}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":100,\"maxAmount\":10000000}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"QR-ORD-1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        String code = "partner://in//C9";

        QrcodeScanActivity scanScreen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QrcodeScanFragment scan = (QrcodeScanFragment) scanScreen.getSupportFragmentManager().getFragments().get(0);
        CodeBean scanned = new CodeBean();
        scanned.setCodeString(code);
        assertTrue(scan.onResult(Collections.singletonList(scanned)));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue("the code was not looked up: " + gateway.requests, gateway.requests.contains(CODE));
        assertEquals(code, new JSONObject(gateway.bodies.get(CODE)).getString("qrCode"));

        Intent amountScreen = shadowOf(app).getNextStartedActivity();
        assertNotNull(amountScreen);
        assertEquals(SetAmountActivity.class.getName(), amountScreen.getComponent().getClassName());
        shadowOf(scanScreen).receiveResult(amountScreen, Activity.RESULT_OK, new Intent().putExtra("extra_amount", "250"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(PayMoneyToJalreVoBusinessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(code, preview.getStringExtra("QRCODE_STRING"));
        assertEquals(25000, preview.getLongExtra("extra_amount", 0));
        assertTrue(preview.getStringExtra("receiver_info"), preview.getStringExtra("receiver_info").contains("Ada Stores"));

        PayMoneyToJalreVoBusinessPreviewActivity pay = Robolectric.buildActivity(PayMoneyToJalreVoBusinessPreviewActivity.class, preview).setup().get();
        await(() -> pay.nextButton.isEnabled());
        assertTrue("Pay stayed off: " + gateway.requests, pay.nextButton.isEnabled());
        await(() -> gateway.bodies.containsKey(PREVIEW));
        JSONObject asked = new JSONObject(gateway.bodies.get(PREVIEW));
        assertEquals(25000, asked.getLong("orderAmount"));
        assertEquals("23", asked.getString("orderType"));
        // The member takes a moment before tapping Pay (taps within half a second of another are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pay.nextButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        assertTrue("no order was placed: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(code, order.getString("qrCode"));
        assertEquals(25000, order.getLong("payAmount"));
        assertEquals("BAL-1", order.getString("senderAccountId"));
        assertEquals("SEQ7", order.getString("seqId"));
        await(() -> gateway.requests.contains(PAY));
        assertTrue("the order was not paid: " + gateway.requests, gateway.requests.contains(PAY));
        JSONObject paid = new JSONObject(gateway.bodies.get(PAY));
        assertEquals("QR-ORD-1", paid.getString("orderNo"));
        assertEquals("BAL-1", paid.getString("payerAccountId"));
        assertEquals(25000, paid.getLong("amount"));
    }

    @Test
    public void aRefusedLimitQueryClosesTheLoadingDialogAndPlacesNoOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CODE, "{\"respCode\":\"00000000\",\"data\":{\"codeType\":\"1\",\"memberId\":\"M-SHOP-9\","
                        + "\"memberName\":\"Ada Stores\",\"phone\":\"08031234567\",\"bindStatus\":\"1\",\"codeId\":\"C9\"}}")
                .answer(METHODS, "{\"respCode\":\"00000000\",\"data\":{\"payAble\":[" + BALANCE + "]}}")
                .answer(DEFAULT_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethod\":" + BALANCE + ",\"calculationDto\":" + CALCULATION + "}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":" + CALCULATION + "}")
                .answer(LIMITS, "{\"respCode\":\"LIMIT_ERR\",\"respMsg\":\"Limit unavailable\"}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"QR-ORD-1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        QrcodeScanActivity scanScreen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QrcodeScanFragment scan = (QrcodeScanFragment) scanScreen.getSupportFragmentManager().getFragments().get(0);
        CodeBean scanned = new CodeBean();
        scanned.setCodeString("partner://in//C9");
        assertTrue(scan.onResult(Collections.singletonList(scanned)));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(scanScreen).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_amount", "250"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PayMoneyToJalreVoBusinessPreviewActivity.class.getName(), preview.getComponent().getClassName());

        PayMoneyToJalreVoBusinessPreviewActivity pay = Robolectric.buildActivity(PayMoneyToJalreVoBusinessPreviewActivity.class, preview).setup().get();
        await(() -> pay.nextButton.isEnabled());
        assertTrue("Pay stayed off: " + gateway.requests, pay.nextButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pay.nextButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("Pay showed no loading dialog", loading instanceof LoadingDialog && loading.isShowing());
        // The member is told the limit is unavailable; the loading dialog goes a moment later.
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull("the member was not told why: " + gateway.requests, ShadowToast.getLatestToast());
        assertEquals("Limit unavailable", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertFalse("the loading dialog still blocks the screen", loading.isShowing());
        assertFalse("an order was placed: " + gateway.requests, gateway.requests.contains(ORDER));
    }
}
