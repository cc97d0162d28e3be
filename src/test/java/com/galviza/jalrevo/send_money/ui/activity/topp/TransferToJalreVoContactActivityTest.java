package com.galviza.jalrevo.send_money.ui.activity.topp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Send to a saved wallet contact: the contacts page lists the member's wallet beneficiaries from the gateway; a
 * tapped contact opens the amount page for that member as a saved recipient.
 */
@RunWith(HostTestRunner.class)
public class TransferToJalreVoContactActivityTest {

    private static final String CONTACTS = "/api/transfer-product/phone/beneficiary/queryPhoneRecipients";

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
    public void tappedContactOpensItsAmountPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONTACTS, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"relationId\":\"R1\",\"memberId\":\"M1001\","
                + "\"fullName\":\"Ada Obi\",\"transType\":\"03\",\"businessType\":2,\"accountNo\":\"08031234567\","
                + "\"ppAccountNo\":\"8031234567\"}],\"total\":1}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        TransferToJalreVoContactActivity page = open(app).get();

        RecyclerView list = all(page).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferToJalreVoInputAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertEquals("M1001", amount.getStringExtra("MEMBER_ID"));
        assertEquals("8031234567", amount.getStringExtra("extra_data"));
        assertTrue(amount.getBooleanExtra("existRecipient", false));
    }

    /**
     * On a later visit the page lists the contacts it kept from the last one, and the gateway's unchanged list keeps
     * them.
     */
    @Test
    public void aLaterVisitStillListsTheContacts() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONTACTS, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"relationId\":\"R1\",\"memberId\":\"M1001\","
                + "\"fullName\":\"Ada Obi\",\"transType\":\"03\",\"businessType\":2,\"accountNo\":\"08031234567\"}],"
                + "\"total\":1}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        open(app).pause().stop().destroy();

        TransferToJalreVoContactActivity page = open(app).get();
        assertEquals(1, all(page).getAdapter().getData().size());
    }

    /** Opens the contacts page as the recent list's favourite prompt does, once it lists one contact. */
    private ActivityController<TransferToJalreVoContactActivity> open(BaseApplication app) throws Exception {
        Intent intent = new Intent(app, TransferToJalreVoContactActivity.class)
                .putExtra("core_order_source_type", "2BANK2JALREVO_5").putExtra("MEMBER_ID", "M1001");
        ActivityController<TransferToJalreVoContactActivity> controller =
                Robolectric.buildActivity(TransferToJalreVoContactActivity.class, intent).setup();
        TransferToJalreVoContactActivity page = controller.get();
        gateway.awaitOverTime(() -> all(page) != null && all(page).getAdapter().getData().size() == 1);
        return controller;
    }

    private static TransferToJalreVoContactAllFragment all(TransferToJalreVoContactActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferToJalreVoContactAllFragment) {
                return (TransferToJalreVoContactAllFragment) fragment;
            }
        }
        return null;
    }
}
