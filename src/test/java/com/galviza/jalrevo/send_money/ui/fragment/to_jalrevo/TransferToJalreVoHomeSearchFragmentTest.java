package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Send money to a number typed on the send-money home page: the search box asks the gateway who holds the number,
 * shows the holder's name, and Next opens the amount page for that member.
 */
@RunWith(HostTestRunner.class)
public class TransferToJalreVoHomeSearchFragmentTest {

    private static final String SEARCH = "/api/transfer-product/transfer/searchPpAccount";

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
    public void typedNumberFindsItsHolderAndNextOpensTheAmountPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SEARCH, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M77\",\"accountNo\":\"8031234567\","
                + "\"accountName\":\"Ada Obi\",\"recipientTradeStatus\":1,\"transType\":\"03\",\"businessType\":1,"
                + "\"ppAccountNo\":\"8031234567\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        TransferToJalreVoHomeActivity home = Robolectric.buildActivity(TransferToJalreVoHomeActivity.class).setup().get();
        gateway.awaitOverTime(() -> home.findViewById(ViewIds.et_bank_account) != null);
        // Past the tap guard's first 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText number = home.findViewById(ViewIds.et_bank_account);
        number.setText("8031234567");
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(SEARCH));
        assertTrue(gateway.bodies.get(SEARCH), gateway.bodies.get(SEARCH).contains("keyWord=8031234567"));

        TextView name = home.findViewById(ViewIds.tvRecipientName);
        gateway.awaitOverTime(() -> "Ada Obi".contentEquals(name.getText()));
        // One box takes the number, and the looking text is gone once the name shows.
        assertEquals(1, Touch.count(home.getWindow().getDecorView(), CustomAutoCompleteTextView.class));
        assertTrue(name.isShown());
        assertFalse(home.findViewById(R.id.tv_looking_text).isShown());
        TextView next = home.findViewById(ViewIds.tv_next);
        assertTrue("Next stays disabled", next.isEnabled());
        next.performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferToJalreVoInputAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertEquals("M77", amount.getStringExtra("MEMBER_ID"));
        assertEquals(1, amount.getIntExtra("extra_type", -1));
        assertEquals("8031234567", amount.getStringExtra("extra_data"));
    }
}
