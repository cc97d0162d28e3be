package com.galviza.jalrevo.cash_in.ui.activity;

import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.cash_in.R;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Top up the wallet from a bank account: the member adds the account (the add-account page hands it back as the
 * funding method), types the amount and goes on; the app creates the cash-in order for that amount and account.
 * An amount under the N100 minimum is refused on the field and creates no order. By card (a method Add money lists),
 * the member's saved card is chosen for them, and going on creates the order, previews it and pays from that card
 * into the cashier. By USSD (a method Add money lists), the member picks the bank, goes on, and the app shows the
 * code to dial for the order.
 */
@RunWith(HostTestRunner.class)
public class RechargeActivityTest {

    private static final String CREATE_ORDER = "/api/cfront/cashin/v2/createOrder";
    private static final String METHODS = "/api/cfront/account/queryPaymentMethodV3";
    private static final String PREVIEW = "/api/cfront/pay/previewPayInfoV3";
    private static final String PAY = "/api/cashier/pay/payByOrderNo";
    private static final String USSD_INFO = "/api/cfront/pay/getNgUssdInfo";
    private static final String FUND_METHODS = "/api/cfront/cashin/queryFundMethodList";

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
    public void goingOnWithAnAmountCreatesTheCashInOrderFromTheAddedAccount() throws Exception {
        RechargeActivity page = openWithAnAddedAccount();
        page.getAmountInput().setAmount("2500");
        clickPastTapGuard(page.getAmountInput().actionButton);
        for (int i = 0; i < 300 && !gateway.requests.contains(CREATE_ORDER); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no order was created: " + gateway.requests, gateway.requests.contains(CREATE_ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(CREATE_ORDER));
        assertEquals(250000L, order.getLong("amount"));
        assertEquals("01", order.getString("transType"));
        JSONObject account = order.getJSONObject("extendField");
        assertEquals("058", account.getString("payerBankCode"));
        assertEquals("0123456789", account.getString("payerBankAccNo"));
        assertEquals("GT Bank", account.getString("payerBankName"));
    }

    @Test
    public void anAmountUnderTheMinimumIsRefusedOnTheField() throws Exception {
        RechargeActivity page = openWithAnAddedAccount();
        page.getAmountInput().setAmount("99");
        clickPastTapGuard(page.getAmountInput().actionButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(page.getString(R.string.ci_above_amount, "\u20a6100"),
                String.valueOf(page.getAmountInput().getError()));
        assertFalse(gateway.requests.contains(CREATE_ORDER));
    }

    @Test
    public void theLoadedDefaultCardIsSelectedAndGoingOnReachesTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(METHODS, "{\"respCode\":\"00000000\",\"data\":{\"payAble\":[{\"payType\":2,"
                        + "\"senderAccountType\":5,\"bankCode\":\"044\",\"bankName\":\"Access Bank\",\"cardNo\":\"5399831234567890\","
                        + "\"accountId\":\"AC1\"}]}}")
                .answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215002\"}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":{\"cacheKey\":\"CK9\",\"payAmount\":300000,\"orderAmount\":300000}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215002\",\"payId\":\"P77\"}}")
                .answer(FUND_METHODS, "{\"respCode\":\"00000000\",\"data\":{\"bankMethods\":[{\"name\":\"Bank card\","
                        + "\"jumpPath\":\"/cashin/recharge?extra_type=fund_with_bank\"}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        RechargeActivity page = openFromAddMoney(app, RechargeActivity.TYPE_BANK);
        LocalGateway.await("the default card was not selected", () -> page.getSelectedPayMethod() != null);
        assertEquals("Access Bank", ((TextView) page.findViewById(R.id.tv_bank_name)).getText().toString());

        page.getAmountInput().setAmount("3000");
        clickPastTapGuard(page.getAmountInput().actionButton);
        LocalGateway.await("the cashier did not open", () -> startedCashier(app));

        JSONObject pay = new JSONObject(gateway.bodies.get(PAY));
        assertEquals("CK9", pay.getString("cacheKey"));
        assertEquals("CI20261215002", pay.getString("orderNo"));
        assertEquals("AC1", pay.getString("payerAccountId"));
        assertEquals("5", new JSONObject(gateway.bodies.get(PREVIEW)).getString("payerAccountType"));
    }

    @Test
    public void ussdTopUpPicksABankAndShowsTheCodeToDial() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215003\"}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":{\"cacheKey\":\"CK3\",\"payAmount\":150000}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215003\",\"payId\":\"P78\"}}")
                .answer(USSD_INFO, "{\"respCode\":\"00000000\",\"data\":{\"dialCode\":\"*737*000*1500#\"}}")
                .answer(FUND_METHODS, "{\"respCode\":\"00000000\",\"data\":{\"bankMethods\":[{\"name\":\"USSD\","
                        + "\"jumpPath\":\"/cashin/recharge?extra_type=fund_with_ussd\"}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        RechargeActivity page = openFromAddMoney(app, RechargeActivity.TYPE_USSD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(R.id.section_ussd_layout).performClick();
        LocalGateway.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SelectBankActivity.class.getName(), picker.intent.getComponent().getClassName());
        BankInfo bank = new BankInfo();
        bank.bankCode = "058";
        bank.bankName = "GT Bank";
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("BANK_CARD_INFO", bank));

        page.getAmountInput().setAmount("1500");
        clickPastTapGuard(page.getAmountInput().actionButton);
        LocalGateway.await("the USSD result did not open", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && RechargeUSSDResultActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("058", new JSONObject(gateway.bodies.get(CREATE_ORDER)).getJSONObject("extendField").getString("payerBankCode"));
        JSONObject ussd = new JSONObject(gateway.bodies.get(USSD_INFO));
        assertEquals("058", ussd.getString("bankCode"));
        assertEquals("P78", ussd.getString("payId"));
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("extra_data").contains("*737*000*1500#"));
    }

    /** Add money lists the one method the gateway names; tapping it opens top-up of that kind. */
    private static RechargeActivity openFromAddMoney(BaseApplication app, String kind) throws Exception {
        AddMoneyHomeActivity home = Robolectric.buildActivity(AddMoneyHomeActivity.class).setup().get();
        LocalGateway.await("the methods were not listed", () -> home.getFundingAdapter().getItemCount() == 1);
        RecyclerView methods = home.findViewById(ViewIdRes.recyclerView);
        methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        methods.layout(0, 0, 1080, 1920);
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(home).getNextStartedActivityForResult();
        assertEquals(kind, intent.getStringExtra("extra_type"));
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    /** Whether the app started the cashier page (the pages it started before are passed over). */
    private static boolean startedCashier(BaseApplication app) {
        Intent next;
        while ((next = shadowOf(app).peekNextStartedActivity()) != null
                && !PayVerificationActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(app).getNextStartedActivity();
        }
        return next != null;
    }

    /** A signed-in member opens top-up by bank account and adds the account to pay from. */
    private RechargeActivity openWithAnAddedAccount() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215001\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, RechargeActivity.class).putExtra("extra_type", RechargeActivity.TYPE_BANK_ACCOUNT);
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // As the add-account page hands the new account back (AddBankAccountBaseFragment.sendBankAccountEvent).
        PaymentMethod account = new PaymentMethod();
        account.payType = 7;
        account.senderAccountType = 6;
        account.bankCode = "058";
        account.bankName = "GT Bank";
        account.bankAccountNo = "0123456789";
        account.cardNo = "0123456789";
        MessageEvent event = new MessageEvent(291, page.getLocalClassName());
        event.setEventObj(account);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(account, page.getSelectedPayMethod());
        return page;
    }
}
