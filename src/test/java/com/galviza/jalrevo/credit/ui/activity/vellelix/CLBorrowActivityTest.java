package com.galviza.jalrevo.credit.ui.activity.vellelix;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static com.galviza.jalrevo.Touch.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Borrow a cash loan: a signed-in member opens the loan trial page, which asks whether and how much they may borrow;
 * the member types the amount on the page's keypad and confirms, the app asks for the repayment plans of that amount
 * and shows the one the gateway picks; the member taps Next and the app creates the loan order for that amount and
 * plan and opens the borrow preview (the cashier step) with it.
 */
@RunWith(HostTestRunner.class)
public class CLBorrowActivityTest {

    private static final String CAN = "/api/flexi-service/v1/query/can-credit";
    private static final String PLAN = "/api/flexi-service/v3/flexi/cash/repayment-plan";
    private static final String ORDER = "/api/cfront/cashLoan/withdraw/v2";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /** The router keeps the application it was first started with; it starts screens from this test's application. */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theTypedAmountIsPlannedAndBorrowedWithThePickedPlan() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLBorrowActivity borrow = openTrial(app);
        EditText amount = borrow.findViewById(R.id.et_apply_amount);
        clickPastTapGuard(amount);
        amount.setText("");
        ViewGroup keypad = borrow.findViewById(R.id.key_board);
        for (String digit : new String[] {"2", "0", "0", "0"}) {
            key(keypad, digit).performClick();
        }
        int asked = Collections.frequency(gateway.requests, PLAN);
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();
        await(() -> Collections.frequency(gateway.requests, PLAN) > asked);
        assertEquals("no plan was asked for the typed amount", asked + 1, Collections.frequency(gateway.requests, PLAN));
        assertEquals(200000L, new JSONObject(gateway.bodies.get(PLAN)).getLong("loanAmount"));

        View next = borrow.findViewById(R.id.btn_action);
        await(next::isEnabled);
        clickPastTapGuard(next);
        await(() -> gateway.requests.contains(ORDER) && shadowOf(app).peekNextStartedActivity() != null);

        assertTrue("no loan order was asked for: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(200000L, order.getLong("amount"));
        assertEquals(1769904000000L, order.getLong("repaymentDate"));
        assertEquals("1", order.getJSONObject("orderExtend").getString("term"));
        assertEquals(1, order.getJSONObject("orderExtend").getInt("productSubId"));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(CLBorrowPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(200000L, preview.getLongExtra("cl_borrow_amount", 0));
        assertEquals("BO-58", preview.getStringExtra("cl_borrow_order_id"));
    }

    /**
     * The picked plan takes a discount ratio of 0.155 (reduction way 2): the order is still created, with the
     * discount as a whole percent, its fraction dropped.
     */
    @Test
    public void aDiscountRatioWithAFractionIsOrderedAsAWholePercent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLBorrowActivity borrow = openTrial(app);
        gateway.answer(PLAN, "{\"respCode\":\"00000000\",\"data\":{\"cashRepayPlanAndCoupon\":{"
                + "\"calcRepayPlanForFCAndCouponDTOS\":[{\"productSubId\":1,\"loanAmount\":200000,\"term\":\"1\","
                + "\"interestDays\":30,\"interestSum\":12000,\"outstandingAmountSum\":212000,"
                + "\"repaymentDate\":1769904000000,\"select\":true,\"available\":true,\"reductionWay\":2,"
                + "\"discountType\":1,\"discountRatio\":0.155,\"repaymentPlanList\":"
                + "[{\"currentTerm\":1,\"repaymentDate\":1769904000000,\"outstandingAmount\":212000}]}]}}}");
        EditText amount = borrow.findViewById(R.id.et_apply_amount);
        clickPastTapGuard(amount);
        amount.setText("");
        ViewGroup keypad = borrow.findViewById(R.id.key_board);
        for (String digit : new String[] {"2", "0", "0", "0"}) {
            key(keypad, digit).performClick();
        }
        int asked = Collections.frequency(gateway.requests, PLAN);
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();
        await(() -> Collections.frequency(gateway.requests, PLAN) > asked);

        View next = borrow.findViewById(R.id.btn_action);
        await(next::isEnabled);
        clickPastTapGuard(next);
        await(() -> gateway.requests.contains(ORDER));

        assertTrue("no loan order was asked for: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(2, order.getInt("reductionWay"));
        assertEquals(15, order.getInt("couponDiscountInfo"));
    }

    /**
     * A loan is planned only for whole hundreds: the member types an amount that is not, the page says so, and
     * confirming it asks for no plan and leaves Next off.
     */
    @Test
    public void anAmountNotInWholeHundredsIsNotPlanned() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLBorrowActivity borrow = openTrial(app);
        EditText amount = borrow.findViewById(R.id.et_apply_amount);

        clickPastTapGuard(amount);
        amount.setText("");
        ViewGroup keypad = borrow.findViewById(R.id.key_board);
        for (String digit : new String[] {"2", "0", "5", "0"}) {
            key(keypad, digit).performClick();
        }
        int asked = Collections.frequency(gateway.requests, PLAN);
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();
        settle();

        TextView hint = borrow.findViewById(R.id.tv_calculate_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue("the page did not ask for whole hundreds: " + hint.getText(),
                hint.getText().toString().contains("100"));
        assertEquals("a plan was asked for " + amount.getText(), asked, Collections.frequency(gateway.requests, PLAN));
        assertFalse("Next is on for an amount with no plan", borrow.findViewById(R.id.btn_action).isEnabled());
    }

    /** The member selects the whole offered amount and the keypad's delete key clears it. */
    @Test
    public void theDeleteKeyClearsASelectedAmount() throws Exception {
        CLBorrowActivity borrow = openTrial((BaseApplication) RuntimeEnvironment.getApplication());
        EditText amount = borrow.findViewById(R.id.et_apply_amount);
        clickPastTapGuard(amount);
        amount.setSelection(0, amount.length());

        key(borrow.findViewById(R.id.key_board), "\u232B").performClick();

        assertEquals("", amount.getText().toString());
    }

    /**
     * The plan answer offers two plans: the member opens the repayment-period sheet from the page's repay-date row,
     * taps the second period and confirms, and the page shows the second plan.
     */
    @Test
    public void aPeriodPickedInTheSheetBecomesThePagesPlan() throws Exception {
        CLBorrowActivity borrow = openTrial((BaseApplication) RuntimeEnvironment.getApplication(),
                ",{\"productSubId\":1,\"loanAmount\":200000,\"term\":\"2\",\"interestDays\":60,\"loanDays\":60,"
                        + "\"interestSum\":24000,\"outstandingAmountSum\":224000,\"repaymentDate\":1772496000000,"
                        + "\"select\":false,\"available\":true,\"repaymentPlanList\":"
                        + "[{\"currentTerm\":1,\"repaymentDate\":1772496000000,\"outstandingAmount\":224000}]}");
        Fragment page = borrow.getSupportFragmentManager().findFragmentById(R.id.cl_borrow_fl);
        clickPastTapGuard(borrow.findViewById(R.id.tv_description));
        await("the repayment-period sheet did not open", () -> {
            DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("showSelectKeepTimeDialog");
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing()
                    && rowShowing(sheet.getDialog().getWindow().getDecorView(), "Repay in days 60") != null;
        });
        Dialog sheet = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("showSelectKeepTimeDialog")).getDialog();

        rowShowing(sheet.getWindow().getDecorView(), "Repay in days 60").performClick();
        clickPastTapGuard(sheet.findViewById(R.id.tvConfirm));
        await(() -> !sheet.isShowing());

        assertEquals("Repay days 60", ((TextView) borrow.findViewById(R.id.tv_saved_interest_value)).getText().toString());
    }

