package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The send-money home's Recent tab: the member's recent recipients list with their names and numbers; a tapped one
 * is checked with the gateway and opens its amount page, or, when its account is closed, says so.
 */
@RunWith(HostTestRunner.class)
public class TransferToJalreVoHomeRecentlyFragmentTest {

    private static final String RECENT = "/api/transfer-product/phone/queryRecentlyPhoneRecipient";
    private static final String CHECK = "/api/transfer-product/transfer/getRecipientMemberLogOut";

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
    public void recentRecipientsListAndATappedOneOpensItsAmountPageUnlessItsAccountIsClosed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RECENT, "{\"respCode\":\"00000000\",\"data\":["
                + "{\"fullName\":\"Halima Yusuf\",\"phone\":\"08023456789\",\"ppAccountNo\":\"8023456789\",\"accountNo\":\"8023456789\","
                + "\"memberId\":\"M21\",\"businessType\":1,\"transType\":\"03\"},"
                + "{\"fullName\":\"Segun Arinze\",\"phone\":\"07034567890\",\"ppAccountNo\":\"7034567890\",\"accountNo\":\"7034567890\","
                + "\"memberId\":\"M22\",\"businessType\":1,\"transType\":\"03\"}]}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountStatus\":0}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        TransferToJalreVoHomeActivity home = Robolectric.buildActivity(TransferToJalreVoHomeActivity.class).setup().get();
        View page = home.getWindow().getDecorView();
        gateway.awaitOverTime(() -> Touch.rowShowing(page, "Halima Yusuf") != null);
        // The list as tall as the window, so that every row is laid out.
        RecyclerView list = (RecyclerView) Touch.rowShowing(page, "Halima Yusuf").getParent();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertNotNull(Touch.rowShowing(page, "Segun Arinze"));
        assertNotNull(Touch.showing(Touch.rowShowing(page, "Halima Yusuf"), "8023456789"));

        Touch.clickPastTapGuard(Touch.rowShowing(page, "Halima Yusuf"));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(gateway.bodies.get(CHECK), gateway.bodies.get(CHECK).contains("M21"));
        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferToJalreVoInputAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertEquals("M21", amount.getStringExtra("MEMBER_ID"));

        gateway.answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountStatus\":1,"
                + "\"title\":\"Account unavailable\",\"content\":\"This account is closed.\"}}");
        Touch.clickPastTapGuard(Touch.rowShowing(page, "Segun Arinze"));
        gateway.awaitOverTime(() -> closedAccount() != null);
        assertTrue(closedAccount().isShowing());
        assertNotNull(Touch.showing(closedAccount().getWindow().getDecorView(), "This account is closed."));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    private static Dialog closedAccount() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AccountUnavailableDialog) {
                return shown;
            }
        }
        return null;
    }
}
