package com.galviza.jalrevo.ui.activity.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources12.StringResources;
import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A linked bank account's detail: the member makes the verified account the default payment account (the app sends
 * the account and shows the default mark once the gateway agrees), or removes it, which asks the member to
 * authenticate first and then sends the removal.
 */
@RunWith(HostTestRunner.class)
public class BankAccountDetailActivityTest {

    private static final String SET_DEFAULT = "/api/cfront/account/setDefaultPaymentBankCard";
    private static final String DELETE = "/api/cfront/account/deleteLinkBankAccount";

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
    public void settingTheAccountAsDefaultSendsItAndShowsTheDefaultMark() throws Exception {
        BankAccountDetailActivity page = open();
        TextView defaultMark = page.findViewById(ViewIds.tvDefaultCard);
        assertEquals(View.GONE, defaultMark.getVisibility());
        View setDefault = page.findViewById(ViewIds.layoutDefault);
        assertEquals(View.VISIBLE, setDefault.getVisibility());

        setDefault.performClick();
        for (int i = 0; i < 300 && defaultMark.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        JSONObject body = new JSONObject(gateway.bodies.get(SET_DEFAULT));
        assertEquals("0123456789", body.getString("accountId"));
        assertEquals(1, body.getInt("type"));
        assertEquals(View.VISIBLE, defaultMark.getVisibility());
        assertEquals(View.GONE, setDefault.getVisibility());
    }

    @Test
    public void removingTheAccountAsksForAuthenticationThenSendsTheRemoval() throws Exception {
        BankAccountDetailActivity page = open();
        page.findViewById(ViewIds.layoutDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        View delete = find(confirm.getWindow().getDecorView(), page.getString(StringResources.main_delete));
        assertNotNull("no delete button", delete);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult authentication = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("authentication did not open", authentication);
        assertEquals(100, authentication.requestCode);
        assertTrue("removed before authenticating", !gateway.requests.contains(DELETE));

        shadowOf(page).receiveResult(authentication.intent, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 300 && !gateway.requests.contains(DELETE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the removal was not sent: " + gateway.requests, gateway.requests.contains(DELETE));
    }

    /** A signed-in member opens a verified, linked account that is not the default. */
    private BankAccountDetailActivity open() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SET_DEFAULT, "{\"respCode\":\"00000000\"}").answer(DELETE, "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-member");
        LinkBankAccountResp.LinkBankAccount account = new LinkBankAccountResp.LinkBankAccount();
        account.setBankName("GT Bank");
        account.setBankCode("058");
        account.setBankAccountNo("0123456789");
        account.setVerifyFlag(1);
        account.setAuthFlag(1);
        Intent intent = new Intent(app, BankAccountDetailActivity.class).putExtra("core_extra_bank_account_data", account);
        BankAccountDetailActivity page = Robolectric.buildActivity(BankAccountDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
