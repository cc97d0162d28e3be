package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import app.resources.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in cash box member opens the cash box: the app asks whether the member has a cash box, then shows the cash
 * box home with the balance the server gives; someone without one gets the introduction that opens the account.
 */
@RunWith(HostTestRunner.class)
public class CashBoxMainActivityTest {

    private static final String NEWCOMER = "/api/postpay-virtual-bank/v1/postpay/account/isCashBoxNewcomer";
    private static final String ACCOUNT = "/api/finance-bff-product/v1/cashBox/getCashBoxHome";
    private static final String AUTO_SAVE = "/api/finance-saving-product/autoTransfer/get";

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
    public void aMemberSeesTheCashBoxBalance() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NEWCOMER, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxMemberStatus\":true}}")
                .answer(ACCOUNT, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxBalance\":1234500,\"totalIncome\":0,"
                        + "\"status\":0,\"accountStatus\":1,\"experienceGoldStatus\":0}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity cashBox = Robolectric.buildActivity(CashBoxMainActivity.class).setup().get();
        TextView balance = null;
        for (int i = 0; i < 300 && (balance == null || !gateway.requests.contains(ACCOUNT)
                || balance.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            balance = cashBox.findViewById(ViewIds.tvBalanceAmount);
        }
        assertTrue("membership was not asked: " + gateway.requests, gateway.requests.contains(NEWCOMER));
        assertNotNull("the cash box home is not shown", balance);
        assertTrue("the account was not asked for: " + gateway.requests, gateway.requests.contains(ACCOUNT));
        assertEquals("₦12,345.00", balance.getText().toString());
    }

    @Test
    public void someoneWithoutACashBoxSeesTheIntroduction() throws Exception {
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NEWCOMER, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxMemberStatus\":false}}").start(application);
        application.setToken("token-of-a-signed-in-member");

        Activity cashBox = Robolectric.buildActivity(CashBoxMainActivity.class).setup().get();
        for (int i = 0; i < 300 && cashBox.findViewById(app.resources7.ViewIds.mm_btn_continue) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull("the introduction is not shown", cashBox.findViewById(app.resources7.ViewIds.mm_btn_continue));
        assertEquals(null, cashBox.findViewById(ViewIds.tvBalanceAmount));
    }

    @Test
    public void aMemberTurnsOnAutoSaveFromTheCashBox() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NEWCOMER, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxMemberStatus\":true}}")
                .answer(ACCOUNT, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxBalance\":1234500,\"totalIncome\":0,"
                        + "\"status\":0,\"accountStatus\":1,\"experienceGoldStatus\":0}}")
                .answer(AUTO_SAVE, "{\"respCode\":\"00000000\",\"data\":{\"isAutoTransfer\":0,\"isWhitelistUser\":0,"
                        + "\"isOpen\":false,\"reserveSet\":0,\"reserveAmount\":0}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity cashBox = Robolectric.buildActivity(CashBoxMainActivity.class).setup().get();
        LocalGateway.await("auto-save is not shown as off", () -> cashBox.findViewById(ViewIds.tvAutoSave) != null
                && "OFF".contentEquals(((TextView) cashBox.findViewById(ViewIds.tvAutoSave)).getText()));
        cashBox.findViewById(ViewIds.layoutAutoSave).performClick();
        LocalGateway.await("the auto-save page did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CashBoxAutoSaveActivity.class.getName(), page.getComponent().getClassName());

        Activity autoSave = Robolectric.buildActivity(CashBoxAutoSaveActivity.class, page).setup().get();
        LocalGateway.await(() -> autoSave.findViewById(com.galviza.jalrevo.valrebex.R.id.tv_turn_on) != null);
        autoSave.findViewById(com.galviza.jalrevo.valrebex.R.id.tv_turn_on).performClick();
        LocalGateway.await("the auto-save settings did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("AutoSaveSetting", settings.getStringExtra("rn_module_name"));
        Bundle params = settings.getBundleExtra("rn_key_params");
        assertEquals("product", params.getString("columnId"));
    }

    @Test
    public void aMemberWithNoAutoSaveSettingSeesAutoSaveOff() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NEWCOMER, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxMemberStatus\":true}}")
                .answer(AUTO_SAVE, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity cashBox = Robolectric.buildActivity(CashBoxMainActivity.class).setup().get();
        LocalGateway.await("auto-save is not shown as off", () -> cashBox.findViewById(ViewIds.tvAutoSave) != null
                && "OFF".contentEquals(((TextView) cashBox.findViewById(ViewIds.tvAutoSave)).getText()));
    }
}