    /** Opens the trial page once it shows the plan for the most the member may borrow (its total, and Next on). */
    private CLBorrowActivity openTrial(BaseApplication app) throws Exception {
        return openTrial(app, "");
    }

    /** {@link #openTrial(BaseApplication)}, the plan answer offering the given plans after the picked one. */
    private CLBorrowActivity openTrial(BaseApplication app, String morePlans) throws Exception {
        gateway.answer(CAN, "{\"respCode\":\"00000000\",\"data\":{\"can\":true,\"maxLoanAmt\":500000,"
                        + "\"minLoanAmt\":100000,\"productSubIdList\":[1]}}")
                .answer(PLAN, "{\"respCode\":\"00000000\",\"data\":{\"cashRepayPlanAndCoupon\":{"
                        + "\"calcRepayPlanForFCAndCouponDTOS\":[{\"productSubId\":1,\"loanAmount\":200000,\"term\":\"1\","
                        + "\"interestDays\":30,\"interestSum\":12000,\"outstandingAmountSum\":212000,"
                        + "\"repaymentDate\":1769904000000,\"select\":true,\"available\":true,\"repaymentPlanList\":"
                        + "[{\"currentTerm\":1,\"repaymentDate\":1769904000000,\"outstandingAmount\":212000}]}"
                        + morePlans + "]}}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"BO-58\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        CLBorrowActivity borrow = Robolectric.buildActivity(CLBorrowActivity.class,
                new Intent(app, CLBorrowActivity.class)).setup().get();
        EditText amount = borrow.findViewById(R.id.et_apply_amount);
        TextView total = borrow.findViewById(R.id.tv_saved_interest);
        View next = borrow.findViewById(R.id.btn_action);
        LocalGateway.await("the page did not show the plan for the most the member may borrow",
                () -> total.getText().length() > 0 && next.isEnabled());
        assertTrue("the page did not offer the most the member may borrow: " + amount.getText(),
                amount.getText().toString().startsWith("5,000"));
        return borrow;
    }

    private static View key(ViewGroup keypad, String text) {
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View child = keypad.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("the keypad has no key " + text);
    }

    /** Gives a request the page might send two seconds to reach the gateway. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
