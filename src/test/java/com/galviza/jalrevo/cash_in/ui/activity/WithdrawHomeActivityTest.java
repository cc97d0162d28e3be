package com.galviza.jalrevo.cash_in.ui.activity;

import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.resources4.StringRes2;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw to a bank account: on the "To Bank Account" tab the member's withdraw account, balance and limits come
 * from the gateway; the member types an amount on the page's keyboard and confirms; the app creates the cash-out
 * order for that account and opens confirm-and-pay with the order, which previews it and, paid, opens the PIN check.
 * An amount above the balance creates no order.
 */
@RunWith(HostTestRunner.class)
public class WithdrawHomeActivityTest {

    private static final String ACCOUNTS = "/api/cfront/account/queryWithdrawBankAccount";
    private static final String BALANCE = "/api/cfront/account/queryBalanceAccount";
    private static final String LIMITS = "/api/cfront/pay/queryLimitAmount/v2";
    private static final String CREATE_ORDER = "/api/cfront/cashout/v2/createOrder";
    private static final String PREVIEW = "/api/cfront/pay/previewPayInfoV3";
    private static final String PAY = "/api/cashier/pay/payByOrderNo";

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
    public void confirmingAnAmountCreatesTheCashOutOrderForTheAccountAndOpensConfirmAndPay() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        WithdrawV2Fragment page = openToBankTab(app);

        type(page, "2500");
        key(page, "OK");
        waitFor(CREATE_ORDER);

        JSONObject order = new JSONObject(gateway.bodies.get(CREATE_ORDER));
        assertEquals(250000L, order.getLong("amount"));
        assertEquals("02", order.getString("transType"));
        JSONObject account = order.getJSONObject("extendField");
        assertEquals("058", account.getString("payerBankCode"));
        assertEquals("0123456789", account.getString("payerBankAccNo"));
        assertEquals("GT Bank", account.getString("payerBankName"));

        // The page also asks for the location permission, at no fixed moment; the screens it opens have a component.
        Intent next = null;
        for (int i = 0; i < 300 && (next == null || next.getComponent() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull("confirm-and-pay did not open", next);
        assertEquals(ConfirmAndPayWithdrawOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CO20261215001", next.getStringExtra("orderNo"));
        assertEquals(250000L, next.getLongExtra("extra_amount", 0));
        BankCardInfo card = next.getParcelableExtra("KEY_BANK_CARD");
        assertEquals("0123456789", card.bankAccountNo);

        // Confirm-and-pay previews the order; paying it from the balance opens the PIN check.
        ConfirmAndPayWithdrawOrderActivity confirm = Robolectric.buildActivity(ConfirmAndPayWithdrawOrderActivity.class, next).setup().get();
        LocalGateway.await("the preview was not shown", () -> confirm.completeButton.getText().toString().contains("2,500.00"));
        clickPastTapGuard(confirm.completeButton);
        LocalGateway.await("the PIN check did not open", () -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(app).getNextStartedActivity();
                return false;
            }
            return started != null && PayVerificationActivity.class.getName().equals(started.getComponent().getClassName());
        });
        JSONObject pay = new JSONObject(gateway.bodies.get(PAY));
        assertEquals("CO20261215001", pay.getString("orderNo"));
        assertEquals("WK1", pay.getString("cacheKey"));
        assertEquals("02", pay.getString("transType"));
    }

    @Test
    public void anAmountAboveTheBalanceCreatesNoOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        WithdrawV2Fragment page = openToBankTab(app);

        type(page, "6000");
        key(page, "OK");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(gateway.requests.contains(CREATE_ORDER));
        List<String> messages = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            messages.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        assertTrue(messages.toString(), messages.contains(app.getString(StringRes2.ci_out_of_balance)));
    }

    @Test
    public void theDigitKeyboardHidesAgainWhenTheSoftKeyboardOpensASecondTime() throws Exception {
        WithdrawV2Fragment page = openToBankTab((BaseApplication) RuntimeEnvironment.getApplication());
        View decor = page.requireActivity().getWindow().getDecorView();
        int full = decor.getDisplay().getHeight();
        assertTrue("no baseline window height was recorded", page.originalHeight > 0);
        View keyboard = page.getKeyboardView().getValue();

        // The soft keyboard opens, closes and opens again: the window shrinks, grows back and shrinks again.
        int[] heights = {full - 200, full, full - 200};
        int[] shown = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < heights.length; i++) {
            shadowOf(decor.getDisplay()).setHeight(heights[i]);
            ((ShadowViewRootImpl) Shadow.extract(decor.getParent())).callDispatchResized();
            shadowOf(Looper.getMainLooper()).idle();
            decor.getViewTreeObserver().dispatchOnGlobalLayout();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("digit keyboard visibility at window height " + heights[i] + " (opening/closing step " + i
                    + ")", shown[i], keyboard.getVisibility());
        }
    }

    /** A signed-in member with N5,000.00 and one withdraw account opens the withdraw page on its bank tab. */
    private WithdrawV2Fragment openToBankTab(BaseApplication app) throws Exception {
        gateway.answer(ACCOUNTS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"list\":[{\"bankCode\":\"058\","
                        + "\"bankName\":\"GT Bank\",\"bankAccountNo\":\"0123456789\",\"userName\":\"ADA OKAFOR\"}]}}")
                .answer(BALANCE, "{\"respCode\":\"00000000\",\"data\":{\"availableBalance\":500000}}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":10000,\"maxAmount\":1000000}}")
                .answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CO20261215001\"}}")
                .answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":{\"cacheKey\":\"WK1\",\"payAmount\":250000}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"flag\":true,\"payId\":\"P501\",\"orderData\":\"{}\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, WithdrawHomeActivity.class).putExtra("extra_type", WithdrawHomeActivity.TAB_V2_INDEX);
        WithdrawHomeActivity home = Robolectric.buildActivity(WithdrawHomeActivity.class, intent).setup().get();
        WithdrawV2Fragment page = (WithdrawV2Fragment) home.mFragmentsCache.get(WithdrawHomeActivity.TAB_V2_INDEX);
        for (int i = 0; i < 300 && (page.selectedBankCard == null || page.getAvailableBalance() == 0
                || page.getAmountLimit() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("0123456789", page.selectedBankCard.bankAccountNo);
        assertEquals(500000L, page.getAvailableBalance());
        return page;
    }

    private void waitFor(String path) throws Exception {
        for (int i = 0; i < 300 && !gateway.requests.contains(path); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(path + " was not asked: " + gateway.requests, gateway.requests.contains(path));
    }

    private static void type(WithdrawV2Fragment page, String digits) {
        for (char digit : digits.toCharArray()) {
            key(page, String.valueOf(digit));
        }
    }

    /**
     * Taps the key of the page's amount keyboard that shows this label ("OK" is the action key). A member takes a
     * moment between taps; the app ignores a confirm that follows another click within half a second.
     */
    private static void key(WithdrawV2Fragment page, String label) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DigitalKeyboardView keyboard = page.getKeyboardView().getValue();
        String wanted = "OK".equals(label) ? keyboard.getContext().getString(android.R.string.ok) : label;
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View key = keyboard.getChildAt(i);
            if (key instanceof TextView && wanted.contentEquals(((TextView) key).getText())) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
