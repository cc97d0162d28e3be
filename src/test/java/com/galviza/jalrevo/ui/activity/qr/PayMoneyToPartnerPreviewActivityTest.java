package com.galviza.jalrevo.ui.activity.qr;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import app.resources9.ResourceIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.send_money.ui.activity.QrcodeScanActivity;
import com.galviza.jalrevo.ui.activity.PayMerchantResultActivity;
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
 * A signed-in member scans a partner's code that carries its amount: the gateway prices the code, the partner pay
 * preview opens for that code and amount with the member's balance, and Pay checks the limits, places the order for
 * the preview and pays it from that balance; after the PIN the merchant result page shows the order paid.
 */
@RunWith(HostTestRunner.class)
public class PayMoneyToPartnerPreviewActivityTest {

    private static final String CODE = "/api/cfront/member/analyzeMicroCode";
    private static final String PARTNER_CODE = "/api/cfront/offline/merchant/analysisPartnerInCode";
    private static final String METHODS = "/api/cfront/account/queryPaymentMethodV3";
    private static final String DEFAULT_METHOD = "/api/cfront/account/queryDefaultMethod";
    private static final String PREVIEW = "/api/cfront/pay/previewPayInfoV3";
    private static final String LIMITS = "/api/cfront/pay/queryLimitAmount/v2";
    private static final String ORDER = "/api/cfront/offline/merchant/orderAdd";
    private static final String PAY = "/api/cfront/pay/v2/payByOrderNo";
    private static final String BALANCE = "{\"payType\":1,\"senderAccountType\":1,\"accountId\":\"BAL-2\","
            + "\"availableBalance\":1000000,\"enable\":true}";
    private static final String CALCULATION = "{\"orderAmount\":50000,\"payAmount\":50000,\"fee\":0,\"payeeAmount\":50000,"
            + "\"seqId\":\"SEQ-P1\",\"shopName\":\"Kemi Foods\"}";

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
    public void scanningAPartnerCodeAndPayingOrdersThePreviewedPayment() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CODE, "{\"respCode\":\"00000000\",\"data\":{\"codeType\":\"2\",\"memberId\":\"M-PARTNER-4\","
                        + "\"memberName\":\"Kemi Foods\",\"bindStatus\":\"1\",\"codeId\":\"P4\"}}")
                .answer(PARTNER_CODE, "{\"respCode\":\"00000000\",\"data\":{\"jalrevoToPartnerPayInfo\":{\"amount\":50000}}}")
                .answer(METHODS, "{\"respCode\":\"00000000\",\"data\":{\"payAble\":[" + BALANCE + "]}}")
                .answer(DEFAULT_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethod\":" + BALANCE + ",\"calculationDto\":" + CALCULATION + "}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":" + CALCULATION + "}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":100,\"maxAmount\":10000000}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":\"PT-ORD-1\"}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"PT-ORD-1\",\"flag\":true,\"payId\":\"PAY1\","
                        + "\"verifyMethod\":7}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        String code = "partner://in//P4?amount=500";

        QrcodeScanActivity scanScreen = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QrcodeScanFragment scan = (QrcodeScanFragment) scanScreen.getSupportFragmentManager().getFragments().get(0);
        CodeBean scanned = new CodeBean();
        scanned.setCodeString(code);
        scan.onResult(Collections.singletonList(scanned));
        await("no page opened: " + gateway.requests, () -> shadowOf(app).peekNextStartedActivity() != null);
        JSONObject priced = new JSONObject(gateway.bodies.get(PARTNER_CODE));
        assertEquals(code, priced.getString("createReceiptUrl"));
        assertEquals(50000, priced.getLong("amount"));

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PayMoneyToPartnerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(code, preview.getStringExtra("QRCODE_STRING"));
        assertEquals(50000, preview.getLongExtra("extra_amount", 0));

        PayMoneyToPartnerPreviewActivity pay = Robolectric.buildActivity(PayMoneyToPartnerPreviewActivity.class, preview).setup().get();
        await("Pay stayed off: " + gateway.requests, () -> pay.nextButton.isEnabled());
        await(() -> gateway.bodies.containsKey(PREVIEW));
        JSONObject asked = new JSONObject(gateway.bodies.get(PREVIEW));
        assertEquals(50000, asked.getLong("orderAmount"));
        assertEquals(code, asked.getString("createReceiptUrl"));
        assertEquals("20", asked.getString("orderType"));
        Touch.clickPastTapGuard(pay.nextButton);
        await("the order was not paid: " + gateway.requests, () -> gateway.requests.contains(PAY));

        assertEquals("87", new JSONObject(gateway.bodies.get(LIMITS)).getString("transType"));
        assertEquals("SEQ-P1", new JSONObject(gateway.bodies.get(ORDER)).getString("seqId"));
        JSONObject paid = new JSONObject(gateway.bodies.get(PAY));
        assertEquals("PT-ORD-1", paid.getString("orderNo"));
        assertEquals("20", paid.getString("orderType"));
        assertEquals("BAL-2", paid.getString("payerAccountId"));
        assertEquals(50000, paid.getLong("amount"));

        Intent result = Cashier.pin(gateway, "PT-ORD-1", "{\"payStatus\":\"1\"}", "{\"orderId\":\"PT-ORD-1\",\"amount\":50000}");
        assertEquals(PayMerchantResultActivity.class.getName(), result.getComponent().getClassName());
        PayMerchantResultActivity done = Robolectric.buildActivity(PayMerchantResultActivity.class, result).setup().get();
        assertEquals("PT-ORD-1", done.orderNo);
        assertEquals(app.getString(ResourceIds.core_success_upper), done.resultTitleTv.getText().toString());
        assertEquals(CommonUtils.formatCurrency(50000L, true), done.resultDescTv.getText().toString());
    }

    @Test
    public void choosingACouponShowsTheNewPreviewsPayAmountOnThePayButton() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(METHODS, "{\"respCode\":\"00000000\",\"data\":{\"payAble\":[" + BALANCE + "]}}")
                .answer(DEFAULT_METHOD, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethod\":" + BALANCE + ",\"calculationDto\":" + CALCULATION + "}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":" + CALCULATION + "}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent preview = new Intent(app, PayMoneyToPartnerPreviewActivity.class)
                .putExtra("QRCODE_STRING", "partner://in//P4?amount=500").putExtra("extra_amount", 50000L);
        PayMoneyToPartnerPreviewActivity pay = Robolectric.buildActivity(PayMoneyToPartnerPreviewActivity.class, preview).setup().get();
        await("Pay stayed off: " + gateway.requests, () -> pay.nextButton.isEnabled() && pay.payAmount == 50000);

        gateway.answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":{\"orderAmount\":50000,\"payAmount\":45000,\"fee\":0,"
                + "\"couponId\":7,\"couponAmount\":5000,\"seqId\":\"SEQ-P2\",\"shopName\":\"Kemi Foods\"}}");
        CouponItem coupon = new CouponItem();
        coupon.couponId = 7;
        coupon.nominaValue = 5000;
        pay.onCouponClick(coupon);
        await("the coupon's preview was not shown: " + gateway.requests, () -> pay.payAmount == 45000);
        assertEquals(app.getString(ResourceIds.core_pay_amount, BaseApplication.getCurrencySymbol(), CommonUtils.formatAmount(45000L)),
                pay.nextButton.getText().toString());
    }
}
